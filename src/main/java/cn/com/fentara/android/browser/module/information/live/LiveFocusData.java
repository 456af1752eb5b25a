/*
 * Wraps the banner's focus items; focus stays null until setFocus stores the given list as it is.
 */
package cn.com.fentara.android.browser.module.information.live;

import cn.com.fentara.android.browser.model.InfoFocus;

import java.util.List;

public class LiveFocusData {
    private List<InfoFocus> focus;

    public List<InfoFocus> getFocus() {
        return focus;
    }

    public void setFocus(List<InfoFocus> focusList) {
        this.focus = focusList;
    }
}
