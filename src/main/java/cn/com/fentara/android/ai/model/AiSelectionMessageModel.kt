/*
 * Sealed base for chat messages, carrying role, group and creation time.
 */
package cn.com.fentara.android.ai.model

sealed class AiSelectionMessageModel(
    val role: String,
    open val groupId: String,
    open val created_at: Long
)
