package cn.com.fentara.android.bean;

/**
 * Response of the comment "support" (like) endpoint; status "0" is success. position is the
 * adapter position of the liked comment, set by the caller.
 */
public class SupportResultBean {
    public String status;
    public String message;
    public int position;
    /** The liked comment's like count after this like, as the server counts it. */
    public int support;
}
