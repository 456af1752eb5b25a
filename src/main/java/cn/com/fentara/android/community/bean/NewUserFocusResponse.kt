package cn.com.fentara.android.community.bean

/**
 * 关注 / 取消关注用户接口的返回。成功要求 code 为 200 且 data.result 为 true。
 */
data class NewUserFocusResponse(
    val code: Int?,
    val message: String?,
    val data: FocusResult?
) {
    val isSuccess: Boolean
        get() = code == 200 && data?.result == true

    data class FocusResult(
        val result: Boolean?,
        val message: String?
    )
}
