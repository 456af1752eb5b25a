/*
 * Keeps a list of recommended icon beans and exposes it read-only through `data`. Loading starts
 * in `init` and can be repeated with `load()`. Each repository callback replaces the whole list
 * that observers see.
 */
package cn.com.fentara.android.browser.module.home.recommend.icon

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RecommendIconViewModel : ViewModel() {

    var hasMiddleImage = false
    private val _data: MutableLiveData<List<RecommendIcons.RecommendIconBean>> = MutableLiveData()
    val data: LiveData<List<RecommendIcons.RecommendIconBean>>
        get() = _data

    val repoIcons = RecommendIconsRepository()
    lateinit var owner: LifecycleOwner

    init {
        load()
    }

    fun load() {
        repoIcons.loadIconBean {
            // Assigning `value` directly, unlike `postValue`, is allowed only on the main thread.
            _data.value = it
        }
    }

}
