package cn.com.fentara.android.ai.model

/**
 * 历史会话消息
 */
data class AiChatMessageModel(
    val id: String?,

    val group_id: String?,

    // 创建时间戳ms
    val created_at: Long?,

    // 角色问：user 答：assistant
    val role: String?,

    // 角色问：文本 答：answer内容
    val content: String?,

    // 角色问：旧版JSON  答：详情
    val more: More?
) {
    /**
     * Every field is nullable; question fields apply when role is user, answer fields when role is
     * assistant.
     */
    data class More(
        // 问：搜索列表
        val search_records: List<SearchPlusResultModel>?,

        // 问：意图分析卡片内容
        val intention_result: IntentionResultModel?,

        // 答：思考内容
        val thinking: String?,

        // 答：思考中标题
        val thinking_summary: String?,

        // 答：分析中标题
        val search_summary: String?,

        // 答：状态详情
        val status: String?
    )
}
