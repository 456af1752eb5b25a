/*
 * Serializable record with non-null fields, built from VideoApiModel.RecommendSgInfo by
 * asRecommendSgInfoModel.
 */
package cn.com.fentara.android.video.data

import java.io.Serializable

data class RecommendSgInfoModel(
        val id: Int,
        val name: String,
        val baiPic: String,
        val touPic: String,
        val sgPriceStr: String,
        val url: String
) : Serializable
