package cn.com.fentara.android.personal.apply.data

/**
 * 说明：标签
 */
data class ApplyTag(
    val tagId: Int,
    val tagName: String,
    val isSelected: Boolean = false,
    val canSelect: Boolean = true
)
