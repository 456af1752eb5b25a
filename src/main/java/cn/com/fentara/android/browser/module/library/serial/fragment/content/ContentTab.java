/*
 * Tab node with display text, an argument string and child tabs; the two-argument constructor
 * creates an empty ArrayList of children, and the three-argument one stores the given list
 * reference.
 */
package cn.com.fentara.android.browser.module.library.serial.fragment.content;

import java.util.ArrayList;
import java.util.List;

public class ContentTab {
    public final String tabText;
    public final String argument;
    public final List<ContentTab> subTabs;

    public ContentTab(String tabText, String argument) {
        this.tabText = tabText;
        this.argument = argument;
        this.subTabs = new ArrayList<>();
    }

    public ContentTab(String tabText, String argument, List<ContentTab> subTabs) {
        this.tabText = tabText;
        this.argument = argument;
        this.subTabs = subTabs;
    }
}
