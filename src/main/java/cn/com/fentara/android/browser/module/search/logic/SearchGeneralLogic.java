/*
 * Pulls each section of a general search response out of a JSONObject into model lists through
 * Json4List, with one static method per JSON key: articles, tagArticles, expertArts, serials,
 * cars, topics, videos, hotPKCars and markets. Only getSerials checks for a null object; the other
 * methods call optJSONArray on it directly, so they need a non-null response. The two methods that
 * build CarSearchItem lists from serial data also copy each item's id into its serialId.
 */
package cn.com.fentara.android.browser.module.search.logic;

import cn.com.fentara.android.browser.model.ArticlListItem;
import cn.com.fentara.android.browser.model.CarSearch;
import cn.com.fentara.android.browser.model.ExpertModel;
import cn.com.fentara.android.browser.model.Json4List;
import cn.com.fentara.android.browser.model.PriceDownBean;
import cn.com.fentara.android.browser.model.SearchPosts;
import cn.com.fentara.android.browser.module.information.video.VideoMainData;

import java.util.List;

import org.json.JSONObject;

public class SearchGeneralLogic {

    public static List<ArticlListItem> getArticles(JSONObject jsonObject) {
        return Json4List.fromJson(jsonObject.optJSONArray("articles"), ArticlListItem.class);
    }
    public static List<ArticlListItem> getTagArticles(JSONObject jsonObject){
        return Json4List.fromJson(jsonObject.optJSONArray("tagArticles"), ArticlListItem.class);
    }
    public static List<ExpertModel.ExpertArticle> getExpertArticles(JSONObject jsonObject) {
        return Json4List.fromJson(jsonObject.optJSONArray("expertArts"), ExpertModel.ExpertArticle.class);
    }

    public static List<CarSearch.CarSearchItem> getSerials(JSONObject jsonObject) {
        // A null response gives null here, whereas the other getters would throw a
        // NullPointerException on it.
        if(jsonObject ==null){
            return null;
        }
        List<CarSearch.CarSearchItem> serials = Json4List.fromJson(jsonObject.optJSONArray("serials"), CarSearch.CarSearchItem.class);
        // After this loop, getSerialId() returns the same value as getId() for every item parsed
        // from "serials".
        for (CarSearch.CarSearchItem item : serials) {
            item.setSerialId(item.getId());
        }
        return serials;
    }
    public static List<CarSearch.CarSearchItem> getCars(JSONObject jsonObject){
        return Json4List.fromJson(jsonObject.optJSONArray("cars"), CarSearch.CarSearchItem.class);
    }

    public static List<SearchPosts> getTopics(JSONObject jsonObject){
        return Json4List.fromJson(jsonObject.optJSONArray("topics"), SearchPosts.class);
    }
    public static List<VideoMainData.DataEntity> getVideos(JSONObject jsonObject){
        return Json4List.fromJson(jsonObject.optJSONArray("videos"), VideoMainData.DataEntity.class);
    }
    /**
     * Same id-to-serialId copy as getSerials, but there is no null guard, so jsonObject must be
     * non-null.
     */
    public static List<CarSearch.CarSearchItem> getHotPKCars(JSONObject jsonObject){
        List<CarSearch.CarSearchItem> hotPKCars = Json4List.fromJson(jsonObject.optJSONArray("hotPKCars"), CarSearch.CarSearchItem.class);
        for (CarSearch.CarSearchItem item : hotPKCars) {
            item.setSerialId(item.getId());
        }
        return hotPKCars;
    }
    public static List<PriceDownBean> getMarket(JSONObject jsonObject) {
        return Json4List.fromJson(jsonObject.optJSONArray("markets"), PriceDownBean.class);
    }
}
