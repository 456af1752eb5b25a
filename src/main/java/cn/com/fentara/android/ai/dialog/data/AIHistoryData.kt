package cn.com.fentara.android.ai.dialog.data

import java.io.Serializable

/**
 *     @desc : 历史纪录item内容
 */
data class AIHistoryData(
    var chat_id: String? = null,
    var create_at: Long? = null,
    var id: Int? = null,
    var name: String? = null,
    var source: String? = null,
    var user_id: Int? = null
) : Serializable
