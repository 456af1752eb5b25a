/*
 * Topic relation with defaulted fields, so @JvmOverloads gives Java callers shorter constructors.
 */
package cn.com.fentara.android.community.entity

import java.io.Serializable

/**
 * 话题
 */
data class Topic @JvmOverloads constructor(
    override val id: Long,
    override val name: String,
    val hot: String = "",
    val keyword: String = "",
    val summary: String = "",
    val isChose: Boolean? = null,//选择状态，null 表示未设置
    val chooseAble:Boolean = true,//是否可选
) : PostDetailRelation, Serializable {
    /**
     * Adds a leading hash, so the name "travel" shows as "#travel".
     */
    override val showName: String
        get() = "#$name"
}
