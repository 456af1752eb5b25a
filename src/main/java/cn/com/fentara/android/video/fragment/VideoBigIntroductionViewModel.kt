/*
 * Keeps the state of a video introduction screen and derives from it a paged stream of recommended
 * content. Each intent given to processIntent runs in viewModelScope and either loads the
 * introduction from VideoRepository or copies a new selection into the one MutableStateFlow. The
 * recommend flow reads that same state, so paging starts once a non-blank recommend year is set
 * and restarts when the year or filter ids change. The companion factory hands in the optional
 * share module, whose videoId chooses the starting year and episode.
 */
package cn.com.fentara.android.video.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.paging.PagingData
import androidx.paging.cachedIn
import cn.com.fentara.android.VideoRepository
import cn.com.fentara.android.common.widget.PageLoadingStatus
import cn.com.fentara.android.community.util.setState
import cn.com.fentara.android.video.data.VideoRecommendContent
import cn.com.fentara.android.video.share.VideoShareModule
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VideoBigIntroductionViewModel(private val videoShareModule: VideoShareModule?) : ViewModel() {

    /**
     * Written only inside this class; every change replaces the state with a copy, and uiState
     * exposes it read-only.
     */
    private val _uiState = MutableStateFlow(VideoBigIntroductionUiState())

    val uiState: StateFlow<VideoBigIntroductionUiState> = _uiState.asStateFlow()

    // Reloads the recommended content whenever the selected year or filters change.
    @OptIn(ExperimentalCoroutinesApi::class)
    val recommendContentFlow: Flow<PagingData<VideoRecommendContent>> =
        _uiState.mapNotNull { state ->
            Triple(
                state.selectRecommendYear?.year,
                state.selectFilterScenes.map { filterScene -> filterScene.tagId },
                state.selectFilterCarSerials.map { filterCarSerial -> filterCarSerial.carSerialId },
            )
        }.distinctUntilChanged()
            .filter{
                // Keys with a null or blank year are dropped, so no paging request is made before
                // a recommend year exists. Because the key holds only the year and id lists,
                // changes to other fields such as playingEpisode do not restart paging, while
                // flatMapLatest cancels the previous stream when the key changes.
                it.first.isNullOrBlank().not()
            }.flatMapLatest { triple ->
                (VideoRepository.videoRecommendContentFlow(
                    triple.first ?: "",
                    triple.second,
                    triple.third
                ))
            }.cachedIn(viewModelScope)

    /**
     * Sets Loading first, then either Fail when the repository returns null, or fills the whole
     * screen state in one copy.
     */
    private suspend fun getData() {
        _uiState.setState {
            copy(pageStatus = PageLoadingStatus.Loading(true))
        }
        val introduce = VideoRepository.getSmartDriveDetail()
        if (introduce == null) {
            _uiState.setState {
                copy(pageStatus = PageLoadingStatus.Fail())
            }
        } else {
            val videoId = videoShareModule?.param?.videoId
            // For example, if videoId is 12 and only the second year lists episode 12, that year
            // is chosen; when no episode matches, the first year is used.
            val selectedChooseableYear = introduce.yearEpisodes.firstOrNull { yearEpisode ->
                yearEpisode.episodes?.any { it.videoId == videoId?.toLong() } == true
            } ?: introduce.yearEpisodes.firstOrNull()
            // A year without episodes yields an empty list, so playingEpisode ends up null.
            val episodes = selectedChooseableYear?.episodes ?: emptyList()
            val videoEpisode = episodes.firstOrNull { videoEpisode ->
                videoEpisode.videoId == videoId?.toLong()
            } ?: episodes.firstOrNull()
            _uiState.setState {
                // The recommend year is always the first of yearRecommendContents, independent of
                // the playing episode's year; setting it is what starts the recommend flow.
                copy(
                    introduce = introduce,
                    playingEpisode = videoEpisode,
                    selectYear = selectedChooseableYear?.year,
                    selectRecommendYear = introduce.yearRecommendContents.firstOrNull(),
                    pageStatus = PageLoadingStatus.Success,
                )
            }
        }
    }


    fun processIntent(intent: VideoBigIntroductionIntent) {
        viewModelScope.launch {
            when (intent) {
                VideoBigIntroductionIntent.GetData -> getData()
                is VideoBigIntroductionIntent.ChooseEpisode -> _uiState.update {
                    it.copy(playingEpisode = intent.episode)
                }

                is VideoBigIntroductionIntent.ChooseYear -> _uiState.update {
                    it.copy(selectYear = intent.year)
                }

                is VideoBigIntroductionIntent.ChooseRecommendContentYear -> _uiState.update {
                    // Filters are cleared together with the year, so the recommend flow gets one
                    // new key instead of briefly reloading with the old year's filters.
                    it.copy(
                        selectRecommendYear = intent.year,
                        selectFilterScenes = emptyList(),
                        selectFilterCarSerials = emptyList(),
                    )
                }

                is VideoBigIntroductionIntent.UpdateSelectFilterScene -> _uiState.update {
                    it.copy(selectFilterScenes = intent.filterScenes)
                }

                is VideoBigIntroductionIntent.UpdateSelectFilterCarSerial -> _uiState.update {
                    it.copy(selectFilterCarSerials = intent.filterCarSerials)
                }

                else -> {}
            }
        }
    }

    companion object {
        @JvmStatic
        fun createViewModelFactory(videoShareModule: VideoShareModule?): ViewModelProvider.Factory {
            // Every view model this factory creates receives the same videoShareModule captured
            // here.
            val builder = InitializerViewModelFactoryBuilder()
            builder.addInitializer(VideoBigIntroductionViewModel::class) {
                VideoBigIntroductionViewModel(videoShareModule)
            }
            return builder.build()
        }
    }

}
