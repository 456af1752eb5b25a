/*
 * Tab list data: a highlight tab with its url, plus the tab list. Both classes are Serializable
 * because CarTestFragment stores the tab list in fragment arguments.
 */
package cn.com.fentara.android.browser.module.library.caroverview;

import java.io.Serializable;
import java.util.List;

public class ParamTabListBean implements Serializable {
    public ParamTabBean highlightInfo;
    public String highlightUrl;
    public List<ParamTabBean> tabList;

    public static class ParamTabBean implements Serializable {
        public String title;
        public int evaluationId;
        public int type;
        public String url;

        public String shareTitle;
        public String shareIcon;
        public String shareContent;
        public String shareUrl;
    }
}
