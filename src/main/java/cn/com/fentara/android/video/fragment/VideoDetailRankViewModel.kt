/*
 * Loads year stages and car ranks into a StateFlow of VideoDetailRankUiState, starting with an
 * unfiltered load when the view model is created. An UpdateYear intent first records the chosen
 * stage and then reloads ranks for it. Each load sets a loading status, then either a failure
 * status or the fetched lists with a success or no-data status.
 */
package cn.com.fentara.android.video.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.com.fentara.android.VideoRepository
import cn.com.fentara.android.common.widget.PageLoadingStatus
import cn.com.fentara.android.community.util.setState
import cn.com.fentara.android.video.data.VideoStage
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VideoDetailRankViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(VideoDetailRankUiState())

    val uiState: StateFlow<VideoDetailRankUiState> = _uiState.asStateFlow()

    /**
     * Holds the latest load coroutine and is replaced on every intent, so the load it replaces can
     * be cancelled.
     */
    private var rankJob: Job? = null

    init {
        rankJob = viewModelScope.launch {
            getVideoCarRank(null)
        }
    }

    /**
     * A null year passes a null stage to the repository, which is what the initial load in init
     * does.
     */
    private suspend fun getVideoCarRank(year: VideoStage?) {
        _uiState.setState {
            copy(
                pageState = PageLoadingStatus.Loading(true)
            )
        }

        VideoRepository.getVideoCarRank(
            year = year?.stage
        ).apply {
            if (this == null) {
                _uiState.setState {
                    copy(
                        pageState = PageLoadingStatus.Fail(),
                    )
                }
            } else {
                // Emptiness is judged on yearLists only, so an empty modelList with years present
                // still counts as Success.
                val pageState = when {
                    yearLists.isEmpty() -> PageLoadingStatus.NoData("暂无数据")
                    else -> PageLoadingStatus.Success
                }
                _uiState.setState {
                    copy(
                        years = yearLists,
                        ranks = modelList,
                        pageState = pageState
                    )
                }
            }
        }
    }

    fun processIntent(intent: VideoDetailRankIntent): Job = viewModelScope.launch {
        when (intent) {
            is VideoDetailRankIntent.UpdateYear -> {
                _uiState.setState {
                    copy(
                        hasSelectYear = intent.year,
                    )
                }
                getVideoCarRank(intent.year)
            }
        }
    }.also {
        // This runs after the new job has been launched and cancels the previous load, so that
        // load's later result cannot overwrite the state for the newer year.
        rankJob?.cancel()
        rankJob = it
    }
}
