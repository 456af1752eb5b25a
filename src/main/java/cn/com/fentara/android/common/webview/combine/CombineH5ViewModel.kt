/*
 * Holds the page config and UI state as state flows for the H5 screen. The config comes from saved
 * state, init seeds loadUrl from its baseUrl, and callbacks update the title and load-finished
 * fields one at a time.
 */
package cn.com.fentara.android.common.webview.combine

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import cn.com.fentara.android.community.util.setState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CombineH5ViewModel(savedStateHandle: SavedStateHandle) :
    ViewModel() {
    /**
     * Construction throws if the saved state holds no "config" entry.
     */
    private val config = savedStateHandle.get<CombineH5Config>("config")!!
    private val _configFlow: MutableStateFlow<CombineH5Config> = MutableStateFlow(config)
    val configFlow = _configFlow.asStateFlow()


    private val _viewState: MutableStateFlow<H5UISate> = MutableStateFlow(H5UISate())
    val viewState: StateFlow<H5UISate>
        get() = _viewState.asStateFlow()

    init {
        _viewState.setState { copy(loadUrl = config.baseUrl) }
    }

    fun onTitle(title: String?) {
        _viewState.setState {
            copy(
                title = title
            )
        }
    }


    fun onFinish(finish: Boolean) {
        _viewState.setState {
            copy(loadFinish = finish)
        }
    }

}
