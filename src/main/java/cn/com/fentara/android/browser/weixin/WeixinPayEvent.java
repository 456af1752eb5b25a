package cn.com.fentara.android.browser.weixin;

/**
 * The result of a WeChat payment: the error code of the WeChat response (0 paid, -1 error,
 * -2 cancelled by the user).
 */
public class WeixinPayEvent {

    private final int code;

    public WeixinPayEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
