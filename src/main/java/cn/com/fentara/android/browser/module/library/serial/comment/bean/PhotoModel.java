/*
 * One cell of the review photo grid: either an image with a url and local path, or the add button.
 */
package cn.com.fentara.android.browser.module.library.serial.comment.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Describe: 评论图片
 */
public class PhotoModel implements MultiItemEntity {
    public static final int ADD_BTN_TYPE = 99;
    public static final int IMAGE_TYPE = 0;
    public int type;
    public String url;
    public String localPath;

    public PhotoModel(int type) {
        this.type = type;
    }

    public PhotoModel() {
    }

    @Override
    public int getItemType() {
        return type;
    }
}
