/*
 * Serializable container for what is being shared: title and text, mini-program id and path, link
 * URLs, and a remote or local image.
 */
package cn.com.fentara.android.community.share.bean;

import java.io.Serializable;

/**
 * 分享信息实体类
 */
public class ShareBean implements Serializable {

    public String title;
    public String content;
    /**
     * 微信小程序的appId
     */
    public String appId = "YOUR_MINI_PROGRAM_ID";
    /**
     * 微信小程序的路径
     */
    public String path;
    /**
     * 跳转的url
     */
    public String url;
    /**
     * 网页分享跳转的url
     */
    public String wapUrl;
    /**
     * 分享图片的地址
     */
    public String firstPic;

    public String imageFilePath;


}
