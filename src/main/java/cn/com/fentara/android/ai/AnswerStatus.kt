/*
 * Wraps an Int answer state: 0 normal, 1 stopped by the user, 2 network failure. Any other value
 * makes all three checks false, and text() returns an empty string.
 */
package cn.com.fentara.android.ai

/**
 * 回答状态，正常、网络异常、用户停止
 */
@JvmInline
value class AnswerStatus(val state: Int) {

    fun isNormal() = state == 0
    fun isUserIntercept() = state == 1
    fun isNetworkIntercept() = state == 2

    fun text() = when (state) {
        1 -> "您停止了本次回答"
        2 -> "加载失败，请重新再试"
        else -> ""
    }

    companion object {
        val Answer_Status_Normal = AnswerStatus(0)
        val Answer_Status_User_Intercept = AnswerStatus(1)
        val Answer_Status_Network_Intercept = AnswerStatus(2)
    }
}
