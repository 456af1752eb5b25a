/*
 * Declares an empty class with no fields or methods.
 */
package cn.com.fentara.android.browser.module.intelligentcar;

public class EndlessRecyclerOnScrollListener {
}
