package cn.com.fentara.android.browser.weixin;

/**
 * Where the result of the WeChat payment under way goes: a page to open (toUrl) or a JS function
 * of the paying page (callBackFn). Set when a payment is sent, cleared when none can be.
 */
public class Constants {

    public static String toUrl = "";

    public static String callBackFn = "";
}
