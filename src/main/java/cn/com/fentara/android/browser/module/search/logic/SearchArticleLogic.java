/*
 * Turns the JSON reply of an article search into article rows and a list of category names. Both
 * are read with opt lookups, so a missing key does not throw here.
 */
package cn.com.fentara.android.browser.module.search.logic;

import cn.com.fentara.android.browser.model.ArticlListItem;
import cn.com.fentara.android.browser.model.Json4List;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parsing of the article-search reply: the article rows ("articles") and the article categories
 * the results can be narrowed to ("clusters", plain names or objects with a name).
 */
public class SearchArticleLogic {

    public static List<ArticlListItem> getInfos(JSONObject jsonObject) {
        // A null reply gives null here, while getArticleTypes gives an empty list for the same
        // input.
        if (jsonObject == null) {
            return null;
        }
        return Json4List.fromJson(jsonObject.optJSONArray("articles"), ArticlListItem.class);
    }

    public static List<String> getArticleTypes(JSONObject jsonObject) {
        List<String> types = new ArrayList<>();
        if (jsonObject == null) {
            return types;
        }
        JSONArray array = jsonObject.optJSONArray("clusters");
        if (array == null) {
            return types;
        }
        // An object gives its name, or its title when name is absent. Any other non-null entry
        // uses toString. JSON null and blank names are dropped, and kept names are not trimmed.
        // For example, ["News", {"title":"Reviews"}, null, " "] gives News and Reviews.
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            String name = null;
            if (item instanceof JSONObject) {
                JSONObject obj = (JSONObject) item;
                name = obj.optString("name", obj.optString("title", null));
            } else if (item != null && item != JSONObject.NULL) {
                name = item.toString();
            }
            if (name != null && !name.trim().isEmpty()) {
                types.add(name);
            }
        }
        return types;
    }
}
