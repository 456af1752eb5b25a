/*
 * Holds the server reply to publishing a car review: a numeric status code, a message, and a
 * success payload.
 */
package cn.com.fentara.android.browser.module.library.serial.comment.bean;

import cn.com.fentara.android.browser.model.BaseModel;

/**
 * Describe: 发布车辆口碑返回数据
 */
public class CarCommentPublishModel extends BaseModel {
    private static final long serialVersionUID = -7316098394093733060L;
    public int code;
    public String message;
    public CarCommentPublishSuccessBean data;
}
