/*
 * Holds immutable screen state; for example, totalAt = 3 produces "累计收到 3 条@".
 */
package cn.com.fentara.android.community.messagecenter.at

data class MyAtUiState(
    /** @等信息总数 */
    private val totalAt: Int = 0,
) {
    val showTotalText: String
        get() = "累计收到 $totalAt 条@"
}
