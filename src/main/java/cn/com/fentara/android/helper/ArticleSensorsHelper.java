/*
 * Builds analytics events for article and car pages and hands them to DogCat's track,
 * trackExposure or trackClick. Each tracking method puts only the non-empty string arguments into
 * a JSONObject under dalbelia_ property names. Most of them send nothing when no property was set.
 * A JSONException from put is printed, and the event is still sent with whatever properties were
 * added before it. The last two methods derive display values from article data.
 */
package cn.com.fentara.android.helper;

import android.text.TextUtils;
import android.view.View;

import cn.com.fentara.android.bean.NewArticleBean;
import cn.com.fentara.android.browser.arch.track.DogCat;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleSensorsHelper {

    /**
     * General exposure event sent through track with no view attached; for example, an empty page
     * name and an empty element name send nothing.
     */
    public static void trackElementExposure(String pageName, String elementName) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(pageName)) {
                jsonObject.put("dalbelia_page_name", pageName);
            }
            if (!TextUtils.isEmpty(elementName)) {
                jsonObject.put("dalbelia_element_name", elementName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject.length() > 0) {
            DogCat.INSTANCE.track("DalbeLiaPageElementExposure", jsonObject);
        }
    }

    /**
     * Same properties as trackElementExposure, but the view and funTag are passed on to
     * DogCat.trackExposure along with them.
     */
    public static void trackPageElementExposure(View v, String funTag, String pageName, String elementName) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(pageName)) {
                jsonObject.put("dalbelia_page_name", pageName);
            }
            if (!TextUtils.isEmpty(elementName)) {
                jsonObject.put("dalbelia_element_name", elementName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject.length() > 0) {
            DogCat.INSTANCE.trackExposure(v, "DalbeLiaPageElementExposure", funTag, jsonObject);
        }
    }

    /**
     * Any subset of the four values may be present; an event with only a page name is still sent.
     */
    public static void trackBookTestDriveClick(String pageName, String source, String seriesId, String modelId) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(pageName)) {
                jsonObject.put("dalbelia_page_name", pageName);
            }
            if (!TextUtils.isEmpty(source)) {
                jsonObject.put("dalbelia_source", source);
            }
            if (!TextUtils.isEmpty(seriesId)) {
                jsonObject.put("dalbelia_series_id", seriesId);
            }
            if (!TextUtils.isEmpty(modelId)) {
                jsonObject.put("dalbelia_model_id", modelId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject.length() > 0) {
            DogCat.INSTANCE.trackClick("DalbeLiaBookTestDriveClick", jsonObject);
        }
    }

    /**
     * Same property set as the test-drive click, sent under a different event name.
     */
    public static void trackCarPurchaseClick(String pageName, String source, String seriesId, String modelId) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(pageName)) {
                jsonObject.put("dalbelia_page_name", pageName);
            }
            if (!TextUtils.isEmpty(source)) {
                jsonObject.put("dalbelia_source", source);
            }
            if (!TextUtils.isEmpty(seriesId)) {
                jsonObject.put("dalbelia_series_id", seriesId);
            }
            if (!TextUtils.isEmpty(modelId)) {
                jsonObject.put("dalbelia_model_id", modelId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject.length() > 0) {
            DogCat.INSTANCE.trackClick("DalbeLiaCarPurchaseClick", jsonObject);
        }
    }

    /**
     * Sent through track rather than trackClick; each empty argument is simply left out of the
     * event.
     */
    public static void trackDalbeliaContentLike(String dalbelia_content_id, String dalbelia_content_type, String dalbelia_operate_type, String dalbelia_page_name) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(dalbelia_content_id)) {
                jsonObject.put("dalbelia_content_id", dalbelia_content_id);
            }
            if (!TextUtils.isEmpty(dalbelia_content_type)) {
                jsonObject.put("dalbelia_content_type", dalbelia_content_type);
            }
            if (!TextUtils.isEmpty(dalbelia_page_name)) {
                jsonObject.put("dalbelia_page_name", dalbelia_page_name);
            }
            if (!TextUtils.isEmpty(dalbelia_operate_type)) {
                jsonObject.put("dalbelia_operate_type", dalbelia_operate_type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject.length() > 0) {
            DogCat.INSTANCE.track("DalbeLiaContentLike", jsonObject);
        }
    }

    /**
     * Same as the purchase click, without a model id.
     */
    public static void trackGetlowPriceClick(String pageName, String source, String seriesId) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(pageName)) {
                jsonObject.put("dalbelia_page_name", pageName);
            }
            if (!TextUtils.isEmpty(source)) {
                jsonObject.put("dalbelia_source", source);
            }
            if (!TextUtils.isEmpty(seriesId)) {
                jsonObject.put("dalbelia_series_id", seriesId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject.length() > 0) {
            DogCat.INSTANCE.trackClick("DalbeLiaGetlowPriceClick", jsonObject);
        }
    }
    /**
     * Shortcut that uses the default event name DalbeLiaPageElementClick.
     */
    public static void trackClick(String pageName, String elementName) {
        trackClick("DalbeLiaPageElementClick", pageName, elementName);
    }

    /**
     * Every generic click goes through here; the two-argument overload supplies the default event
     * name.
     */
    public static void trackClick(String sensorEventName, String pageName, String elementName) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(pageName)) {
                jsonObject.put("dalbelia_page_name", pageName);
            }
            if (!TextUtils.isEmpty(elementName)) {
                jsonObject.put("dalbelia_element_name", elementName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject.length() > 0) {
            DogCat.INSTANCE.trackClick(sensorEventName, jsonObject);
        }
    }

    public static void trackRelatedContentClick(String dalbelia_content_type, String dalbelia_content_id, int dalbelia_show_position) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(dalbelia_content_type)) {
                jsonObject.put("dalbelia_content_type", dalbelia_content_type);
            }
            if (!TextUtils.isEmpty(dalbelia_content_id)) {
                jsonObject.put("dalbelia_content_id", dalbelia_content_id);
            }
            // The page name and position are always put, so this event is always sent; a position
            // of 0 is kept as a real value.
            jsonObject.put("dalbelia_page_name", "文章终端页");
            jsonObject.put("dalbelia_show_position", dalbelia_show_position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject.length() > 0) {
            DogCat.INSTANCE.trackClick("DalbeLiaPageRelatedContentClick", jsonObject);
        }
    }

    /**
     * The parameter order differs from the put order; callers must pass element name, content
     * name, id and source, in that order.
     */
    public static void trackDalbeLiaArticleElementClick(String dalbelia_element_name, String dalbelia_content_name, String dalbelia_content_id, String dalbelia_content_source) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(dalbelia_element_name)) {
                jsonObject.put("dalbelia_element_name", dalbelia_element_name);
            }
            if (!TextUtils.isEmpty(dalbelia_content_id)) {
                jsonObject.put("dalbelia_content_id", dalbelia_content_id);
            }
            if (!TextUtils.isEmpty(dalbelia_content_name)) {
                jsonObject.put("dalbelia_content_name", dalbelia_content_name);
            }
            if (!TextUtils.isEmpty(dalbelia_content_source)) {
                jsonObject.put("dalbelia_content_source", dalbelia_content_source);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject.length() > 0) {
            DogCat.INSTANCE.trackClick("DalbeLiaArticleElementClick", jsonObject);
        }
    }

    /**
     * Any type other than cms, including null or empty, maps to the second label.
     */
    public static String getArticleTypeName(String articleType) {
        if (TextUtils.equals("cms", articleType)) return "原创";
        return "太平洋号";
    }

    public static String getArticleTitle(NewArticleBean.ArticleDataBean articleData) {
        // Never returns null: a missing bean and a null or empty title both give an empty string.
        if (articleData==null) {
            return "";
        }
        String title = articleData.title;
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        return title;
    }
}
