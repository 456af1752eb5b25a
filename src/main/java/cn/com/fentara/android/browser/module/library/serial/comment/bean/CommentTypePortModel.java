/*
 * Wraps a CommentTypeModel as the data of a CommonFieldModel response.
 */
package cn.com.fentara.android.browser.module.library.serial.comment.bean;

import cn.com.fentara.android.browser.model.CommonFieldModel;

public class CommentTypePortModel extends CommonFieldModel {
    public CommentTypeModel data;
}
