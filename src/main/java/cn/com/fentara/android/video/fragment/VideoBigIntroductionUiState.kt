/*
 * Holds the immutable state of the big-introduction screen: the loaded introduce data, the user's
 * selections and the page loading status. Each getter combines introduce with those selections on
 * every access and caches nothing. sceneList marks scenes as selected, and yearEpisodes marks the
 * playing episode. shortEpisodes and nextEpisode work only within the selected year.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.common.widget.PageLoadingStatus
import cn.com.fentara.android.video.data.VideoBigIntroduce
import cn.com.fentara.android.video.data.VideoEpisode
import cn.com.fentara.android.video.data.VideoFilterCarSerial
import cn.com.fentara.android.video.data.VideoFilterScene
import cn.com.fentara.android.video.data.VideoYearEpisode
import cn.com.fentara.android.video.data.VideoYearRecommendContent

data class VideoBigIntroductionUiState(
    val introduce: VideoBigIntroduce? = null,
    val playingEpisode: VideoEpisode? = null,
    val selectYear: String? = null,
    val selectRecommendYear: VideoYearRecommendContent? = null,
    val selectFilterCarSerials: List<VideoFilterCarSerial> = emptyList(),
    val selectFilterScenes: List<VideoFilterScene> = emptyList(),
    val pageStatus: PageLoadingStatus = PageLoadingStatus.IDLE,
) {

    /**
     * 年份Tab
     */
    val yearRecommendContents: List<VideoYearRecommendContent>
        get() {
            return introduce?.yearRecommendContents.orEmpty()
        }

    /**
     * 选中年份下的车型
     */
    val selectYearSerialList: List<VideoFilterCarSerial>
        get() {
            return selectRecommendYear?.serials.orEmpty()
        }

    /**
     * 场景数据
     */
    val sceneList: List<VideoFilterScene>
        get() {
            val scenes = selectRecommendYear?.scenes.orEmpty()
            return scenes.map {
                // A scene counts as selected when any selected filter scene matches it by
                // isSameContent rather than by reference, so repeated entries in
                // selectFilterScenes change nothing.
                val selectSceneData = selectFilterScenes.find { filterScene ->
                    filterScene.isSameContent(it)
                }
                it.copy(
                    isSelected = selectSceneData != null
                )
            }
        }

    /**
     * 当前年份剧集
     */
    val curYearEpisode: VideoYearEpisode?
        get() {
            val list = introduce?.yearEpisodes.orEmpty()
            // Returns null when introduce is absent or no year equals selectYear.
            return list.firstOrNull {
                it.year == selectYear
            }
        }

    /**
     * 全部年份的剧集
     */
    val yearEpisodes: List<VideoYearEpisode>
        get() {
            val list = introduce?.yearEpisodes.orEmpty()
            // Every episode whose videoId equals the playing episode's videoId gets isPlaying set,
            // and all others are cleared.
            return list.map { year ->
                val episodes = year.episodes.map { episode ->
                    episode.copy(
                        isPlaying = playingEpisode?.videoId == episode.videoId,
                    )
                }
                year.copy(episodes = episodes)
            }
        }

    /**
     * 选中年份的短剧序列
     */
    val shortEpisodes: List<VideoEpisode>
        get() {
            // Built from yearEpisodes, so the returned episodes already carry their isPlaying
            // flags.
            return yearEpisodes.find { it.year == selectYear }?.episodes.orEmpty()
        }

    /**
     * 下一集
     */
    fun nextEpisode(): VideoEpisode? {
        // For example, with 5 episodes and the playing one at index 2, the result is index 3. At
        // the last index, the playing episode itself is returned. If no episode matches, -1
        // becomes 0, which is the first episode. For an empty list, -1 equals lastIndex and the
        // result is null.
        var index = shortEpisodes.indexOfFirst {
            it.videoId == playingEpisode?.videoId
        }
        if (index != shortEpisodes.lastIndex) {
            index += 1
        }
        return shortEpisodes.getOrNull(index)
    }
}
