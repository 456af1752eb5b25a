/*
 * Result of creating an AI chat: four nullable strings with no defaults.
 */
package cn.com.fentara.android.ai.model

data class CreateAiChatResultModel(
    val id: String?, val user_id: String?, val name: String?, val source: String?
)
