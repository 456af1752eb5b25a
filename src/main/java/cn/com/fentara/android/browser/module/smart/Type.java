/*
 * Empty marker types for the welcome and loading states; they carry no data.
 */
package cn.com.fentara.android.browser.module.smart;

public class Type {
    /**
     * 欢迎页
     */
    public static class Welcome {}

    /**
     * 加载中
     */
    public static class Loading {}
}
