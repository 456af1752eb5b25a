/*
 * Parses a forum-search JSON response into post and related-forum models, builds the label map for
 * the post-type filter, and turns related forums into a list of name strings. The filter map's
 * keys are the codes in SearchLogic.SearchPostType and its values are localized strings read
 * through the Context. getForums is meant to take the list that getRelatedForums returns.
 */
package cn.com.fentara.android.browser.module.search.logic;

import android.content.Context;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Json4List;
import cn.com.fentara.android.browser.model.SearchPosts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SearchForumLogic {

    /**
     * A null context means no labels can be read, so an empty map comes back rather than null;
     * being a HashMap, it keeps no display order.
     */
    public static Map<String, String> getFilterMap(Context context) {
        Map<String, String> map = new HashMap<>();
        if (context != null) {
            map.put(SearchLogic.SearchPostType.DEFAULT, context.getString(R.string.app_search_topic_all));
            map.put(SearchLogic.SearchPostType.ESSENCE, context.getString(R.string.app_search_essence_post));
            map.put(SearchLogic.SearchPostType.PICTURE, context.getString(R.string.app_search_picture_post));
        }
        return map;
    }

    public static List<SearchPosts> getTopics(JSONObject jsonObject){
        return Json4List.fromJson(jsonObject.optJSONArray("topics"), SearchPosts.class);
    }

    public static List<SearchPosts.RelatedForums> getRelatedForums(JSONObject jsonObject){
        return Json4List.fromJson(jsonObject.optJSONArray("relatedForums"), SearchPosts.RelatedForums.class);
    }
    /**
     * Null input gives an empty list; otherwise there is one string per forum, in the same order.
     */
    public static List<String> getForums(List<SearchPosts.RelatedForums> relatedForums){
        List<String> forums = new ArrayList<>();
        if(relatedForums ==null){
            return forums;
        }
        for (int i = 0, len = relatedForums.size(); i < len; i++) {
            // Appending "" turns a null name into the text "null", so the list never holds a null
            // element.
            forums.add(relatedForums.get(i).getName() + "");
        }
        return forums;
    }
}
