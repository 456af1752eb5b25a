/*
 * Deprecated class with no fields, no methods and no behavior.
 */
package cn.com.fentara.android.browser.dao;

@Deprecated
public class FreedomDBHelper {
}
