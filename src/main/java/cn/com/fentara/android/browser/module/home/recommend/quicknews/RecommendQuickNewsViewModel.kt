/*
 * Exposes quick-news beans as read-only LiveData. The list is loaded once when the ViewModel is
 * constructed and again on each `load()` call.
 */
package cn.com.fentara.android.browser.module.home.recommend.quicknews

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RecommendQuickNewsViewModel : ViewModel() {
    private val _data: MutableLiveData<List<RecommendQuickNews.QuickNewsBean>> =
        MutableLiveData()
    val data: LiveData<List<RecommendQuickNews.QuickNewsBean>>
        get() = _data

    private val quickNewsRepo = RecommendQuickNewsRepository()
    lateinit var owner: LifecycleOwner

    init {
        load()
    }

    fun load() {
        quickNewsRepo.loadQuickNewsBean {
            // Each callback replaces the whole list, and LiveData gives the latest list to
            // observers that subscribe later.
            _data.value = it
        }
    }
}
