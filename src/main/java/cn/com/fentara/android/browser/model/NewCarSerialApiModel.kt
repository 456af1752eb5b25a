/*
 * Defines the car-series response model and its nested value types, plus two extension functions
 * that turn it into other models. toCarSerialInfo copies a chosen subset of fields into a fresh
 * CarSerialInfo, converting ids, prices and flags into strings or ints along the way.
 * asAppCarSerialInfo instead fills AppCarSerialInfo, replacing nulls with empty strings, zeros or
 * false. Neither function changes the source model, whose fields are all read-only. Several
 * fields, such as rankList or middleInfo, are read by neither function.
 */
package cn.com.fentara.android.browser.model

import cn.com.dalbelia.android.browser.data.entity.serial.AppCarSerialInfo
import cn.com.dalbelia.android.browser.data.entity.model.BuyCarSubsidyApiModel
import cn.com.dalbelia.android.browser.data.entity.model.BuyCarTactic
import cn.com.dalbelia.android.browser.data.entity.model.CarSeriesParamModel
import cn.com.dalbelia.android.browser.data.entity.model.SgVrInfoModel
import cn.com.dalbelia.android.browser.data.entity.serial.GzsPolicyBean
import cn.com.fentara.android.browser.module.brand.models.LabelBean
import cn.com.fentara.android.browser.module.library.compete.model.CarCompeteModel
import cn.com.fentara.android.browser.module.library.serial.data.CarSerialParamIconBean
import cn.com.fentara.android.browser.module.library.serial.data.DealPriceModel
import java.io.Serializable

/**
 * Builds a new CarSerialInfo on each call. Most values pass straight through unchanged; only the
 * lines noted below convert a value or pick one entry.
 */
fun NewCarSerialApiModel.toCarSerialInfo(): CarSerialInfo {
    // also runs the block on the fresh instance and then returns that same instance, so the
    // function's result is the filled object.
    return CarSerialInfo().also {
        // The Int id becomes text, e.g. 4321 becomes "4321"; a null id stays null rather than
        // turning into a string.
        it.carSerialId = serialGroupId?.toString()
        it.carSerialName = serialGroupName
        it.smallImageUrl = photo
        it.price = sgPriceStr
        it.shareUrl = shareUrl
        it.touPic = touPic
        it.baiPic = baiPic
        it.kind = kindName
        it.brandLiveRoomId = brandLiveRoomId
        // A missing ICT flag is treated as false; isLiveStatus further down follows the same rule.
        it.isICT = isICT ?: false
        it.evaluationId = evaluationId
        it.ictdetailUrl = ICTdetailUrl
        it.productYear = productYear
        it.presellTime = presellTime
        it.params = params
        it.configs = configs
        it.serialGroupPhoto31 = serialGroupPhoto31
        it.dealPriceModels = dealPriceModels
        it.modelList = modelList
        // Only the first group-buy entry is used. A null or empty tuanList leaves both groupBuyId
        // and groupBuyTitle null, and the next line reads that same first entry.
        it.groupBuyId = tuanList?.firstOrNull()?.id?.toString()
        it.groupBuyTitle = tuanList?.firstOrNull()?.title
        it.baiPic_400x300 = baiPic_400x300
        it.hdImage = hdImage
        it.path = path
        // Kotlin's Double formatting applies, e.g. 12.98 gives "12.98" and 10.0 gives "10.0"; a
        // null price stays null.
        it.lowestPriceNumber = lowestModelPrice?.toString()
        it.isLiveStatus = isLiveStatus ?: false
        it.sellStatus = sellStatus.toString()
        it.carSerialDealerList = dealers
        it.pinTuan = pinTuan
        it.detailModelId = detailModelId
        it.predictionUrl = predictionUrl
        it.planInfo = planInfo
        it.dealerPriceRange = dealerPriceRange
        // Converts the Boolean to a numeric flag: true gives 1, while false and null both give 0.
        it.isNewPower = if (isNewPower == true) 1 else 0
        it.goldSalesList = goldSalesList
        it.goldSalesQuestions = goldSalesQuestions
        it.ramGoldSale = ramGoldSale
        it.wenda = wenda
        // Each worth-read entry is converted through CarSerialInfo.Article.from, keeping list
        // order. A null list stays null and an empty list gives an empty list.
        it.worthRead = worthRead?.map { model -> CarSerialInfo.Article.from(model) }
        it.sameKindSerialList = sameKindSerialList
    }

}

/**
 * Can be called on a null model and then returns null. Otherwise it builds an AppCarSerialInfo
 * from the brand, logo, picture, price and status fields.
 */
fun NewCarSerialApiModel?.asAppCarSerialInfo(): AppCarSerialInfo? {
    return this?.run {
        // Arguments are positional, so their order must match AppCarSerialInfo's parameter order.
        // Null strings become "", null numbers become 0, and the two flags are true only when the
        // source is exactly true. gzsPolicy is passed on even when null.
        AppCarSerialInfo(
            brandId ?: 0,
            brandName ?: "",
            logo ?: "",
            logo52x52 ?: "",
            logo96x96 ?: "",
            logo200x200 ?: "",
            baiPic ?: "",
            baiPic_400x300 ?: "",
            touPic ?: "",
            gzsPolicy,
            serialGroupId ?: 0,
            serialGroupName ?: "",
            isNewPower == true,
            dealerPrice ?: "",
            sgPriceStr ?: "",
            isICT == true,
            evaluationId ?: "",
            newestSerialName ?: "",
            sellStatus ?: 0
        )
    }
}

/**
 * Description 车系数据Model
 */
data class NewCarSerialApiModel(
    val productYear: String?,
    val presellTime: String?,
    val brandId: Int?,
    val brandName: String?,
    val letter: String?,
    val country: Int?,
    val countryName: String?,
    val logo: String?,
    val logo52x52: String?,
    val logo96x96: String?,
    val logo200x200: String?,
    val manufacturerId: Int?,
    val manufacturerName: String?,
    val serialGroupId: Int?,
    val serialGroupName: String?,
    val baiPic: String?,
    val touPic: String?,
    val photo: String?,
    val kindId: Int?,
    val kindName: String?,
    val carField: Int?,
    val cityId: Int?,
    val sellStatus: Int?,
    val carVersion: Int?,
    val templateType: Int?,
    val bbsId: String?,
    val wgVrUrl: String?,
    val nsVrUrl: String?,
    val lowestModelPrice: Double?,
    val highestModelPrice: Double?,
    val fuelLabel: String?,
    val isNewPower: Boolean?,
    val relateSgId: Int?,
    val relateSgName: String?,
    val entryText: String?,
    val sgPriceStr: String?,
    val brandDesc: String?,
    val seoTitle: String?,
    val newModel: String?,
    val serialGroupNum: Int?,
    val isShowVr: Boolean?,
    val newestSerialId: Int?,
    val newestSerialName: String?,
    val newestSerialState: Int?,
    val currSerialName: String?,
    val czPhotoNodeVO: CzPhotoNodeVO?,
    val rank: Double?,
    val gzsPolicy: GzsPolicyBean?,
    val cateList: List<Cate>?,
    val configs: List<CarSerialParamIconBean>?,
    val params: List<CarSeriesParamModel>?,
    val dealerPrice: String?,
    val carTypeInfoList: List<CarTypeInfo>?,
    val rankList: List<RankList>?,
    val upcomingTime: String?,
    val czMap2: LabelBean?,
    val vrPic: String?,
    val orderEntranceResp: BuyCarTactic?,
    val sgPageOptRespVO: BuyCarSubsidyApiModel?,
    val sgVrInfo:SgVrInfoModel?,
    val serialGroupPhoto31: List<String>?,
    val defaultPic: String?,
    val picTotal: Int?,
    val newCarContent: NewCar?,
    val middleInfo: List<MiddleInfo>?,
    val nameLabel: NameLabel?,
    val sgYear: Int?,
    val dealPriceModels: List<DealPriceModel>?,
    val shareUrl: String?,
    val path: String?,
    val hdImage:String?,
    val modelList:ModelList?,
    val worthRead: List<WorthReadModel>?,
    val dealers: List<CarSerialDealer>?,
    val wenda: WenDaModel?,
    val postUserNum: Int?,
    val brandPostNum: Int?,
    val sameKindSerialList: List<CarCompeteModel>?,
    val newCarLaunch: String?,
    val planInfo: String?,
    val ICTdetailUrl: String?,
    val isICT: Boolean?,
    val goldSalesList: List<CarSerialDealer.GoldSale>?,
    val evaluationId: String?,
    val goldSalesQuestions: List<String>?,
    val ramGoldSale: CarSerialDealer.GoldSale?,
    val brandLiveRoomId: String?,
    val isLiveStatus:Boolean?,
    val dealerPriceRange: String?,
    val baiPic_400x300:String?,
    val photo_400x300:String?,
    val tuanList: List<TuanList>?,
    val detailModelId:String?,
    val predictionUrl: String?,
    val pinTuan: String?
) : Serializable {

    // Name and link pair for a category entry; both values may be null.
    data class Cate(
        val name: String?,
        val url: String?
    ) : Serializable

    // Name of a related car type together with its relateSgId.
    data class CarTypeInfo(
        val name: String?,
        val relateSgId: Int?
    )

    // New-car launch block. onShelve is fixed after construction, while the other fields stay
    // mutable.
    data class NewCar(
            val onShelve: Boolean?,
            /**
             * 上市时间
             */
            var typeToMarket: String?,
            var urls: Urls?,
            var ctime: String?,
            var isShow: Boolean?,
            var cname: String?,
            var title: String?
    ) : Serializable {
        /**
         * App, PC and WAP link variants for the new-car block. This type is separate from
         * CzPhotoNodeVO.Urls despite sharing its name.
         */
        data class Urls(
                var app: String?,
                var pc: String?,
                var wap: String?
        ) : Serializable
    }


    // Highlight, titles, icon, link and tips shown with the series name.
    data class NameLabel(
        val highlight: String?,
        val title: String?,
        val icon: String?,
        val subTitle: String?,
        val url: String?,
        val tips: String?
    )

    // One item of the middle info row: an icon with its size, a larger icon, texts, a link, an
    // optional popup and an event name.
    data class MiddleInfo(
        val iconUrl: String?,
        val iconWidth: Int?,
        val iconHeight: Int?,
        val bigIconUrl: String?,
        val title: String?,
        val text: String?,
        val appUrl: String?,
        val popInfoVO: PopInfo?,
        val eventName: String?
    ):Serializable {
        /**
         * Popup content made of a text plus an optional list of tip lines.
         */
        data class PopInfo(
            val text: String?,
            val tips: List<String>?
        ):Serializable
    }

    // Photo node with small and large picture URLs, a type code and per-platform links.
    data class CzPhotoNodeVO(
        val name: String?,
        val picUrl: String?,
        val bpicUrl: String?,
        val type: Int?,
        val urls: Urls?
    ) : Serializable {

        /**
         * Links for the photo node. Its fields are named appUrl, pcUrl and wapUrl, unlike the
         * fields of NewCar.Urls.
         */
        data class Urls(
            val appUrl: String?,
            val pcUrl: String?,
            val wapUrl: String?
        ) : Serializable
    }

    // Group-buy entry. toCarSerialInfo reads the id and title of only the first entry and never
    // reads url.
    data class TuanList(
        val id:Int?,
        val title:String?,
        val url:String?

    ) : Serializable
}
