package cn.com.fentara.android.bean;

/**
 * Response of the follow/unfollow author endpoint.
 */
public class FocusResultBean {
    public int code;
    public String message;
    public FocusData data;

    public static class FocusData {
        public boolean result;
        public String message;
    }
}
