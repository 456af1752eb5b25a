/*
 * Deprecated class with no members, so it holds no state or behaviour.
 */
package cn.com.fentara.android.browser.module.library.serial;

@Deprecated
public class SerialPostFragment {
}
