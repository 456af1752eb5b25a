/*
 * Keeps the search history as one comma-joined string in a private SharedPreferences file, newest
 * first and capped at MAX_COUNT entries. saveSearchHistory moves a repeated query to the front,
 * and getSearchHistory splits the string back into a list. isUpdate is cleared only when the saved
 * query was already first.
 */
package cn.com.fentara.android.browser.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchAppUtils {

    private static final String PREFERENCE_NAME = "superservice_ly";
    private static final String SEARCH_HISTORY = "linya_history";

    /**
     * Set true at the start of every save, blank input included, and false when the query already
     * heads the list.
     */
    public static boolean isUpdate = true;

    public static final int MAX_COUNT = 30;

    /**
     * 存用户搜索历史记录
     */
    public static void saveSearchHistory(Context context, String str) {
        isUpdate=true;

        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str.trim())) {
            return;
        }
        str=str.trim();
        String longhistory = sp.getString(SEARCH_HISTORY, "");
        // split drops trailing empty strings, so a stored "b,a," gives [b, a], while an empty
        // stored value gives a single "" element.
        String[] tmpHistory = longhistory.split(",");
        List<String> history = new ArrayList<>(Arrays.asList(tmpHistory));
        SharedPreferences.Editor editor = sp.edit();

        if(history.size() > 0){
            for(int i= 0;i<history.size();i++){
                // The match is exact and case-sensitive against the trimmed query; the first match
                // is removed before being re-added at the front.
                if(str.equals(history.get(i))){
                    if (i==0){
                        isUpdate=false;
                    }
                    history.remove(i);
                    break;
                }
            }
            history.add(0, str);
            // At most one entry was added, so removing one is enough: 30 entries plus a new query
            // make 31, and the oldest is dropped.
            if (history.size() > MAX_COUNT) {
                history.remove(history.size() - 1);
            }
            StringBuilder sbs = new StringBuilder();

            // Every entry is followed by a comma, so ["b","a"] is stored as "b,a,".
            for (int i = 0; i < history.size(); i++) {
                sbs.append(history.get(i));
                sbs.append(",");
            }
            editor.putString(SEARCH_HISTORY, sbs.toString());
            editor.apply();
        }else{
            editor.putString(SEARCH_HISTORY, str + ",");
            editor.apply();
        }

    }

    /**
     * 获取本地搜索历史记录
     */
    public static List<String> getSearchHistory(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        String longhistory = sp.getString(SEARCH_HISTORY, "");
        String[] tmpHistory = longhistory.split(",");
        List<String> history = new ArrayList<>(Arrays.asList(tmpHistory));
        // An empty store splits into one "" element, which is cleared so that callers get an empty
        // list.
        if (history.size() == 1 && history.get(0).equals("")) {
            history.clear();
        }
        return history;
    }

    /**
     * 清空本地搜索历史记录
     */
    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Clearing leaves isUpdate as it was.
        editor.putString(SEARCH_HISTORY, "");
        editor.apply();
    }

}
