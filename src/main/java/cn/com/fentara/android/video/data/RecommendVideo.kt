/*
 * Serializable record whose play count, comment count and duration are kept as strings, unlike the
 * Int counts in InteractionModel.
 */
package cn.com.fentara.android.video.data

import java.io.Serializable

data class RecommendVideo(
        val id: Long,
        val coverUrl: String,
        val title: String,
        val playCount: String,
        val commentCount: String,
        val duration: String,
        val appUrl: String
) : Serializable
