package cn.com.fentara.android.bean;

/**
 * Response of the vote submit endpoint; code 0 is success and data then holds the updated vote,
 * otherwise result may hold the error text.
 */
public class VoteSubmitResponseBean {
    public int code;
    public Object result;
    public VoteResponseBean.Data data;
}
