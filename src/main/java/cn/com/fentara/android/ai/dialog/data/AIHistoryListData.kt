package cn.com.fentara.android.ai.dialog.data

/**
 *     @desc : 返回历史纪录列表
 */
data class AIHistoryListData(
    var items: List<AIHistoryData>? = null,
    var total: Int? = null
)
