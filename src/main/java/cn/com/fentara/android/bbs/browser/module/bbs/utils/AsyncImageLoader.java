/*
 * Declares an empty class marked deprecated, with no fields or methods.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.utils;

@Deprecated
public class AsyncImageLoader {

}
