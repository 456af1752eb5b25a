/*
 * One work entry, used in both submit requests and info responses, with every field nullable.
 */
package cn.com.fentara.android.personal.works.data

data class WorkApiModel(
    val id: Long?,
    val link: String?,
    val imageList: List<String>?
)
