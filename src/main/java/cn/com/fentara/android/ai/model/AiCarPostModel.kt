/*
 * Carries optional series, city, chat, message and group fields; only tag is non-null, defaulting
 * to empty.
 */
package cn.com.fentara.android.ai.model

data class AiCarPostModel(
    val sgId: Int? = null,
    val sgName: String? = null,
    var sgNames: List<String>? = null,
    val sgIds: List<Int?>? = null,
    val cityId: Int? = null,
    val chatId: String? = null,
    val msgId: String? = null,
    val type: Int? = null,
    val tag: String = "",
    val content: String? = null,
    val groupId: String? = null
)
