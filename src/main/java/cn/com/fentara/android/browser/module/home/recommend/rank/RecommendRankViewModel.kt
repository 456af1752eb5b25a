/*
 * Exposes one list of car rank beans as read-only LiveData, fetched from the repository by an
 * integer type.
 */
package cn.com.fentara.android.browser.module.home.recommend.rank

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RecommendRankViewModel : ViewModel() {

    private val _data: MutableLiveData<List<RecommendCarRanks.CarRankBean>> = MutableLiveData()
    val data: LiveData<List<RecommendCarRanks.CarRankBean>>
        get() = _data

    val repoRanks = RecommendRanksRepository()
    lateinit var owner: LifecycleOwner

    init {
        // Construction loads type 0, so `data` starts filling before any caller chooses a type.
        load(0)
    }

    fun load(type: Int) {
        repoRanks.loadRankBean(type) {
            // Every load writes to the same LiveData, so observers see whichever callback ran
            // last.
            _data.value = it
        }
    }
}
