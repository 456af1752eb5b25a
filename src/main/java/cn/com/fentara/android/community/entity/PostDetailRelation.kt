/*
 * Serializable contract giving each post-detail relation an id, a display name and a plain name.
 */
package cn.com.fentara.android.community.entity

import java.io.Serializable

/**
 * 帖子详情的关联对象
 */
interface PostDetailRelation : Serializable {
    /**
     * 唯一标识
     */
    val id: Long

    /**
     * 用于显示的名称
     */
    val showName: String

    val name: String
}
