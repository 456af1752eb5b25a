/*
 * Carries red-envelope list counts, links, invite text, optional records for today and a request
 * time that can be reassigned.
 */
package cn.com.fentara.android.ai.model

data class AiRedEnvelopeListModel(
    val leftAskNum: Int,
    val total: Int,
    val popupUrl: String,
    val activityUrl: String,
    val activityName: String,
    val inviteMsg: String,
    val leftRecordNum: Int?,
    val todayRecords: List<AiRedEnvelopeListItem>?,
    var requestTime: Long,
    val floatWindowIcon: String?
) {
    /**
     * A null leftRecordNum reads as 0.
     */
    val giftGetSize: Int
        get() = leftRecordNum ?: 0
}
