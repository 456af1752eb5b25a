/*
 * Holds one search result with a nested cover image and extra info; all three classes are
 * Serializable, because serializing the outer object requires that.
 */
package cn.com.fentara.android.ai.model

import java.io.Serializable

/**
 * 知答-搜索结果
 */
class SearchPlusResultModel (
    val url: String?,
    val logo_url: String?,
    val site_name: String?,
    val title: String?,
    val summary: String?,
    val publish_time: Long?,
    val cover_image: CoverImage?,
    val extra: Extra?
) : Serializable{
    data class Extra(
        val rel_info: String?,
        val freshness_info: String?,
        val auth_info: String?,
        val final_ref: String?
    ) : Serializable
    /**
     * Nullable width and height let an unknown size stay null rather than zero.
     */
    data class CoverImage(
        val url: String?,
        val width: Int?,
        val height: Int?
    ) : Serializable
}
