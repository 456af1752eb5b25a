/*
 * Holds the reply to a photo upload, carrying an Upc2Token as its data.
 */
package cn.com.fentara.android.browser.module.library.serial.comment.bean;

import cn.com.fentara.android.browser.model.CommonFieldModel;
import cn.com.fentara.android.browser.model.Upc2Token;

/**
 * Describe: 上传图片返回数据
 */
public class UploadPhotoPortModel extends CommonFieldModel {
    private static final long serialVersionUID = 2505956680210132760L;
    public Upc2Token data;
}
