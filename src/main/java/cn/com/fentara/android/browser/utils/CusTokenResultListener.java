package cn.com.fentara.android.browser.utils;

/**
 * Declares no fields or methods.
 */
public class CusTokenResultListener {

}
