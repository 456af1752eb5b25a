/*
 * Holds shared upload settings as statics: the public image host, mutable token, validity and
 * credential fields that start unset or at their initial numbers, and token and upload endpoints
 * that LibEnv.isTest switches between test and production once, when the class loads.
 */
package cn.com.fentara.android.bbs.browser.service.upload;

import cn.com.fentara.android.bbs.browser.config.LibEnv;

public class Yun {

    //图片外网地址
    public static final String IMG_HOST = "http://pictures.brand-b.example/";

    //文件上传token
    public static String TOKEN;
    //token 有效期
    public static long EXPRIE = 3500;
    public static int WId = 0;
    public static int PLATFORM = 0;

    public static final String QN_TOKEN = LibEnv.isTest ? "https://test-uploads.brand-a.example/tx_cloud.jsp" : "https://uploads.brand-b.example/tx_cloud.jsp";
    //七牛上传地址
    public static final String QN_UPLOAD = LibEnv.isTest ? "https://test-uploads.brand-a.example/upload_cloud.jsp" : "https://uploads.brand-b.example/upload_cloud.jsp";

    //七牛签名验证ID
    public static String ACCESSKEYID;
    //七牛签名验证Secret
    public static String ACCESSKEYSECRET;
    //七牛 路径
    public static final String QN_PATH = "images/upload/upc/tx/qn/bbs6/";
}
