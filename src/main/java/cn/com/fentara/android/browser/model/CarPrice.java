package cn.com.fentara.android.browser.model;

/**
 * Declares no fields or methods, so instances carry no data.
 */
public class CarPrice  {
}
