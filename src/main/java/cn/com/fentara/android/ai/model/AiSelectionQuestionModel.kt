/*
 * A user question message, always tagged Role_User; created_at defaults to construction time.
 */
package cn.com.fentara.android.ai.model

data class AiSelectionQuestionModel(
    val question:String,
    override val created_at: Long = System.currentTimeMillis(),
    override val groupId: String = "",
    val speakingId:String = "",
) : AiSelectionMessageModel(Role_User, groupId,created_at)
