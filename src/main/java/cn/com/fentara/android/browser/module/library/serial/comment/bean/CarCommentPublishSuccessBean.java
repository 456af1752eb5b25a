package cn.com.fentara.android.browser.module.library.serial.comment.bean;

import java.io.Serializable;

/**
 * "data" of a successful owner review publish: the id of the new review.
 */
public class CarCommentPublishSuccessBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public int commentId;

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }
}
