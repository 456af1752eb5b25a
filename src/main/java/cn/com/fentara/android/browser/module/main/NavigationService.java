/*
 * Loads the left menu definition and tracks which topic pages the user has opened. getLeftMenu
 * reads a JSON array from the internal config file and maps each element to a NavigationMenu. The
 * copy in assets is only used when the stored text fails to parse. Clicked topic URLs, those that
 * contain topicMark, are stored in the "menu_topic" preferences, and isClickedTopic reads them for
 * the list adapter's feature mark.
 */
package cn.com.fentara.android.browser.module.main;

import android.content.Context;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.browser.model.Json4List;
import cn.com.fentara.android.browser.utils.InternalConfigUtil;
import cn.com.fentara.common.android.utils.ResourceUtils;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class NavigationService {
    /**
     * The same file name is used for the internal config and for the assets fallback.
     */
    public static final String navigation_menu = "navigation_menu.config";
    public static final String topicMark = "source=topic";

    public static List<NavigationMenu> getLeftMenu(Context context) {
        List<NavigationMenu> menus = null;
        JSONArray jsonArray;
        try {
            String menuString = InternalConfigUtil.getStringByFile(context, navigation_menu);
            // Missing or empty text returns null without trying assets; only a parse failure falls
            // back.
            if (menuString != null && !"".equals(menuString)) {
                jsonArray = new JSONArray(menuString);

                menus = parseJson(jsonArray);
            }
        } catch (IOException e) {
            // A read failure also returns null, and the assets copy is not tried.
            e.printStackTrace();
            menus = null;
        } catch (JSONException e) {
            e.printStackTrace();
            String jsonString = ResourceUtils.geFileFromAssets(context, navigation_menu);
            if (jsonString != null && !"".equals(jsonString)) {
                try {
                    jsonArray = new JSONArray(jsonString);
                    menus = parseJson(jsonArray);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return menus;
    }

    private static List<NavigationMenu> parseJson(JSONArray jsonArray) {
        return Json4List.fromJson(jsonArray, NavigationMenu.class);
    }

    /**
     * 保存点击的专题网页</p>
     * 仅保存含有“source=topic”参数的网页
     * @param url
     */
    public static void saveClickedTopic(Context context, String url) {
        if (url != null && !"".equals(url) && url.indexOf(topicMark) > -1) {
            // The URL itself is the preference key, stored as true, so each topic URL is
            // remembered separately.
            PreferencesUtils.setPreferences(context, "menu_topic", url, true);
        }
    }

    /**
     * 判断用户是否点击过该专题
     * @param url
     * @return true --不用更新topic的图标, false --topic的图标更新为未读状态
     */
    public static boolean isClickedTopic(Context context, String url) {
        // Any URL without the topic marker reports false.
        return url != null && !"".equals(url) && url.indexOf(topicMark) > -1
                ? PreferencesUtils.getPreference(context, "menu_topic", url, false)
                : false;
    }

    /**
     * Built from one JSON element. Each string getter returns "" for a missing field, so callers
     * can compare values without a null check.
     */
    public static class NavigationMenu {
        private int id;
        private String img;
        private String title;
        private String view;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return null == img ? "" : img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return null == title ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getView() {
            return null == view ? "" : view;
        }

        public void setView(String view) {
            this.view = view;
        }

        public String getUrl() {
            return null == url ? "" : url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
