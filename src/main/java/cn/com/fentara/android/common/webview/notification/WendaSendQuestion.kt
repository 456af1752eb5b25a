/*
 * Parses the wendaSendQuestion payload into a WendaSendQuestionModel, registered in
 * PostActionHandler under the KEY it passes to BasePostNotification.
 */
package cn.com.fentara.android.common.webview.notification

import android.content.Context
import com.pc.utils.json.JsonUtil

/**
 * Desc  wendaSendQuestion
 */
internal class WendaSendQuestion : BasePostNotification(KEY) {

    companion object {

        const val KEY = "wendaSendQuestion"
    }

    override fun handle(context: Context, data: String): WendaSendQuestionModel {
        // The result comes only from data, read as JSON by JsonUtil.
        return JsonUtil.fromJson(data, WendaSendQuestionModel::class.java)
    }
}
