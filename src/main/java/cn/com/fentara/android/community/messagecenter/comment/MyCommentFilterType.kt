/*
 * Comment filter choices, each pairing a numeric value with a display label. from maps a value
 * back to its entry, and an unknown value such as 7 gives All.
 */
package cn.com.fentara.android.community.messagecenter.comment

enum class MyCommentFilterType(
        val value: Int,
        val text: String
) {
    All(0, "全部"),
    Community(1, "社区"),
    Original(2, "编辑原创"),
    Hj(3, "太平洋号");

    companion object {
        fun from(value: Int): MyCommentFilterType {
            values().forEach {
                if(it.value == value) {
                    return it
                }
            }
            return All
        }
    }
}
