/*
 * Immutable hot-topic record with non-null fields, Serializable so it can travel inside Java
 * serialization.
 */
package cn.com.fentara.android.video.data

import java.io.Serializable

data class HotTopicModel(
        val id: String,
        val title: String,
        val hot: Int,
        val tag: String,
        val tagPic: String,
        val hotUrl: String,
        val appUrl: String
) : Serializable
