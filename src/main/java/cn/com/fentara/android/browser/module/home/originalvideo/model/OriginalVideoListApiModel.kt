/*
 * Holds a smartDriveColumn entry plus other columns, exposed read-only through mList.
 */
package cn.com.fentara.android.browser.module.home.originalvideo.model

data class OriginalVideoListApiModel(
    var smartDriveColumn: OriginalVideoModel? = OriginalVideoModel(),
    private val otherColumnList: List<OriginalVideoModel>? = emptyList()
) {
    val mList: List<OriginalVideoModel>?
        get() = otherColumnList

    /**
     * A null or empty list counts as empty; smartDriveColumn is ignored.
     */
    fun isEmpty(): Boolean {
        return mList.isNullOrEmpty()
    }

}
