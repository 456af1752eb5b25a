/*
 * Callback that receives the ContentTab the user tapped.
 */
package cn.com.fentara.android.browser.module.library.serial.fragment.content;

public interface ContentTabClickListener {
    void onTabClick(ContentTab tab);
}
