/*
 * Sends a click tracking event for an expert content item, built as a JSON object with content
 * type, id, author id, series ids and a tab name chosen by position.
 */
@file:JvmName("ExpertSubjectAllItemFragmentKt")

package cn.com.fentara.android.browser.module.library.expert.expertsubject.ui

import android.util.Log

import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.module.library.expert.expertsubject.entity.ExpertSubjectAllBean
import cn.com.fentara.android.common.toJSONObject

import org.json.JSONArray

/**
 * Shared tab index that holders pass to clickPostSensor as position.
 */
var pagerPosition = 0
fun clickPostSensor(it: ExpertSubjectAllBean.ArticleListDTO, position: Int = 0) {

    Log.e("ST--->点击的位置", position.toString())
    val SensorsPro =
        mapOf(
            "dalbelia_content_type" to when (it.type) {
                // Types 19 and 22 get their own labels; any other type gets the third.
                19 -> "行家文章"
                22 -> "行家视频"
                else -> "行家小视频"
            },
            "dalbelia_content_id" to it.id.toString(),
            "dalbelia_author_Id" to authorId,
            "dalbelia_series_ids" to JSONArray(mutableListOf<String>().also { ll ->
                it.articleBrandSerialList?.forEach {
                    ll.add(it.serialId.toString())
                }
            }),
            "tab_name" to when (position) {
                // Indexes 0 to 2 map to fixed tab names; any other index gets the last.
                0 -> "全部"
                1 -> "文章"
                2 -> "视频"
                else -> "短视频"
            }
        ).toJSONObject()
    DogCat.trackClick("DalbeLiaWriterHomeContentClick", SensorsPro)
}
