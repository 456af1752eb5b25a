/*
 * Holds endpoint URLs for phone verification, binding and captcha calls as static fields that init
 * fills in. init must run before any field is read, because they stay null until then. Its flag
 * picks the session cookie prefix and, through getTargetUrl, whether production hosts are replaced
 * with staging hosts.
 */
package cn.com.pc.bind;

public class Urls {

    public static boolean isTest;

    public static String GET_PHOTO_CAPTCHA;

    public static String CONFIRM_PHONE_NUM;

    public static String CAPTCHA_URL;
    public static String CAPTCHA_THUMB;
    public static String CAPTCHA_IMG;
    public static String CAPTCHA_CHECK;

    public static String MOBILE_BIND;

    public static String MOBILE_OVER_BIND;

    public static String COMMON_SESSION_ID_IN_COOKIE;

    /**
     * isTest is set first because getTargetUrl reads it while each URL below is built. Calling
     * init again recomputes every field.
     */
    public static void init(boolean test) {
        isTest = test;
        if (isTest) {
            // Test mode uses a different session cookie name; both prefixes end in "=".
            COMMON_SESSION_ID_IN_COOKIE = "common_session_id1=";
        } else {
            COMMON_SESSION_ID_IN_COOKIE = "common_session_id=";
        }
        GET_PHOTO_CAPTCHA =
                getTargetUrl("https://mobile.carportal.example/auto_passport3_back_intf/passport3/api/sendVerificationCode.jsp");

        CONFIRM_PHONE_NUM =
                getTargetUrl("https://mobile.carportal.example/auto_passport3_back_intf/passport3/api/validate_mobile.jsp");
        CAPTCHA_URL =
                getTargetUrl("http://captcha.carportal.example/captcha/captcha_flush.jsp");
        CAPTCHA_THUMB =
                getTargetUrl("http://captcha.carportal.example/captcha/captchaThumb");
        CAPTCHA_IMG =
                getTargetUrl("http://captcha.carportal.example/captcha/captchaImg");
        CAPTCHA_CHECK =
                getTargetUrl("http://captcha.carportal.example/captcha/captcha_check.jsp");
        MOBILE_BIND =
                getTargetUrl("https://mobile.carportal.example/auto_passport3_back_intf/passport3/api/mobile_bind2.jsp");
        MOBILE_OVER_BIND =
                getTargetUrl("https://mobile.carportal.example/auto_passport3_back_intf/passport3/api/mobile_over_bind.jsp");
    }

    /**
     * Host prefixes are checked in order: passport, then captcha, then mobile, and only the first
     * match is replaced. The captcha replacement also adds port 81. Outside test mode, or when no
     * prefix matches, the URL comes back unchanged.
     */
    public static String getTargetUrl(String url) {
        if (isTest) {
            if (url.contains("https://passport.carportal.example")) {
                url = url.replace("https://passport.carportal.example", "https://staging46.carportal.example");
            } else if (url.contains("http://captcha.carportal.example/")) {
                url = url.replace("http://captcha.carportal.example/", "http://staging46.carportal.example:81/");
            } else if (url.contains("https://mobile.carportal.example")) {
                url = url.replace("https://mobile.carportal.example", "https://staging80.carportal.example");
            }
        }
        return url;
    }
}
