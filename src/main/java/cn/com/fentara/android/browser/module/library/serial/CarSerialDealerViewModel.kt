/*
 * Fetches dealers for a city and a serial or model, and exposes them sorted by a chosen category.
 * getCarDealer collects the repository flow into _carDealerBean. A MediatorLiveData watches both
 * that bean and _dealerCategory. Whichever one changes reruns applyFilter with the other's current
 * value, which adds distances, sorts the list and posts the result to dealers.
 */
package cn.com.fentara.android.browser.module.library.serial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.com.fentara.android.browser.model.CarSerialDealer
import cn.com.fentara.android.browser.model.CarSerialDealerBean
import cn.com.fentara.android.browser.module.dealer.DealerCategory
import cn.com.fentara.android.browser.module.dealer.DealerHelper
import cn.com.fentara.android.browser.module.dealer.DealerRepository
import cn.com.fentara.android.browser.module.dealer.comparator.DisComparator
import cn.com.fentara.android.browser.module.dealer.comparator.DiscountComparator
import cn.com.fentara.android.browser.module.dealer.comparator.ScoreComparator

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class CarSerialDealerViewModel : ViewModel() {

    private val _carDealerBean = MutableLiveData<CarSerialDealerBean>()
    private val _dealerCategory = MutableLiveData<DealerCategory>(DealerCategory.General)
    private val _dealers = MediatorLiveData<List<CarSerialDealer>>()
    val carDealer: LiveData<CarSerialDealerBean>
        get() = _carDealerBean
    val dealerCategory: LiveData<DealerCategory>
        get() = _dealerCategory
    val dealers:LiveData<List<CarSerialDealer>>
        get() = _dealers

    private val repository = DealerRepository()
    private var dealerJob: Job? = null

    init {
        _dealers.addSource(_carDealerBean) { data ->
            data?.let {
                // A bean with null dealers still posts an empty list rather than leaving the old
                // one in place.
                val list = it.dealers ?: emptyList()
                val category = _dealerCategory.value ?: DealerCategory.General
                applyFilter(list, category)
            }
        }
        // The category starts as General, so this source can fire before any bean has loaded. In
        // that case the null check below skips filtering until dealers arrive.
        _dealers.addSource(_dealerCategory) {
            val value = _carDealerBean.value?.dealers?.toList()
            value?.let { data->
                applyFilter(data,
                    it
                )
            }
        }
    }

    fun getCarDealer(cityId: String,catSerialId:String? = "",carModelId:String? = ""){
        dealerJob?.cancel()
        dealerJob = viewModelScope.launch {
            // collectLatest cancels handling of an older emission when a newer one arrives;
            // a new call cancels the previous call's collector.
            repository.getCarSerialDealerFlow(cityId,catSerialId,carModelId).collectLatest {
                _carDealerBean.postValue(it)
            }
        }
    }

    /**
     * General keeps the repository order after injectDistance, while the other categories sort
     * with their comparator. postValue delivers the list on the main thread later, and if several
     * posts happen before delivery, only the last list is seen.
     */
    private fun applyFilter(dealers: List<CarSerialDealer>, dealerCategory: DealerCategory) {
        val dealersWithDis = DealerHelper.injectDistance(dealers)
        val sortedDealers =
        when(dealerCategory) {
            DealerCategory.General -> dealersWithDis
            DealerCategory.DistanceFirst -> dealersWithDis.sortedWith(DisComparator())
            DealerCategory.DiscountFirst -> dealersWithDis.sortedWith(DiscountComparator())
            DealerCategory.ScoreFirst -> dealersWithDis.sortedWith(ScoreComparator())
        }
        _dealers.postValue(sortedDealers)
    }

    /**
     * Posting the category triggers the mediator source above, so the current dealers are sorted
     * again without a new request.
     */
    fun updateCategory(category:DealerCategory){
        _dealerCategory.postValue(category)
    }
}
