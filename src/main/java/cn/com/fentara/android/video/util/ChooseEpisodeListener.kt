/*
 * A single-method callback, usable as a lambda, that receives the chosen episode.
 */
package cn.com.fentara.android.video.util

import cn.com.fentara.android.video.data.VideoEpisode

fun interface ChooseEpisodeListener {
    fun onChooseEpisode(episode: VideoEpisode)
}
