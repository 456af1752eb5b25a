/*
 * Keeps a most-recent-first list of search words in app-private SharedPreferences as a single JSON
 * string. Every change reads the whole list through getHistory, edits it in memory and writes it
 * back through save, so no list is cached between calls. showView and hideView only switch a view
 * between VISIBLE and GONE, and they ignore null.
 */
package cn.com.fentara.android.browser.module.superlist;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history of the super list search page, kept in SharedPreferences as a JSON array,
 * newest first, without duplicates and at most MAX_COUNT words.
 */
public class SuperListSearchHelper {

    private static final String PREF_NAME = "super_list_search";
    private static final String KEY_HISTORY = "search_history";
    private static final int MAX_COUNT = 10;

    /**
     * Uses the application context, so any Context from the same app reaches the same preferences
     * file.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static List<String> getHistory(Context context) {
        List<String> list = new ArrayList<>();
        if (context == null) {
            return list;
        }
        // Null means nothing has been saved yet, and the caller gets an empty list.
        String json = prefs(context).getString(KEY_HISTORY, null);
        if (json == null) {
            return list;
        }
        try {
            // The constructor parses the whole string at once, so malformed stored text throws
            // here and the catch returns an empty list.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // Entries that give no string are skipped, so the returned list never holds null.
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
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a getHistory right after this call already sees the new list.
        prefs(context).edit().putString(KEY_HISTORY, array.toString()).apply();
    }

    /** Puts the word at the top of the history (moving it there if already stored). */
    public static void saveSupSearchHistory(Context context, String key) {
        // Blank words are refused, but an accepted key is stored untrimmed, so "a" and " a" become
        // two separate entries.
        if (context == null || key == null || key.trim().isEmpty()) {
            return;
        }
        List<String> list = getHistory(context);
        // remove(Object) drops the equal (case-sensitive) entry if there is one, and add(0) puts
        // the word back first. For example, [b, a, c] plus "a" gives [a, b, c].
        list.remove(key);
        list.add(0, key);
        // With MAX_COUNT 10, an eleventh word pushes the oldest one, the last entry, out of the
        // list.
        while (list.size() > MAX_COUNT) {
            list.remove(list.size() - 1);
        }
        save(context, list);
    }

    /** Removes the word at the given position of the stored history. */
    public static void delete(Context context, int position) {
        if (context == null) {
            return;
        }
        List<String> list = getHistory(context);
        // A position outside the list is ignored and nothing is written; positions follow the
        // order that getHistory returns.
        if (position >= 0 && position < list.size()) {
            list.remove(position);
            save(context, list);
        }
    }

    public static void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
