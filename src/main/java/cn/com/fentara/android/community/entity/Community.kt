/*
 * A community identified by id and name, with an optional icon URL, usable as a serializable
 * PostDetailRelation.
 */
package cn.com.fentara.android.community.entity

import java.io.Serializable

data class Community(
    override val id: Long,
    override val name: String,
    val iconUrl: String?,
) : PostDetailRelation, Serializable {
    /**
     * The display name is always the raw name.
     */
    override val showName: String
        get() = name
}
