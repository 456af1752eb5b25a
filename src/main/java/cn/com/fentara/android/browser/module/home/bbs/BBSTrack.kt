/*
 * Top-level tracking helpers that report a post like or unlike, and a click on an element in a
 * circle post's detail page, to analytics. The first catches any Exception and logs it, while the
 * second catches only JSONException and prints its stack trace.
 */
package cn.com.fentara.android.browser.module.home.bbs

import android.util.Log

import cn.com.fentara.android.browser.SensorsHelper
import cn.com.fentara.android.browser.arch.track.DogCat

import org.json.JSONException
import org.json.JSONObject

/**
 * @Description 点赞、取消点赞
 *
 * @param isLike true 点赞 false 取消点赞
 * @param pageName 页面来源
 */
fun trackLikeClick(tid: String, pageName: String, isLike: Boolean) {
    // Any exception from the analytics call is logged under the SensorsHelper tag and not
    // rethrown, so a like action does not fail because of tracking.
    try {
        SensorsHelper.postContentLike(tid,
                5,
                pageName,
                isLike)
    } catch (e: Exception) {
        Log.e("SensorsHelper", "Exception happens when track content like $e")
    }
}

/**
 * @Description 在圈子帖子详情点击各个模块功能的埋点
 *
 * @param elementName 点击元素
 */
fun trackElementClick(elementName: String) {
    try {
        val properties = JSONObject()
        properties.put("dalbelia_element_name", elementName)
        DogCat.trackClick("DalbeLiaCarCircleDetailElementClick", properties)
    } catch (e: JSONException) {
        e.printStackTrace()
    }

}
