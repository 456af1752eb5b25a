@file:JvmName("RongYunMessageUtil")

package cn.com.fentara.android.common.rongyun

import android.text.SpannableString
import android.widget.TextView

import cn.com.fentara.android.community.data.JavaCallback

import io.rong.calllib.message.CallSTerminateMessage
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import io.rong.message.ImageMessage
import io.rong.message.TextMessage

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONObject

/**
 * Counts unread messages in private conversations only. A null count and any SDK error are both
 * reported as 0.
 */
internal fun getRongYunUnreadCount(callback: JavaCallback<in Int>) {
    RongIMClient.getInstance()
        .getUnreadCount(object : RongIMClient.ResultCallback<Int?>() {
            override fun onSuccess(t: Int?) {
                callback.call(t ?: 0)
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                callback.call(0)
            }
        }, Conversation.ConversationType.PRIVATE)
}

/**
 * Resumes exactly once, because the callback always gets a value, 0 on error. A resume after
 * cancellation is ignored.
 */
suspend fun getRongYunUnreadCount(): Int {
    val count =
        suspendCancellableCoroutine<Int> { continuation ->
            getRongYunUnreadCount(object : JavaCallback<Int> {
                override fun call(t: Int) {
                    continuation.resume(t)
                }
            })
        }
    return count
}

/**
 * 融云系统消息，转化为中心消息列表显示文本
 */
fun MessageContent.messageCenter2CharSequence(textView: TextView): CharSequence {
    return when (this) {
        is TextMessage -> {
            // A text message with null content shows as empty text.
            val text = this.content ?: return ""
            val content: CharSequence = RongIMSmileyParser.replace(textView.context, text, textView)
            content
        }
        is ImageMessage -> {
            "[图片]"
        }
        else -> {
            "未知消息"
        }
    }
}

/**
 * 适用于新的客服系统
 * 融云系统消息，转化为客服消息列表显示文本
 */
fun MessageContent.salesMessage2CharSequence(textView: TextView): CharSequence {
    return when (this) {
        is TextMessage -> {
            val text = this.content ?: return ""
            // Two fixed agent phrases are replaced with shorter preview text.
            if (text == "为更好地联系，方便提供一下电话号码吗？") {
                "为了方便和您沟通……"
            } else if (text == "对我的服务还满意吗？您的支持是我最大的前进动力！") {
                "您对我的服务满意吗？"
            } else if (text.startsWith("{")) {
                // Text starting with "{" is read as a JSON card. A parse failure or an unknown
                // type shows "未知消息", and missing keys give empty strings.
                try {
                    val jsonObject = JSONObject(text)
                    when (jsonObject.optString("type")) {
                        "serial" -> {
                            jsonObject.optString("serialName") + "," + jsonObject.optString("serialPrice")
                        }
                        "zxcx" -> {
                            jsonObject.optString("modelName") + "," + MessageUtils.addUnitForPrice(
                                jsonObject.optString("dealerPrice")
                            )
                        }
                        "smallVideo" -> {
                            "[视频]"
                        }
                        else -> {
                            "未知消息"
                        }
                    }
                } catch (ex: Throwable) {
                    "未知消息"
                }
            } else {
                val spannable = SpannableString.valueOf(text)
                val content = RongIMSmileyParser.replace(textView.context, spannable, textView)
                content
            }
        }
        is ImageMessage -> {
            "[图片]"
        }
        is CallSTerminateMessage -> {
            "[语音通话]"
        }
        else -> {
            "未知消息"
        }
    }
}

/**
 * Badge text is capped: 100 gives "99+", 99 stays "99".
 */
fun Int.unReadCountFormat(): String {
    return if (this > 99) {
        "99+"
    } else {
        this.toString()
    }
}
