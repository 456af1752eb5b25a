/*
 * Declares a single mutable static int, ORIENTATION, set to 1.
 */
package cn.com.fentara.android.browser.module.commonvideo;

public class Common {

    public static int ORIENTATION = 1;
}
