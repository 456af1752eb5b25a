/*
 * Builds analytics events for the video screens and sends them by one of two paths. Simple events
 * go as string maps, with an eventName entry, through toSensorPost. The comment, play and
 * detail-view events instead build a JSONObject and pass the event name to DogCat.track. The
 * shared conversions, videoContentType and the 横向/竖向 form label, keep the content fields the same
 * across events. The JSON builders catch any exception and print it, so a failed put or track
 * never reaches the caller.
 */
package cn.com.fentara.android.video

import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.common.toSensorPost
import cn.com.fentara.android.video.data.VideoDetail
import cn.com.fentara.android.video.fragment.VideoDetailPlayViewModel
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.ceil

object VideoSensorHelper {

    /**
     * 用户点击Video上的某些操作
     * @param contentId 视频ID
     * @param contentType 视频类型 原创视频/太平洋号视频
     * @param contentForm 横向视频/竖向视频
     * @param contentName 视频名称
     * @param elementName 操作元素名称
     */
    private fun trackDalbeLiaVideoElementClick(
        contentId: String,
        contentType: String,
        contentForm: String,
        contentName: String,
        elementName: String
    ) {
        // The event name travels as an ordinary map entry next to the properties, unlike the
        // JSON-based methods below, which pass it to DogCat.track on its own.
        mapOf(
            "eventName" to "DalbeLiaVideoElementClick", // 操作事件
            "dalbelia_content_id" to contentId, // 内容ID
            "dalbelia_content_type" to contentType, // 内容类型
            "dalbelia_content_form" to contentForm, // 内容形态
            "dalbelia_content_name" to contentName, // 内容名称
            "dalbelia_element_name" to elementName, // 操作元素名称
        ).toSensorPost()
    }

    /**
     * 用户点击视频上的操作元素
     */
    fun trackDalbeLiaVideoElementClick(videoDetail: VideoDetail, isFull: Boolean, elementName: String) {
        // Full-screen playback is reported as a horizontal video and everything else as vertical;
        // an unrecognised type becomes an empty content type.
        trackDalbeLiaVideoElementClick(
            contentId = videoDetail.id.toString(),
            contentType = videoDetail.type.videoContentType(),
            contentForm = if (isFull) "横向视频" else "竖向视频",
            contentName = videoDetail.name,
            elementName = elementName
        )
    }


    /**
     * 用户操作分享行为
     */
    @JvmStatic
    @JvmOverloads
    fun contentShare(
        contentId: String = "",
        contentType: String = "",
        contentForm: String? = "",
        shareType: String = "",
        pageName: String? = ""
    ) {
        // The form and page name are left out of the map when null or blank, while the other
        // fields are always sent, even as their empty defaults.
        buildMap<String, String?> {
            this["eventName"] = "DalbeLiaContentShare"//操作事件
            this["dalbelia_content_id"] = contentId //内容ID
            this["dalbelia_content_type"] = contentType //内容类型
            if (!contentForm.isNullOrBlank()) {
                this["dalbelia_content_form"] = contentForm //内容形态
            }
            this["dalbelia_share_type"] = shareType //分享类型
            if (!pageName.isNullOrBlank()) {
                this["dalbelia_page_name"] = pageName //页面名称
            }
        }.toSensorPost()
    }

    /**
     * 用户操作收藏行为
     */
    fun contentCollect(
        contentId: String,
        contentType: String,
        pageName: String,
        operateType: String
    ) {
        mapOf(
            "eventName" to "DalbeLiaContentCollect", //操作事件
            "dalbelia_content_id" to contentId, //内容ID
            "dalbelia_content_type" to contentType, //内容类型
            "dalbelia_page_name" to pageName, //页面名称
            "dalbelia_operate_type" to operateType, //操作类型
        ).toSensorPost()
    }

    /**
     * 用户操作点赞行为
     */
    fun contentLike(
        contentId: String,
        contentType: String,
        pageName: String,
        operateType: String
    ) {
        mapOf(
            "eventName" to "DalbeLiaContentLike", //操作事件
            "dalbelia_content_id" to contentId, //内容ID
            "dalbelia_content_type" to contentType, //内容类型
            "dalbelia_page_name" to pageName, //页面名称
            "dalbelia_operate_type" to operateType, //操作类型
        ).toSensorPost()
    }

    /**
     * 用户操作评论行为
     */
    fun contentComment(
        contentId: String,
        contentType: String,
        pageName: String,
        operateType: String,
        isSuccess: Boolean
    ) {
        // Unlike like and collect, the comment event adds a boolean success flag and is sent
        // through DogCat.track with the event name passed separately.
        val jo = JSONObject()
        try {
            jo.put("dalbelia_content_id", contentId) //内容ID
            jo.put("dalbelia_content_type", contentType)
            jo.put("dalbelia_page_name", pageName)
            jo.put("dalbelia_operate_type", operateType)
            jo.put("dalbelia_is_success", isSuccess)
            DogCat.track("DalbeLiaContentComment", jo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    fun videoPlay(
        model: VideoDetail?,
        isFullScreen: Boolean,
        videoDuration: Long, //视频总时长 (毫秒)
        playDuration: Long, //播放时长 (毫秒)
        source: String,
        hasAi: Boolean,
        videoSpeed: Float,
        keepPlayDuration: Long // 播放时长
    ) {
        // No event is sent without a model or when the model's name is blank.
        val sensorsDataUtils = model ?: return
        if (sensorsDataUtils.name.isBlank()) {
            return
        }

        val jo = JSONObject()
        try {
            // The series ID list holds just this video's serialId.
            val array = JSONArray()
            array.put(sensorsDataUtils.serialId)
            jo.put(
                "dalbelia_content_id",
                sensorsDataUtils.id
            ) //内容ID
            jo.put("dalbelia_content_type", sensorsDataUtils.type.videoContentType())
            jo.put("dalbelia_content_name", sensorsDataUtils.name)
            // Milliseconds become whole seconds rounded up, e.g. 1500 ms gives 2 and 0 gives 0;
            // the takeIf turns any result that is not positive into 0.
            jo.put(
                "dalbelia_content_time",
                ceil(videoDuration / 1000f.toDouble()).toInt().takeIf { it > 0 } ?: 0) //视频总时长
            jo.put("dalbelia_content_form", if (isFullScreen) "横向视频" else "竖向视频") //内容形态
            jo.put("dalbelia_play_duration", ceil(playDuration / 1000f.toDouble()).toInt())
            jo.put("dalbelia_series_ids", array) //关联车系ID
            jo.put("dalbelia_source", source) //来源名
            jo.put("dalbelia_content_tag", if (hasAi) "1" else "0")

            jo.put("play_speed", videoSpeed)
            // The event duration here is the kept play time in rounded-up seconds, while
            // videoDetailView reports its duration in milliseconds.
            jo.put("\$event_duration", ceil(keepPlayDuration / 1000f.toDouble()).toInt())

            DogCat.track("DalbeLiaNewVideoPlay", jo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun videoDetailView(
        model: VideoDetailPlayViewModel,
        duration: Long,
        startTime: Long,
        source: String
    ) {
        // A start time of 0 is treated as no recorded view, so nothing is tracked.
        if (startTime == 0L) {
            return
        }
        val jo = JSONObject()
        try {
            val value = model.videoDetailFlow.value
            jo.put("dalbelia_content_id", value.id)
            jo.put("dalbelia_content_type", value.type.videoContentType())
            jo.put("dalbelia_content_name", value.name)
            // The video counts as vertical whenever the main view model or its state is missing.
            val isFull = model.mainViewModel?.viewState?.value?.isFullScreen == true
            jo.put("dalbelia_content_form", if (isFull) "横向视频" else "竖向视频")
            // Measured as the milliseconds elapsed from startTime to now.
            jo.put("\$event_duration", System.currentTimeMillis() - startTime)
            // The series ID goes as a plain string here, not as the JSON array that videoPlay
            // uses.
            jo.put("dalbelia_series_ids", value.serialId.toString())
            jo.put("dalbelia_source", source)
            DogCat.track("DalbeLiaVideoDetailView", jo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null channel or element name is put into the map as a null value.
     */
    fun trackDalbeLiaOriginalElementClick(channelName: String?, elementName: String?) {
        mapOf(
            "eventName" to "DalbeLiaOriginalElementClick", //事件名称
            "dalbelia_channel_name" to channelName, //频道名称
            "dalbelia_element_name" to elementName, //操作元素名称
        ).toSensorPost()
    }

    fun trackDalbeLiaIntelligentPageElementClick(elementName: String) {
        mapOf(
            "eventName" to "DalbeLiaIntelligentPageElementClick", //事件名称
            "dalbelia_element_name" to elementName, //操作元素名称
        ).toSensorPost()
    }

    /**
     * Full screen takes precedence; only outside full screen does the bottom sheet choose between
     * the detail page when expanded and the play page when collapsed.
     */
    fun getPageName(isFull: Boolean, isBottomSheetExpand: Boolean): String {
        return if (isFull) {
            "视频全屏播放页"
        } else {
            if (isBottomSheetExpand) "视频详情页" else "视频播放页"
        }
    }
}
