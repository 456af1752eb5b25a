package cn.com.fentara.android.bean;

/**
 * Response of the submit-discount endpoint; code 200 with data true means the discount was taken.
 */
public class SubmitDiscountResultBean {
    public int code;
    public String message;
    public boolean data;
}
