/*
 * Serializable post-detail relation pairing an id and name with an icon resource.
 */
package cn.com.fentara.android.community.entity

import java.io.Serializable

/**
 * 标签扩展关系标签
 */
data class ExpandOrCollapse(
    override val id: Long,
    override val name: String,
    val iconResId: Int,
) : PostDetailRelation, Serializable {
    /**
     * Displays the name unchanged.
     */
    override val showName: String
        get() = name
}
