/*
 * Holds the car info dialog state, seeded from the "extra_param" entry of the SavedStateHandle. On
 * creation it loads photos for the parameter's sgIds when there are any. Photos and the selected
 * index change only through setState copies, and the UI reads them from viewState.
 */
package cn.com.fentara.android.ai.dialog.model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.com.fentara.android.ai.AiCarSelectionRepository
import cn.com.fentara.android.ai.model.AiSgPicResultModel
import cn.com.fentara.android.community.util.setState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AIChooseInfoViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val _viewState: MutableStateFlow<AIChooseInfoUIState> =
        MutableStateFlow(AIChooseInfoUIState(savedStateHandle.get("extra_param")))

    val viewState: StateFlow<AIChooseInfoUIState> = _viewState.asStateFlow()
    init {
        viewModelScope.launch {
            // When no sgIds were passed, the load is skipped and images stays empty.
            if (!_viewState.value.hasImage) return@launch

            val images = getSgPics()
            _viewState.setState {
                copy(images = images)
            }
        }
    }

    fun updateIndex(index: Int) {
        _viewState.setState {
            copy(index = index)
        }
    }


    /**
     * Returns an empty list when param or sgIds is missing or when the repository call throws, so
     * the init block never receives an exception from the fetch.
     */
    private suspend fun getSgPics() : List<AiSgPicResultModel.Photo> {
        val param = _viewState.value.param ?: return emptyList()
        return runCatching {
            if (param.sgIds.isNullOrEmpty()) return emptyList()
            AiCarSelectionRepository.getSgPics(param.sgIds)
        }.getOrDefault(emptyList())
    }
}
