/*
 * Static helpers that build JSON property sets for home-page events and pass them to
 * DogCat.INSTANCE under fixed event names. Empty or null ids and names are left out, and negative
 * positions are left out too. JSON and tracking exceptions are caught and logged, so none of these
 * helpers throws to the caller.
 */
package cn.com.fentara.android.browser.module.home;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.com.fentara.android.browser.arch.track.DogCat;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeSensorsHelper {

    /**
     * 首页-车系推荐-感知曝光
     *
     * @param view           曝光的view
     * @param elementName    曝光元素名称
     * @param commonSeriesId 车系id(回传字段)
     * @param commonBrandId  品牌id(回传字段)
     */
    public static void trackHomeSeriesRecommendExposure(View view, String elementName, String commonSeriesId, String commonBrandId) {
        // One try covers both building and sending, so an error in either is only logged at debug
        // level.
        try {
            JSONObject properties = new JSONObject();
            if (!TextUtils.isEmpty(commonSeriesId)) {
                properties.put("dalbelia_series_id", commonSeriesId);
            }
            if (!TextUtils.isEmpty(commonBrandId)) {
                properties.put("dalbelia_brand_id", commonBrandId);
            }
            // The fixed recommend-source value is always added, so the exposure event never has
            // empty properties.
            properties.put("dalbelia_recommend_source", "全站热门前20品牌");
            DogCat.INSTANCE.trackExposure(view, "DalbeLiaHomeSeriesRecommendExposure", elementName, properties);
        } catch (Exception e) {
            Log.d("RecommendCarSerials", e.toString());
        }
    }

    /**
     * 首页-推荐品牌-获取底价点击
     */
    public static void trackCheckPriceClick(String series_id) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("dalbelia_page_name", "首页");
            properties.put("dalbelia_source", "首页-推荐品牌底部");
            if (!TextUtils.isEmpty(series_id)) {
                properties.put("dalbelia_series_id", series_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event is sent only if at least one property made it in; the fixed page name and
        // source are put first.
        if (properties.length() > 0) {
            try {
                // The tracking call has its own try, so a failure while sending is printed instead
                // of thrown.
                DogCat.INSTANCE.trackClick("DalbeLiaCheckPriceClick", properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 首页-车系推荐-点击
     *
     * @param series_id   车系id(回传字段)
     * @param brand_id    品牌id(回传字段)
     * @param module_name 模块名称
     * @param show_position 卡片位置
     */
    public static void trackHomeSeriesRecommendClick(String series_id, String brand_id,String module_name,int show_position) {
        JSONObject properties = new JSONObject();
        try {
            if (!TextUtils.isEmpty(series_id)) {
                properties.put("dalbelia_series_id", series_id);
            }
            if(!TextUtils.isEmpty(brand_id)){
                properties.put("dalbelia_brand_id", brand_id);
            }
            // A position of 0 is sent, while a negative value such as -1 leaves the field out.
            if(show_position>=0){
                properties.put("dalbelia_show_position",show_position);
            }
            properties.put("dalbelia_recommend_source", "全站热门前20品牌");
            if(!TextUtils.isEmpty(module_name)){
                properties.put("dalbelia_module_name", module_name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (properties.length() > 0) {
            try {
                DogCat.INSTANCE.trackClick("DalbeLiaHomeSeriesRecommendClick", properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A generic element click where all three fields are optional.
     */
    public static void trackClick(String pageName,String elementName,int positionPath){
        JSONObject properties = new JSONObject();
        try {
            if(!TextUtils.isEmpty(pageName)){
                properties.put("dalbelia_page_name", pageName);
            }
            if(!TextUtils.isEmpty(elementName)){
                properties.put("dalbelia_element_name", elementName);
            }
            if(positionPath>=0){
                properties.put("dalbelia_show_position",positionPath);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Here the guard matters: trackClick("", null, -1) builds an empty object and sends no
        // event.
        if (properties.length() > 0) {
            try {
                DogCat.INSTANCE.trackClick("DalbeLiaPageElementClick", properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
