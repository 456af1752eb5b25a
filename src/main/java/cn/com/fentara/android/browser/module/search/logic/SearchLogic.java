/*
 * Holds shared search state and constants, keeps a most-recent-first history of keywords in
 * SharedPreferences, and offers helpers that rewrite <em> highlight tags and switch view
 * visibility. KEYWORD and LAYER_TYPE are public mutable statics, so any caller in the process can
 * read or change them. History lives under the keys "1" to "5". saveHistory rewrites them in order
 * and getHistory reads them in order, stopping at the first missing key.
 */
package cn.com.fentara.android.browser.module.search.logic;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import cn.com.fentara.android.browser.model.SearchSuggest;

import java.util.ArrayList;
import java.util.List;

public class SearchLogic {

    public static String KEYWORD = "";
    /**
     * Starts at LayerType.DEFAULT, which is 3.
     */
    public static int LAYER_TYPE = LayerType.DEFAULT;
    public static class LayerType {
        public static int DEFAULT = 3;//默认所有筛选对话框都不弹出
        public static int ARTICLE_FILTER_LAYER = 1;
        public static int TOPIC_FILTER_LAYER = 2;
        public static int CITY_LAYER = 0;
    }
    public static class SearchSort {
        public static String DEFAULT = "related";
    }

    /**
     * These codes are the keys of the map built by SearchForumLogic.getFilterMap.
     */
    public static class SearchPostType {
        public static String DEFAULT = "all";
        public static String ESSENCE = "isPick";
        public static String PICTURE = "isPhotosNum";
    }

    public static class SearchTime {
        public static String DEFAULT = "whole";
    }

    private static String SEARCH_HISTORY = "search_history";

    public static void saveHistory(Context mContext, String keyword) {
        SharedPreferences sp = mContext.getSharedPreferences(SEARCH_HISTORY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        List<String> currentKeywords = new ArrayList<>();
        // Gathers the stored keywords in order, leaving out the one being saved so it is not
        // listed twice.
        for (int i = 1; i <= 5; i++) {
            String value = sp.getString("" + i, null);
            if (value == null) {
                break;
            } else {
                if (!value.equals(keyword)) {
                    currentKeywords.add(value);
                }
            }
        }

        List<String> keywords = new ArrayList<>();
        keywords.add(keyword);
        keywords.addAll(currentKeywords);

        // Example: stored [a,b,c,d,e], saving "c" writes [c,a,b,d,e] to keys 1 to 5; saving "f"
        // writes [f,a,b,c,d,e] to keys 1 to 6, and getHistory reads only the first five.
        for (int i = 0; i < keywords.size(); i++) {
            editor.putString("" + (i + 1), keywords.get(i));
        }
        // commit writes to disk on the calling thread; its success result is ignored.
        editor.commit();
    }

    public static List<SearchSuggest> getHistory(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(SEARCH_HISTORY, Context.MODE_PRIVATE);
        List<SearchSuggest> suggestList = new ArrayList<>();
        // Returns an empty list when nothing is saved, and reads no entry after a missing key.
        for (int i = 1; i <= 5; i++) {
            String value = sp.getString("" + i, null);
            if (value == null) {
                break;
            } else {
                SearchSuggest suggest = new SearchSuggest();
                suggest.setKeyword(value);
                suggestList.add(suggest);
            }
        }

        return suggestList;
    }

    public static void clearHistory(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(SEARCH_HISTORY, Context.MODE_PRIVATE);
        // clear removes every key in this preferences file, including any above "5".
        sp.edit().clear().commit();
    }

    public static String replaceHtmlLabel(String result) {
        if (result == null) {
            return null;
        }
        // Turns the highlight tags into a red font tag for HTML display; replaceHtml below removes
        // them for plain text. Both pass null through unchanged.
        return result.replace("<em>", "<font color=\"#DC0F0F\">").replace("</em>", "</font>");
    }
    public static String replaceHtml(String result) {
        if (result == null) {
            return null;
        }
        return result.replace("<em>", "").replace("</em>", "");
    }
    public static void showView(View view) {
        // Only GONE becomes VISIBLE, and hideView only turns VISIBLE into GONE, so an INVISIBLE
        // view is left as it is by both.
        if (view != null && view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hideView(View view) {
        if (view != null && view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
    }
}
