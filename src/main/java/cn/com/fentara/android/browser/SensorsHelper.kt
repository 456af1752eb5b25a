/*
 * Builds analytics events and hands them to DogCat's track, trackExposure and trackClick calls.
 * Screens set the top-level source and category strings, and the item and video methods copy their
 * current values into the caller's map just before sending, so those strings must be set before an
 * item is exposed or clicked. The item methods use a type flag: 0 records an exposure keyed by a
 * position or view id, and any other value records a click. The content-action methods build a
 * fresh HashMap, turn a numeric content type into a label through getContentType, and catch any
 * exception so that a failure is only logged.
 */
package cn.com.fentara.android.browser

import android.util.Log
import android.view.View

import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.common.toJSONObject

import org.json.JSONObject

/**
 * Shared mutable state read at send time by postPosts and by the postsDalbeliaSource() getter; it
 * stays empty until some caller assigns it.
 */
var postsDalbeliaSource: String = ""
/**
 * Read only by postVideoContentItem, which copies it into dalbelia_content_exposure_source on
 * every call.
 */
var videoContentSource: String = "默认加载"

/**
 * Despite its name, this is read by postVideo, which writes it into dalbelia_source before its
 * duration check.
 */
var videoShareContentSource: String = "首页_推荐TAB页"

/**
 * This and writerContentSource are written into every map that postWriterContentItem sends, on
 * both the exposure path and the click path.
 */
var writerContentCategory: String = "推荐"
var writerContentSource: String = ""

object SensorsHelper {
    /**
     * Evaluates to "SensorsHelper" and is used as the log tag by every catch block below.
     */
    val tag = SensorsHelper::class.java.simpleName

    /**
     * Has no try/catch, unlike the content-action methods, so anything thrown by toJSONObject or
     * DogCat.track reaches the caller.
     */
    fun postWriterfollow(authorId : String , source : String) {
        DogCat.track("DalbeLiaWriterfollow", toJSONObject(mapOf("dalbelia_author_Id" to authorId,
                "dalbelia_source" to source))
        )
    }

    /**
     * Lets callers read the shared value from the object's namespace; it returns whatever was
     * assigned last.
     */
    fun postsDalbeliaSource(): String {
        return postsDalbeliaSource
    }

    fun postForumSeriesListView(seriesId: String, category: String) {
        DogCat.track("DalbeLiaForumSeriesListView", toJSONObject(mapOf("dalbelia_series_id" to seriesId,
                "dalbelia_category" to category)))
    }

    /**
     * Mutates the caller's map: any dalbelia_source already in it is replaced by the global
     * postsDalbeliaSource.
     */
    fun postPosts(view: View, map: MutableMap<String, Any>) {
        map["dalbelia_source"] = postsDalbeliaSource
        // The exposure key is built from the view id, so view id 42 gives "posts42"; two views
        // with the same id produce the same key.
        DogCat.trackExposure(view, "DalbeLiaForumContentView", "posts" + view.id, toJSONObject(map))
    }

    /**
     * type 0 sends an exposure and any other value sends a click. position is used only in the
     * exposure key, so position 3 gives "pcautuauthor3".
     */
    fun postPcautuAuthorItem(view: View, map: Map<String, Any>, type: Int, position: Int) {
        if (type == 0) {
            DogCat.trackExposure(view, "DalbeLiaHomeFollowExcellentAuthorExposure", "pcautuauthor$position", toJSONObject(map))
        } else {
            DogCat.trackClick(view, "DalbeLiaHomeFollowExcellentAuthorClick", toJSONObject(map))
        }
    }

    /**
     * Follows the same type switch as postPcautuAuthorItem, with its own event names and the
     * "excellentchannel" key prefix.
     */
    fun postPcautuExcellentChannelItem(view: View, map: Map<String, Any>, type: Int, position: Int) {
        if (type == 0) {
            DogCat.trackExposure(view, "DalbeLiaHomeFollowExcellentChannelExposure", "excellentchannel$position", toJSONObject(map))
        } else {
            DogCat.trackClick(view, "DalbeLiaHomeFollowExcellentChannelClick", toJSONObject(map))
        }
    }


    fun postPcautuExcellentWriterItem(view: View, map: Map<String, Any>, type: Int, position: Int) {
        if (type == 0) {
            // The key joins position and view id with no separator, so position 2 with view id 7
            // gives "excellentwriteritem27".
            DogCat.trackExposure(view, "DalbeLiaHomeFollowExcellentWriterExposure", "excellentwriteritem" + position + view.id, toJSONObject(map))
        } else {
            DogCat.trackClick(view, "DalbeLiaHomeFollowExcellentWriterClick", toJSONObject(map))
        }
    }

    /**
     * Follows the same type switch, keyed by position alone, so position 5 gives "pcautuother5".
     */
    fun postPcautuOtherItem(view: View, map: Map<String, Any>, type: Int, position: Int) {
        if (type == 0) {
            DogCat.trackExposure(view, "DalbeLiaHomeFollowContentExposure", "pcautuother$position", toJSONObject(map))
        } else {
            DogCat.trackClick(view, "DalbeLiaHomeFollowContentClick", toJSONObject(map))
        }
    }

    /**
     * Overwrites the two keys in the caller's map with the current globals before branching, so
     * the map keeps those values afterwards.
     */
    fun postWriterContentItem(view: View, map: MutableMap<String, Any>, type: Int, position: Int) {
        map["dalbelia_category"] = writerContentCategory
        map["dalbelia_content_exposure_source"] = writerContentSource
        if (type == 0) {
            DogCat.trackExposure(view, "DalbeLiaHomeWriterContentExposure", "writercontent$position", toJSONObject(map))
        } else {
            DogCat.trackClick(view, "DalbeLiaHomeWriterContentClick", toJSONObject(map))
        }
    }

    /**
     * Like postWriterContentItem, but it adds only the exposure source, taken from
     * videoContentSource.
     */
    fun postVideoContentItem(view: View, map: MutableMap<String, Any>, type: Int, position: Int) {
        map["dalbelia_content_exposure_source"] = videoContentSource
        if (type == 0) {
            DogCat.trackExposure(view, "DalbeLiaHomeVideoContentExposure", "videocontent$position", toJSONObject(map))
        } else {
            DogCat.trackClick(view, "DalbeLiaHomeVideoContentClick", toJSONObject(map))
        }
    }


    /**
     * Sends the map exactly as given; unlike postVideo, no source is added and no duration filter
     * is applied.
     */
    fun postSmallVideoPlayOperate(map: Map<String, Any>) {
        DogCat.track("DalbeLiaWriterShortVideoPlayOperate", toJSONObject(map))
    }

    /**
     * Writes dalbelia_source into the caller's map even when nothing is tracked, so the caller sees
     * the value afterwards. The event fires only if dalbelia_play_duration is present and not the
     * string "0". The comparison is with a String, so a numeric 0 is not filtered out.
     */
    fun postVideo(map: MutableMap<String, Any>) {
        map["dalbelia_source"] = videoShareContentSource
        if (map.containsKey("dalbelia_play_duration") && map["dalbelia_play_duration"] != "0") {
            DogCat.track("DalbeLiaWriterShortVideoPlay", toJSONObject(map))
        }
    }

    /**
     * 内容收藏埋点
     */
    fun postContentCollect(id: String, type: Int, pageName: String, isCollect: Boolean) {
        // Building the map and sending it are both inside the try, so an exception from either is
        // logged under tag and is not rethrown.
        try {
            val map: MutableMap<String, Any> = HashMap()
            map["dalbelia_content_id"] = id
            map["dalbelia_page_name"] = pageName
            // Numbers outside 0 to 12 are reported as "其它" rather than rejected.
            map["dalbelia_content_type"] = getContentType(type)
            if (isCollect) {
                map["dalbelia_operate_type"] = "收藏"
            } else {
                map["dalbelia_operate_type"] = "取消收藏"
            }
            DogCat.track("DalbeLiaContentCollect", toJSONObject(map))
        } catch (e: java.lang.Exception) {
            Log.e(tag, "Exception happens when postContentCollect $e")
        }
    }

    /**
     * 内容收藏埋点
     */
    fun postContentCollectWithCarSerialId(carSerialId: String, type: Int, pageName: String, isCollect: Boolean) {
        // Sends the same DalbeLiaContentCollect event as postContentCollect, but with
        // dalbelia_series_id in place of dalbelia_content_id, so receivers tell the two apart by
        // which id key is present.
        try {
            val map: MutableMap<String, Any> = HashMap()
            map["dalbelia_series_id"] = carSerialId
            map["dalbelia_page_name"] = pageName
            map["dalbelia_content_type"] = getContentType(type)
            if (isCollect) {
                map["dalbelia_operate_type"] = "收藏"
            } else {
                map["dalbelia_operate_type"] = "取消收藏"
            }
            DogCat.track("DalbeLiaContentCollect", toJSONObject(map))
            // Logs the map after tracking under the literal tag "track", not under tag.
            Log.d("track", "DalbeLiaContentCollect $map")
        } catch (e: java.lang.Exception) {
            Log.e(tag, "Exception happens when postContentCollect $e")
        }
    }

    /**
     * 内容点赞埋点
     */
    fun postContentLike(id: String, type: Int, pageName: String, isLike: Boolean) {
        try {
            val map: MutableMap<String, Any> = HashMap()
            map["dalbelia_content_id"] = id
            map["dalbelia_content_type"] = getContentType(type)
            map["dalbelia_page_name"] = pageName
            if (isLike) {
                map["dalbelia_operate_type"] = "点赞"
            } else {
                map["dalbelia_operate_type"] = "取消点赞"
            }
            DogCat.track("DalbeLiaContentLike", toJSONObject(map))
        } catch (e: java.lang.Exception) {
            Log.e(tag, "Exception happens when postContentLike $e")
        }
    }

    /**
     * 内容评论埋点
     */
    fun postContentComment(id: String, type: Int, pageName: String, isSuccess: Boolean) {
        try {
            val map: MutableMap<String, Any> = HashMap()
            map["dalbelia_content_id"] = id
            map["dalbelia_content_type"] = getContentType(type)
            map["dalbelia_page_name"] = pageName
            // Stored as a Boolean, while the other content methods store only strings.
            map["dalbelia_is_success"] = isSuccess
            DogCat.track("DalbeLiaContentComment", toJSONObject(map))
        } catch (e: java.lang.Exception) {
            Log.e(tag, "Exception happens when postContentComment $e")
        }
    }

    /**
     * 内容分享埋点
     */
    fun postContentShare(id: String, type: Int, pageName: String, shareType: String) {
        // Maps the number through getContentType, so type 3 is reported as "原创文章".
        postContentShare2(id, getContentType(type), pageName, shareType)
    }

    /**
     * Takes the content type label as a string, so a caller can send any label, including one that
     * getContentType never produces.
     */
    fun postContentShare2(id: String, type: String, pageName: String, shareType: String) {
        Log.d("分享埋点", "postContentShare: 内容分享")
        try {
            val map: MutableMap<String, Any> = HashMap()
            map["dalbelia_content_id"] = id
            map["dalbelia_content_type"] = type
            map["dalbelia_page_name"] = pageName
            map["dalbelia_share_type"] = shareType
            DogCat.track("DalbeLiaContentShare", toJSONObject(map))
        } catch (e: java.lang.Exception) {
            Log.e(tag, "Exception happens when postContentShare $e")
        }
    }

    /**
     * 内容分享埋点
     */
    fun postContentShareWithCarSerialId(carSerialId: String, type: Int, pageName: String, shareType: String) {
        // Series-id variant of postContentShare2 that sends the same DalbeLiaContentShare event
        // with dalbelia_series_id in place of dalbelia_content_id.
        try {
            val map: MutableMap<String, Any> = HashMap()
            map["dalbelia_series_id"] = carSerialId
            map["dalbelia_content_type"] = getContentType(type)
            map["dalbelia_page_name"] = pageName
            map["dalbelia_share_type"] = shareType
            DogCat.track("DalbeLiaContentShare", toJSONObject(map))
            Log.d("分享埋点", "postContentShare: 内容分享222")
        } catch (e: java.lang.Exception) {
            Log.e(tag, "Exception happens when postContentShare $e")
        }
    }

    /**
     * 页面元素曝光埋点
     */
    fun trackPageElementExposure(viewId: String, pageName: String, carSerialId: String, elementName: String) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("dalbelia_element_name", elementName)  // 元素名称
            jsonObject.put("dalbelia_page_name", pageName)  // 页面名称
            // An empty carSerialId leaves dalbelia_series_id out of the event instead of sending
            // an empty value.
            if (carSerialId.isNotEmpty()) {
                jsonObject.put("dalbelia_series_id", carSerialId)  // 车系id
            }
            DogCat.track("DalbeLiaPageElementExposure", jsonObject)
        } catch (e: java.lang.Exception) {
            Log.e(tag, "Exception happens when trackPageElementExposure $e")
        }
    }

    /**
     * Gps信息埋点
     */
    fun trackGpsInfo(operateType: String, cityName: String, ipAddress: String) {
        // Builds the JSONObject directly instead of going through toJSONObject, so a failed put is
        // caught here and logged.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("dalbelia_operate_type", operateType)  // 操作类型
            jsonObject.put("dalbelia_city", cityName)  // 城市
            // An empty address leaves dalbelia_address out of the event.
            if (ipAddress.isNotEmpty()) {
                jsonObject.put("dalbelia_address", ipAddress)  // 地址
            }
            DogCat.track("DalbeLiaLocation", jsonObject)
        } catch (e: java.lang.Exception) {
            Log.e(tag, "Exception happens when DalbeLiaLocation $e")
        }
    }

    /**
     * Matches the constants declared below. For example, 11 gives "车系", and 13 or -1 falls through
     * to "其它".
     */
    fun getContentType(type: Int): String {
        return when (type) {
            CONTENT_TYPE_EXPERT_ARTICLE -> {
                "行家文章"
            }
            CONTENT_TYPE_EXPERT_VIDEO -> {
                "行家长视频"
            }
            CONTENT_TYPE_EXPERT_SHORT_VIDEO -> {
                "行家短视频"
            }
            CONTENT_TYPE_CMS_ARTICLE -> {
                "原创文章"
            }
            CONTENT_TYPE_LOCAL_VIDEO -> {
                "原创长视频"
            }
            CONTENT_TYPE_CAR_CIRCLE_BBS -> {
                "车友圈帖子"
            }
            CONTENT_TYPE_GREEN_VIDEO -> {
                "秒懂选车"
            }
            CONTENT_TYPE_EXPRESS_AGGREGATION -> {
                "快讯页"
            }
            CONTENT_TYPE_H5_WEB -> {
                "H5页面"
            }
            CONTENT_TYPE_EXPRESS_TOP -> {
                "快讯页-右上角分享"
            }
            CONTENT_TYPE_EXPRESS_SINGLE -> {
                "快讯页-单条快讯"
            }
            CONTENT_TYPE_CAR_SERIAL_PAGE -> {
                "车系"
            }
            CONTENT_TYPE_NEW_CAR_AGGREGATION -> {
                "新车上市内容聚合页"
            }
            else -> {
                "其它"
            }
        }
    }

    /**
     * These are the values callers pass as type to the content-action methods. They run without
     * gaps from 0 to 12, each with its own branch in getContentType.
     */
    const val CONTENT_TYPE_EXPERT_ARTICLE = 0 //行家文章
    const val CONTENT_TYPE_EXPERT_VIDEO = 1 //行家长视频
    const val CONTENT_TYPE_EXPERT_SHORT_VIDEO = 2 //行家短视频
    const val CONTENT_TYPE_CMS_ARTICLE = 3 //原创文章
    const val CONTENT_TYPE_LOCAL_VIDEO = 4 //原创长视频
    const val CONTENT_TYPE_CAR_CIRCLE_BBS = 5 //车友圈帖子
    const val CONTENT_TYPE_GREEN_VIDEO = 6 //秒懂选车
    const val CONTENT_TYPE_EXPRESS_AGGREGATION = 7 //聚合页面 快讯
    const val CONTENT_TYPE_H5_WEB = 8 //H5页面
    const val CONTENT_TYPE_EXPRESS_TOP = 9 //聚合页面-快讯 顶部
    const val CONTENT_TYPE_EXPRESS_SINGLE = 10 //聚合页面-快讯 单条
    const val CONTENT_TYPE_CAR_SERIAL_PAGE = 11 //车系
    const val CONTENT_TYPE_NEW_CAR_AGGREGATION = 12 //新车上市内容聚合页面
}
