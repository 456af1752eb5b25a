/*
 * Stores collected entries with the same whole-list JSON read-edit-write pattern as the search
 * history, but under its own preferences file and key. Unlike the search history, there is no size
 * limit and no reordering: an entry already present is refused, not moved to the top. Each call
 * re-reads the stored list, so isCollected, saveCollectHistory and delete always work on the
 * latest saved state.
 */
package cn.com.fentara.android.browser.module.superlist.terminalpage;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Collected rankings of the super list: each entry is the comma-joined key words of a terminal
 * page (e.g. "A,B"). Stored in SharedPreferences as a JSON array, newest first.
 */
public class SuperListCollectHelper {

    private static final String PREF_NAME = "super_list_collect";
    private static final String KEY_COLLECT = "collect_history";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static List<String> getHistory(Context context) {
        List<String> list = new ArrayList<>();
        if (context == null) {
            return list;
        }
        String json = prefs(context).getString(KEY_COLLECT, null);
        if (json == null) {
            return list;
        }
        try {
            // Malformed stored text throws from this constructor, and the catch then yields an
            // empty list.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                String s = array.optString(i, null);
                if (s != null) {
                    list.add(s);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private static void save(Context context, List<String> list) {
        JSONArray array = new JSONArray();
        for (String s : list) {
            array.put(s);
        }
        prefs(context).edit().putString(KEY_COLLECT, array.toString()).apply();
    }

    /**
     * With a null context, getHistory returns an empty list, so the answer is false. Matching is
     * exact and case-sensitive, so "A,B" and "B,A" count as different entries.
     */
    public static boolean isCollected(Context context, String key) {
        return key != null && getHistory(context).contains(key);
    }

    /** Adds the entry at the top; false when it is blank or already collected. */
    public static boolean saveCollectHistory(Context context, String key) {
        // The key is checked for blankness but saved untrimmed, so entries that differ only in
        // spaces are distinct.
        if (context == null || key == null || key.trim().isEmpty()) {
            return false;
        }
        List<String> list = getHistory(context);
        // Refusing duplicates here is why delete only ever needs to remove one matching entry.
        if (list.contains(key)) {
            return false;
        }
        list.add(0, key);
        save(context, list);
        return true;
    }

    public static void delete(Context context, String key) {
        if (context == null || key == null) {
            return;
        }
        List<String> list = getHistory(context);
        // remove returns false when the key is absent, in which case nothing is written back.
        if (list.remove(key)) {
            save(context, list);
        }
    }
}
