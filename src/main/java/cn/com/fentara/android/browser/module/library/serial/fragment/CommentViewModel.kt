/*
 * Fetches comment tab data for a serial and publishes it as a read-only StateFlow of
 * CommentUiState. loadCommentDetail sets the status to Loading and fetches in viewModelScope using
 * the selected city. It rebuilds the data with the serial id and name, then stores it with status
 * Loaded.
 */
package cn.com.fentara.android.browser.module.library.serial.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.com.fentara.android.browser.module.library.serial.CarSerialRepository
import cn.com.fentara.android.common.location.LocationHelper
import cn.com.fentara.android.community.util.setState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CommentViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(CommentUiState())
    /**
     * Each access returns a read-only wrapper, so collectors cannot change the state.
     */
    val uiState: StateFlow<CommentUiState>
        get() = _uiState.asStateFlow()

    private val carSerialRepository = CarSerialRepository()

    /**
     * 加载基本参数
     */
    fun loadCommentDetail(serialId: String, serialName: String? = null) {
        _uiState.setState { copy(loadStatus = Loading) }
        viewModelScope.launch {
            val commentTabListModel = carSerialRepository.getCommentDetail(
                serialId,
                LocationHelper.getSelectedCityId(195)
            )
            _uiState.setState {
                commentTabListModel?.isSuccess()
                // If the response or its data is null, the list becomes null and the status is
                // still Loaded.
                val commentTabModel = commentTabListModel?.data?.reBuild(serialId, serialName)
                // The positional arguments fill commentTabListModel and then loadStatus.
                copy(commentTabModel, Loaded)
            }
        }
    }
}
