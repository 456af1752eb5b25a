package cn.com.fentara.android.community.data.request

/**
 * 拉取@我的列表入参
 */
data class GetMyAtListBody(
    val pageNo: Int?,
    val pageSize: Int?,
    val accountId: String?,
    val type: Int?
)
