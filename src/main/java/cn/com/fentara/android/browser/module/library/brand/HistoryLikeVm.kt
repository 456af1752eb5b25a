/*
 * Exposes the locally stored serial history as LiveData, loading it once at construction and again
 * on each load call.
 */
package cn.com.fentara.android.browser.module.library.brand

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HistoryLikeVm : ViewModel() {
    private val _data = MutableLiveData<List<DisplayHistoryLike.SerialsBean>>()
    val data: LiveData<List<DisplayHistoryLike.SerialsBean>>
        get() = _data

    private val history = HistoryLikeRepository()

    init {
        load()
    }

    fun load() {
        history.historyFromLocal {
            // Setting value directly works because the callback runs synchronously, so load must
            // be called on the main thread.
            _data.value = it
        }
    }
}
