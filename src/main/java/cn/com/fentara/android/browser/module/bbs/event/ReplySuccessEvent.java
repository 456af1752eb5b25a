/*
 * Mutable holder of a position and a post id. Until its setters run, position is 0 and postId is
 * null.
 */
package cn.com.fentara.android.browser.module.bbs.event;

public class ReplySuccessEvent {

    private int position;
    private String postId;

    public String getPostId() {
        return postId;
    }

    public int getPosition() {
        return position;
    }


    public void setPosition(int position) {
        this.position = position;
    }

    public void setPostId(String tid) {
        this.postId = tid;
    }
}
