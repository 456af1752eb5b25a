/*
 * Immutable state for a car-series page, with display flags derived from it. Top and body info
 * load separately and are combined by fullCarInfo. The contact, instalment and ask-price flags
 * stay true until the bottom data has loaded, then depend on the combined dealer and model data. A
 * per-series disable check in CarDataUtils forces all three flags false. City and ad fields are
 * mapped into display forms.
 */
package cn.com.fentara.android.browser.module.library.serial

import cn.com.dalbelia.android.browser.data.entity.serial.subsidy.BuyCarSubsidyModel
import cn.com.fentara.android.browser.ad.AdUtils
import cn.com.fentara.android.browser.model.CarSerialDealer
import cn.com.fentara.android.browser.model.CarSerialInfo
import cn.com.fentara.android.browser.model.NewCarSerialApiModel
import cn.com.fentara.android.browser.module.askprice.model.AskPriceAndSubsidiesRetModel
import cn.com.fentara.android.browser.module.brand.models.LabelBean
import cn.com.fentara.android.browser.module.library.serial.data.AIQuestionEntryItem
import cn.com.fentara.android.browser.module.library.serial.data.CarSerialParamIconBean
import cn.com.fentara.android.browser.module.library.serial.data.LikeData
import cn.com.fentara.android.browser.module.library.serial.model.CommentTabListModel
import cn.com.fentara.android.browser.module.library.serial.ui.CarSerialLeftTopAdView
import cn.com.fentara.android.browser.utils.CarDataUtils
import cn.com.fentara.android.common.location.SelectedCity
import cn.com.fentara.android.common.widget.PageLoadingStatus

data class CarSerialUiState(
    val carSerialId: String = "",
    val topInfo: CarSerialInfo? = null,
    val bodyInfo: CarSerialInfo? = null,
    val newCarInfo: NewCarSerialApiModel? = null,
    val leftFloatAd: LabelBean? = null,
    val configs: List<CarSerialParamIconBean> = emptyList(),
    val buyCarSubsidyModel: BuyCarSubsidyModel? = null,
    val selectCity: SelectedCity? = null,
    val planInfo: String = "",
    val pageStatus: PageLoadingStatus = PageLoadingStatus.IDLE,
    val askPriceAndSubsidiesRetModel: AskPriceAndSubsidiesRetModel? = null,
    val jqDjAd: JqDjAd? = null,
    val adText551: AdUtils.AdInfo? = null,
    val isFirstVisit: Boolean = false,
    val guessYouLikeData: LikeData? = null,
    val hasEvaluation: Boolean? = null,
    val hasComment: Boolean? = null,
    val commentTabListModel: CommentTabListModel? = null,
    val aiQuestionHead: List<AIQuestionEntryItem>? = null,
    val aiQuestionModel: List<AIQuestionEntryItem>? = null
) {

    val fullCarInfo: CarSerialInfo?
        get() {
            // Returns null whenever topInfo is missing, even if bodyInfo has arrived, and merge
            // runs again on every read because nothing is cached.
            val top = topInfo ?: return null
            // If the merged result has no series id, the state's own carSerialId is written onto
            // it, so later readers see an id.
            return top.merge(bodyInfo).apply {
                if (this.carSerialId.isNullOrBlank()) {
                    this.carSerialId = this@CarSerialUiState.carSerialId
                }
            }
        }

    /**
     * Bottom data counts as loaded only once bodyInfo is set and hasEvaluation is known; a false
     * evaluation flag still counts as loaded.
     */
    fun isBottomFinish(): Boolean = bodyInfo != null && hasEvaluation != null

    val goldSalesList: List<CarSerialDealer.GoldSale>
        get() = fullCarInfo?.goldSalesList ?: emptyList()

    val salesList: List<CarSerialDealer>
        get() = fullCarInfo?.carSerialDealerList ?: emptyList()

    val canContactSales: Boolean
        get() {
            return when {
                CarDataUtils.isDisableAskPrice(carSerialId) -> false
                // While bottom data is still loading, the flag is optimistic (true), so the action
                // shows before dealer lists are known.
                !isBottomFinish() -> true
                else -> goldSalesList.isNotEmpty() || salesList.isNotEmpty()
            }
        }

    val canFenQiBuyCar: Boolean
        get() {
            return when {
                CarDataUtils.isDisableAskPrice(carSerialId) -> false
                !isBottomFinish() -> true
                else -> fullCarInfo?.hasOnSellingModels() == true
            }
        }

    val canAskPrice: Boolean
        get() {
            return when {
                CarDataUtils.isDisableAskPrice(carSerialId) -> false
                !isBottomFinish() -> true
                else -> {
                    // Either on-sale or upcoming models allow asking a price; with neither, the
                    // flag is false once loading ends.
                    val hasOnSelling = fullCarInfo?.hasOnSellingModels() == true
                    val hasUpcoming = fullCarInfo?.hasUpcomingModels() == true
                    hasOnSelling || hasUpcoming
                }
            }
        }

    val askPriceText: String
        get() {
            val hasOnSelling = fullCarInfo?.hasOnSellingModels() == true
            val hasUpcoming = fullCarInfo?.hasUpcomingModels() == true
            // Only a series with upcoming models and none on sale gets the first label. Both true
            // or both false give the default label.
            return if (!hasOnSelling && hasUpcoming) "预约试驾" else "获取底价"
        }

    val selectCityId: String?
        get() = selectCity?.id

    val selectCityName: String
        get() = selectCity?.name ?: ""

    val showCityName: String
        get() {
            val cityName = selectCityName
            // The suffix check removes just one final character: a 3-character name ending in it
            // gives substring(0, 2). An empty name stays empty.
            return if (cityName.endsWith("市")) {
                cityName.substring(0, cityName.lastIndex)
            } else {
                cityName
            }
        }

    val leftTopFloatState: CarSerialLeftTopAdView.CarSerialLeftTopAdState?
        get() = leftFloatAd?.toCarSerialLeftTopAdState()
}
