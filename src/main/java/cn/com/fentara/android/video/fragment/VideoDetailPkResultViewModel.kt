/*
 * Holds the state for a video head-to-head result screen. On creation it loads the available years
 * and car serials, then fetches results for the first two serials, exposing everything as one
 * StateFlow. Intents change the category or year, or swap one car.
 */
package cn.com.fentara.android.video.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.com.fentara.android.VideoRepository
import cn.com.fentara.android.common.widget.PageLoadingStatus
import cn.com.fentara.android.community.util.setState
import cn.com.fentara.android.video.data.VideoPkResultCarInfo
import cn.com.fentara.android.video.data.VideoStage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VideoDetailPkResultViewModel : ViewModel() {

    /**
     * Every change goes through setState with a copy; uiState is the read-only view.
     */
    private val _uiState = MutableStateFlow(VideoDetailPkResultUiState())
    val uiState: StateFlow<VideoDetailPkResultUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            getVideoPkResultList(null)
        }
    }

    /**
     * A null year lets the repository choose; a null list sets Fail and returns before any car is
     * fetched.
     */
    private suspend fun getVideoPkResultList(year: VideoStage?) {
        _uiState.setState {
            copy(pageState = PageLoadingStatus.Loading())
        }
        val pkList = VideoRepository.getPkList(year?.stage)
        if (pkList == null) {
            _uiState.setState {
                copy(pageState = PageLoadingStatus.Fail())
            }
            return
        }
        val years = pkList.years
        val models = pkList.filterCarSerials
        // Computed here but written only after the car results arrive, so the page stays Loading
        // through both requests.
        val pageStatus = if (years.isEmpty()) {
            PageLoadingStatus.NoData("暂无数据")
        } else {
            PageLoadingStatus.Success
        }
        _uiState.setState {
            copy(years = years, filterCarSerial = models)
        }
        // Compare the first two car serials of the selected (or first) year
        val carList = getCarPkResultList(
            listOfNotNull(
                models.getOrNull(0)?.carSerialId,
                models.getOrNull(1)?.carSerialId
            ), year?.stage ?: years.firstOrNull()?.stage
        )
        // Results map to sides by position: one result leaves rightCar null, none leaves both
        // null.
        val leftCar = carList.getOrNull(0)
        val rightCar = carList.getOrNull(1)
        _uiState.setState {
            copy(leftCar = leftCar, rightCar = rightCar, pageState = pageStatus)
        }
    }


    private suspend fun getCarPkResultList(
        videoId: List<Long>,
        year: String? = null
    ): List<VideoPkResultCarInfo> {
        return VideoRepository.getPkResult(videoId, year)
    }

    /**
     * State is read once before handling, so car swaps use the year selected at that moment.
     */
    fun processIntent(intent: VideoDetailPkResultIntent) = viewModelScope.launch {
        val oldState = uiState.value
        when (intent) {
            is VideoDetailPkResultIntent.UpdateSelectCate -> {
                _uiState.setState {
                    copy(hasSelectCate = intent.cate)
                }
            }

            is VideoDetailPkResultIntent.UpdateLeftCar -> {
                // An empty result keeps the current car; the right-side branch works the same way.
                getCarPkResultList(listOf(intent.carId), oldState.selectYear?.stage).firstOrNull()
                    ?.let { car ->
                        _uiState.setState {
                            copy(leftCar = car)
                        }
                    }
            }

            is VideoDetailPkResultIntent.UpdateRightCar -> {
                getCarPkResultList(listOf(intent.carId), oldState.selectYear?.stage).firstOrNull()
                    ?.let { car ->
                        _uiState.setState {
                            copy(rightCar = car)
                        }
                    }
            }

            is VideoDetailPkResultIntent.UpdateSelectYear -> {
                _uiState.setState {
                    copy(hasSelectYear = intent.year)
                }
                // Reloads serials and both cars for the chosen year, replacing any swapped cars.
                getVideoPkResultList(intent.year)
            }

            else -> {
            }
        }
    }
}
