/*
 * Keeps one app-wide map of article data by key. A first load clears it, later loads merge into
 * it, and a key seen again replaces its earlier value.
 */
package cn.com.fentara.android.helper;

import cn.com.fentara.android.bean.NewArticleBean;

import java.util.HashMap;
import java.util.Map;

public class ListDataHelper {
    public static Map<String, NewArticleBean.ArticleDataBean> listDataHelper = new HashMap<>();

    public static void handlerData(Map<String, NewArticleBean.ArticleDataBean> map, boolean isFirstLoad) {
        // A null or empty map returns early, so even a first load leaves the earlier data in
        // place.
        if (map == null || map.isEmpty()) {
            return;
        }
        if (isFirstLoad) {
            listDataHelper.clear();
        }
        if (map != null && !map.isEmpty()) {
            listDataHelper.putAll(map);
        }
    }
}
