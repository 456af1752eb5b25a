/*
 * Builds requests for live-room data and author follow state and sends them through the IOkHttps
 * client. Each result reaches the caller only through the handler passed in. The class holds no
 * state, so one instance can serve any number of callers. Methods that take a tag send through a
 * client obtained with that tag when the tag is non-null, and through the shared client otherwise.
 */
package com.pc.livelibrary

import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.common.location.LocationHelper

import com.pc.livelibrary.models.LiveAuthorFollowModel
import com.pc.livelibrary.models.LiveForSerialModel
import com.pc.livelibrary.models.LiveRoomAuthorMsgModel
import com.pc.livelibrary.models.LiveRoomInfoModel
import com.pc.utils.http.BaseHttpHandler
import com.pc.utils.http.IOkHttps

import java.util.HashMap

class LiveRepository {

    /**
     * 获取直播间信息
     */
    fun getRoomInfo(
        roomId: String,
        playId: String?,
        tag: Any?,
        handler: BaseHttpHandler<LiveRoomInfoModel>
    ) {
        val params: MutableMap<String, String> = HashMap()
        params["roomId"] = roomId
        val userId = AccountUtils.getUserId()
        params["accountId"] = userId
        // When playId is null the key is left out entirely, not sent as an empty value.
        if (playId != null) {
            params["playId"] = playId
        }
        // cityId comes from the city currently selected in LocationHelper.
        val cityIdStr = LocationHelper.getSelectedCityId(38)
        params["cityId"] = cityIdStr
        if (tag != null) {
            IOkHttps.getNewIns(tag).get(Urls.TCLIVE_ROOMINFO, params, handler)
        } else {
            IOkHttps.getIns().get(Urls.TCLIVE_ROOMINFO, params, handler)
        }
    }

    fun getLiveForSerialId(
        serialId: String,
        tag: Any?,
        handler: BaseHttpHandler<LiveForSerialModel>
    ) {
        val url: String =
            UrlBuilder
                .url(Urls.GET_LIVE_FOR_SERIALID)
                .param("serialId", serialId)
                .build()
        if (tag != null) {
            IOkHttps.getNewIns(tag).get(url, handler)
        } else {
            IOkHttps.getIns().get(url, handler)
        }
    }

    fun getIsFocus(userId: String, tag: Any?, handler: BaseHttpHandler<LiveAuthorFollowModel>) {
        val url: String = UrlBuilder.url(Urls.LIVE_IS_FOCUS).param("authorId", userId).build()
        if (tag != null) {
            IOkHttps.getNewIns(tag).get(url, handler)
        } else {
            IOkHttps.getIns().get(url, handler)
        }
    }

    fun follow(userId: String, isFocus: Int, handler: BaseHttpHandler<String>) {
        val url: String =
            if (isFocus == 1) Urls.AUTHORS_FOLLOW_URL else Urls.AUTHORS_UNFOLLOW_URL
        val params: MutableMap<String, Any> = HashMap()
        params["authorId"] = userId
        // This always uses the shared client, with no tag, and posts a JSON body whose only field
        // is authorId.
        IOkHttps.getIns()?.postJson(url, params, handler)
    }

    fun loadUserMsg(userId: String, handler: BaseHttpHandler<LiveRoomAuthorMsgModel>) {
        val url =
            UrlBuilder.url(Urls.AUTHORS_MSG_URL).param("authorIds", userId).build()
        IOkHttps.getIns().get(url, handler)
    }


}
