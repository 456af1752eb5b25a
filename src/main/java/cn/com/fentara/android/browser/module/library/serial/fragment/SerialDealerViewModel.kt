/*
 * Loads the dealers that sell one car serial in a city and turns them into LiveData ready for
 * display. getData starts a repository flow, and each emitted bean goes through handleBean, which
 * sets the status and may fetch nearest dealers either as a fallback or as an extra list.
 * MediatorLiveData sources combine the current dealer list with the chosen category and expansion
 * flag through applyFilter, so changing any one of them re-sorts and re-truncates the list.
 * Compete serials are published only when the serial has no dealers of its own.
 */
package cn.com.fentara.android.browser.module.library.serial.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import cn.com.fentara.android.browser.model.CarSerialDealer
import cn.com.fentara.android.browser.model.CarSerialDealerBean
import cn.com.fentara.android.browser.module.dealer.DealerCategory
import cn.com.fentara.android.browser.module.dealer.DealerHelper
import cn.com.fentara.android.browser.module.dealer.DealerRepository
import cn.com.fentara.android.browser.module.dealer.comparator.DisComparator
import cn.com.fentara.android.browser.module.dealer.comparator.DiscountComparator
import cn.com.fentara.android.browser.module.dealer.comparator.ScoreComparator
import cn.com.fentara.android.browser.module.library.compete.model.CarCompeteModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SerialDealerViewModel : ViewModel() {

    /**
     * Holds the running load so that a new getData call can cancel the previous one.
     */
    private var dataJob: Job? = null
    private val _carDealerBean = MutableLiveData<CarSerialDealerBean>()
    val carDealerBean: LiveData<CarSerialDealerBean> = _carDealerBean

    private val repository: DealerRepository = DealerRepository()

    private val _nearDealerList = MutableLiveData(emptyList<CarSerialDealer>())
    /**
     * The getter builds a new mapped LiveData on every access, so a caller should observe a single
     * reference rather than reading the property again.
     */
    val nearDealerList get() = _nearDealerList.map { DealerHelper.injectDistance(it) }

    private val _dealers = MediatorLiveData<List<CarSerialDealer>>()
    val dealers: LiveData<List<CarSerialDealer>> = _dealers

    private val _status = MutableLiveData<SerialDealerStatus>(SerialDealerStatus.Loading)
    val status: LiveData<SerialDealerStatus> = _status

    private val _dealerCategory = MutableLiveData(DealerCategory.General)
    val dealerCategory: LiveData<DealerCategory> = _dealerCategory

    /**
     * null means no expansion state has been set and true shows every dealer. applyFilter cuts the
     * list to five for both null and false.
     */
    private val _expanded = MutableLiveData<Boolean?>(null)
    val expanded: LiveData<Boolean?> = _expanded

    private val _competeSerials = MediatorLiveData<List<CarCompeteModel>>()
    val competeSerials: LiveData<List<CarCompeteModel>> = _competeSerials

    init {
        // The bean's own dealers take priority and are filtered only when there is at least one.
        _dealers.addSource(_carDealerBean) { carSerialDealerBean ->
            val dealer = carSerialDealerBean?.dealers ?: emptyList()
            if (dealer.isNotEmpty()) {
                val category = _dealerCategory.value ?: DealerCategory.General
                applyFilter(dealer, category, _expanded.value)
            }
        }
        // The nearby list drives _dealers only while the bean has no dealers, so the extra list
        // from getRecommendList never replaces the bean's own dealers.
        _dealers.addSource(_nearDealerList) {
            val dealers = _carDealerBean.value?.dealers
            if (dealers.isNullOrEmpty()) {
                val category = _dealerCategory.value ?: DealerCategory.General
                applyFilter(it, category, _expanded.value)
            }
        }
        // A category change re-sorts whichever list getCurrentDealerList chooses.
        _dealers.addSource(_dealerCategory) { category ->
            val currentDealerList = getCurrentDealerList()
            if (currentDealerList != null) {

                applyFilter(currentDealerList, category, _expanded.value)
            }
        }
        _dealers.addSource(_expanded) { isExpanded ->
            val currentDealerList = getCurrentDealerList()
            if (currentDealerList != null) {
                val category = _dealerCategory.value ?: DealerCategory.General
                applyFilter(currentDealerList, category, isExpanded)

            }
        }

        // The compete list depends on both the bean and the status, so a change to either one
        // recomputes it.
        _competeSerials.addSource(_carDealerBean) { carDealerBean ->
            applyCompeteSerialList(carDealerBean?.competeSerials, _status.value)
        }

        _competeSerials.addSource(_status) { status ->
            applyCompeteSerialList(_carDealerBean.value?.competeSerials, status)
        }
    }


    /**
     * Falls back to the nearby list when the bean, or its dealers, are null or empty. After a
     * reset this returns an empty non-null list.
     */
    private fun getCurrentDealerList(): List<CarSerialDealer>? {
        val carSerialDealers = _carDealerBean.value?.dealers
        return if (carSerialDealers.isNullOrEmpty()) {
            _nearDealerList.value
        } else {
            carSerialDealers
        }
    }

    private fun applyCompeteSerialList(
        competeCars: List<CarCompeteModel>?,
        status: SerialDealerStatus?,
    ) {
        // For example, HasDealers or Loading yields null here, which publishes an empty list.
        val cars = when (status) {
            SerialDealerStatus.OnlyNearDealers,
            SerialDealerStatus.NoDealers,
            -> {
                competeCars
            }

            else -> {
                null
            }
        }
        _competeSerials.value = cars ?: emptyList()
    }

    /**
     * Example: with 8 dealers, DistanceFirst and expand null, the list is sorted with
     * DisComparator and the first 5 are kept. With expand true, all 8 are kept.
     */
    private fun applyFilter(dealers: List<CarSerialDealer>, category: DealerCategory, expand: Boolean?) {
        var list = DealerHelper.injectDistance(dealers)
        when (category) {
            DealerCategory.General -> Unit
            DealerCategory.DistanceFirst -> list = list.sortedWith(DisComparator())
            DealerCategory.DiscountFirst -> list = list.sortedWith(DiscountComparator())
            DealerCategory.ScoreFirst -> list = list.sortedWith(ScoreComparator())
        }
        if (list.isNotEmpty() && expand != true) {
            if (list.size > 5) {
                list = list.take(5)
            }
        }
        _dealers.value = list
    }


    /**
     * A null or blank catSerialId returns without touching state, so the previous data stays. The
     * default "" makes an omitted id a no-op.
     */
    fun getData(cityId: String, provinceId: String?, catSerialId: String? = "") {
        if (catSerialId.isNullOrBlank()) {
            return
        }
        dataJob?.cancel()
        dataJob = viewModelScope.launch {
            // Clears all state before the first emission so the previous serial's data is not
            // shown while loading.
            repository.getCarSerialDealerFlow(cityId, catSerialId).onStart {
                _carDealerBean.value = null
                _nearDealerList.value = emptyList()
                _status.value = SerialDealerStatus.Loading
                _dealers.value = emptyList()
                _expanded.value = null
                _competeSerials.value = emptyList()
            }.collectLatest {
                handleBean(it, cityId, provinceId, catSerialId)
            }

        }
    }


    internal suspend fun handleBean(
        bean: CarSerialDealerBean?,
        cityId: String,
        provinceId: String?,
        catSerialId: String?,
    ) {
        // The bean is published even when null so the mediators react. A null bean leaves the
        // status at Loading.
        _carDealerBean.value = bean
        if (bean == null) return
        val list = (bean.dealers ?: emptyList()).filterNotNull()
        if (list.isEmpty()) {
            getNearDealerList(cityId, provinceId, catSerialId)
            return
        }
        DealerHelper.setMapDealerInfo(list)
        _status.value = SerialDealerStatus.HasDealers

        // When the first dealer's vip equals "-1", nearby dealers are also fetched. This happens
        // without changing the status.
        val vip = list.first().vip
        if (vip == "-1") {
            getRecommendList(cityId, provinceId, catSerialId)
        }
        // getRecommendList collects until its flow completes, so this runs only after that fetch
        // finishes. A false value means the list is collapsed.
        if (list.size > 5) {
            _expanded.value = false
        }
    }

    private suspend fun getRecommendList(cityId: String, provinceId: String?, catSerialId: String?) {
        repository.getNearestDealerFlow(cityId, provinceId, catSerialId).map {
            (it?.list ?: emptyList()).filterNotNull()
        }.collectLatest {
            _nearDealerList.value = it
        }
    }



    /**
     * An empty result sets NoDealers and leaves the list untouched. Otherwise the status is set
     * first, so compete serials update before the nearby dealers are published.
     */
    private suspend fun getNearDealerList(cityId: String, provinceId: String?, catSerialId: String?) {
        repository.getNearestDealerFlow(cityId, provinceId, catSerialId).map {
            (it?.list ?: emptyList()).filterNotNull()
        }.collectLatest {
            if (it.isEmpty()) {
                _status.value = SerialDealerStatus.NoDealers
            } else {
                _status.value = SerialDealerStatus.OnlyNearDealers
                _nearDealerList.value = it
            }
        }
    }


    /**
     * Setting this triggers the mediator to re-filter with the new sort order.
     */
    fun updateCategory(category: DealerCategory) {
        _dealerCategory.value = category
    }

    /**
     * Setting this triggers the mediator, and true removes the five-dealer limit.
     */
    fun updateExpand(expand: Boolean) {
        _expanded.value = expand
    }
}
