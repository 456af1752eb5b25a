/*
 * Like content filter with a numeric value and a display label; from() maps unknown values to All.
 */
package cn.com.fentara.android.community.messagecenter.like

enum class MyLikeType(val value: Int, val text: String) {
    All(0, "全部"),
    Post(1, "动态"),
    Comment(2, "评论");

    companion object {
        fun from(value: Int): MyLikeType = entries.firstOrNull { it.value == value } ?: All
    }
}
