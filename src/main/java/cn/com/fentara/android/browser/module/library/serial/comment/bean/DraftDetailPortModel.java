/*
 * Wraps a response whose data object nests the draft CommentCommitModel one level deeper, under
 * comment.
 */
package cn.com.fentara.android.browser.module.library.serial.comment.bean;

import cn.com.fentara.android.browser.model.CommonFieldModel;

public class DraftDetailPortModel extends CommonFieldModel {
    public DataDTO data;
    public static class DataDTO {
        public CommentCommitModel comment;

    }
}
