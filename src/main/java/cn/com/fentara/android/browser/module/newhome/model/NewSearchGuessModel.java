/*
 * A plain data holder with public mutable fields and no validation; both lists stay null until
 * assigned.
 */
package cn.com.fentara.android.browser.module.newhome.model;

import cn.com.fentara.android.browser.module.search.SearchGuessItemModel;

import java.util.List;

public class NewSearchGuessModel {

    public List<SearchGuessItemModel> keywords;
    public List<HotKeyWordModel> hotKeywords;

    /**
     * picWidth and picHeight default to zero when unset.
     */
    public static class HotKeyWordModel {
        public String name;
        public String pic;
        public int picWidth;
        public int picHeight;
    }
}
