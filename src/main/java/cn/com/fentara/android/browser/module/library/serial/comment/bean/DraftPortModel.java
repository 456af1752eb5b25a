/*
 * Wraps a response whose data is a CommentCommitModel directly.
 */
package cn.com.fentara.android.browser.module.library.serial.comment.bean;

import cn.com.fentara.android.browser.model.CommonFieldModel;

public class DraftPortModel extends CommonFieldModel {
    public CommentCommitModel data;
}
