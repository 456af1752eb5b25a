package cn.com.fentara.android.ai

import android.util.Log
import cn.com.fentara.android.ai.markwon.CarBonusPolicyCardData
import cn.com.fentara.android.ai.markwon.CarBrandBonusCardData
import cn.com.fentara.android.ai.markwon.CarDealerCardData
import cn.com.fentara.android.ai.markwon.CarGalleryInfoCardData
import cn.com.fentara.android.ai.markwon.CarImagesCardData
import cn.com.fentara.android.ai.markwon.CarIntelligentCardData
import cn.com.fentara.android.ai.markwon.CarModelPkCardData
import cn.com.fentara.android.ai.markwon.CarParamsCardData
import cn.com.fentara.android.ai.markwon.CarSafetyCardData
import cn.com.fentara.android.ai.markwon.CarSerialContentCardData
import cn.com.fentara.android.ai.markwon.CarSerialInfoCardData
import cn.com.fentara.android.ai.markwon.CarSerialMorePkCardData
import cn.com.fentara.android.ai.markwon.CarSerialPKModelCardData
import cn.com.fentara.android.ai.markwon.CarSerialRankCardData
import cn.com.fentara.android.ai.markwon.CarSerialSalesCardData
import cn.com.fentara.android.ai.markwon.CarSerialVrInfoCardData
import cn.com.fentara.android.ai.markwon.CarTableCardData
import cn.com.fentara.android.ai.markwon.CarVideoRowCardData
import cn.com.fentara.android.ai.markwon.CardData
import cn.com.fentara.android.ai.model.AiCarPkModel
import cn.com.fentara.android.ai.model.AiCarPostModel
import cn.com.fentara.android.ai.model.AiSelectionAnswerModel
import cn.com.fentara.android.common.location.LocationHelper

object AiCarSelectionRepository {

    // Routes an AI label to the loader for its card type and wraps the result as a card.
    suspend fun getCardData(
        label: String,
        aiSelectionMessageModel: AiSelectionAnswerModel,
    ): CardData? {
        var sgId = aiSelectionMessageModel.sgId
        var sgIds = aiSelectionMessageModel.sgIds
        val brandId = aiSelectionMessageModel.brandId
        var cityId = aiSelectionMessageModel.cityId
        var cityName = aiSelectionMessageModel.cityName

        val tag = AiTag(label)
        val theArgument = tag.argument
        var argName: String? = null
        var carArgument: String? = null
        var b: List<Int>? = null
        var s: List<String>? = null
        // split always yields at least one element, even for a blank argument, so the
        // single-element branch handles the no-argument case with an empty carArgument.
        val list = theArgument.split(",")
        if (list.isNotEmpty()) {
            if (list.size != 1) {
                //区分如果都是id 就生成好整数数组，如果都是文本就直接赋值
                val isInts = list.all { it.toIntOrNull() != null }
                // One non-numeric entry sends the whole list to s as text: "1,2" gives b = [1, 2],
                // while "1,abc" gives s = ["1", "abc"].
                if (isInts) {
                    b = list.mapNotNull { it.toIntOrNull() }
                } else {
                    s = list
                }
            } else {
                carArgument = list.first()
                // A single non-numeric argument is kept as a name, and carArgument is cleared so
                // it cannot be read as an id.
                if (carArgument.toIntOrNull() == null) {
                    argName = carArgument
                    carArgument = null
                }
            }
        }
        if (theArgument.isNotBlank()) {
            // Any non-blank argument replaces sgId, and the new value is null unless the argument
            // was one number: "123" gives 123, while "foo" or "1,2" give null.
            sgId = carArgument?.toIntOrNull()//如果有入参，可能有的系id可能会改变，需要下发参数和改变id
        }
        if (theArgument.isNotBlank() && b != null) {
            sgIds = b
        }
        // Only a single non-numeric argument becomes sgName; every other case sends an empty
        // string.
        val sgName = if (theArgument.isNotBlank() && argName != null) argName else ""

        // City falls back to the selected location, and cityId stays null if that value is not
        // numeric.
        if (cityId == null) cityId = LocationHelper.getSelectedCityId().toIntOrNull()
        if (cityName.isBlank()) cityName = LocationHelper.getSelectedCityName()

        //卡片请求所需要的数据
        val aiCarPostModel = AiCarPostModel(sgId, sgName, cityId = cityId, sgIds = sgIds, query = label)

        val labelType = tag.labelType
        Log.d(
            "AiCarSelectionRepository",
            String.format(
                "请求的Label是【%s】，请求的labelType是【%s】请求的ID是【%s】, 请求的SgName是【%s】，请求的SgIds是【%s】,请求的参数列表(String)是【%s】",
                label,
                labelType,
                sgId,
                sgName,
                sgIds.joinToString(","),
                s?.joinToString(",")
            )
        )

        // Branches are tested in order and the first matching prefix wins, so a new label type
        // must not be a prefix of an earlier one.
        val data = when {
            //车系信息标签
            labelType.startsWith("车系信息标签") -> {
                val aiCarInfo = getAiCarInfo(label, sgId, sgName, cityId)
                aiCarInfo?.let { CarSerialInfoCardData(it) }
            }
            //VR看车标签
            labelType.startsWith("VR看车标签") -> {
                val aiCarVrInfo = getAiCarVrInfo(label, sgId, sgName)
                aiCarVrInfo?.let {
                    CarSerialVrInfoCardData(it)
                }
            }
            //多车系对比标签
            labelType.startsWith("多车系对比标签") -> {
                aiCarPostModel.sgNames = s
                val aiMuchCompenteBySgModel = getAiMuchCompeteBySg(aiCarPostModel)
                CarSerialMorePkCardData(aiMuchCompenteBySgModel)
            }
            //车系对比标签
            labelType.startsWith("车系对比标签") -> {
                val aiCarPKInfo =
                    getPkCarInfos(label, sgIds, s, cityId)
                // An empty comparison result produces no card instead of an empty PK model.
                val carPkModel = aiCarPKInfo.takeIf { it.isNotEmpty() }?.let { AiCarPkModel(carPkItemModel = it) }
                carPkModel?.let { CarSerialPKModelCardData(it) }
            }
            //车型详细对比标签
            labelType.startsWith("车型详细对比标签") -> {
                val aiCarModelInfo = getPkCarModelInfo(label, s)
                aiCarModelInfo?.let { CarModelPkCardData(it) }
            }
            //车系核心参配标签
            labelType.startsWith("车系核心参配标签") -> {
                val carParamsData = getCarSerialParams(label, sgId, sgName)
                carParamsData?.let { CarParamsCardData(it) }
            }
            //车系图片标签
            labelType.startsWith("车系图片标签") || labelType.startsWith("车系小图标签") -> {
                val aiPhotoListData = getCarImages(label, sgId, sgName, cityId)
                aiPhotoListData?.let { CarImagesCardData(it) }
            }
            //车系内容标签
            labelType.startsWith("车系内容标签") -> {
                val aiInfoDetailListModel = getCarRecommend(label, sgId, sgName)
                aiInfoDetailListModel?.let { CarSerialContentCardData(it) }
            }
            //优惠政策标签
            labelType.startsWith("优惠政策标签") -> {
                val carOrderData = getCarBonusPolicy(label, sgId, sgName, cityId)
                val getCarSerialOrderEntrance = getCarSerialOrderEntrance(label, sgId, sgName, cityId)
                // The card needs both the policy data and the order entrance; if either is
                // missing, no card is shown.
                if (carOrderData != null && getCarSerialOrderEntrance != null) CarBonusPolicyCardData(
                    carOrderData,
                    getCarSerialOrderEntrance
                ) else null
            }
            //品牌yh标签
            labelType.startsWith("品牌yh标签") -> {
                // A text argument is used as the brand; without one the message's brandId is
                // passed instead.
                val brandName = if ((argName ?: "").isNotBlank()) argName else brandId
                val carBrandBonusData = getBrandBonus(label, brandName, cityId, cityName)
                carBrandBonusData?.let { CarBrandBonusCardData(it) }
            }
            //综合图片标签
            labelType.startsWith("综合图片标签") -> {
                val galleryData = getCarGalleryInfo(label, sgId, sgName)
                galleryData?.let { CarGalleryInfoCardData(it) }
            }
            //车系视频标签
            labelType.startsWith("车系视频标签") -> {
                val aiCarVideoRow =
                    getAiCarVideoRow(label, b ?: listOf(), s ?: listOf(), cityId)
                CarVideoRowCardData(aiCarVideoRow)
            }
            //table标签
            labelType.startsWith("table") -> {
                val tableData = getTableModel(label, cityId)
                tableData?.let { CarTableCardData(it) }
            }
            //经销商卡片标签
            labelType.startsWith("经销商卡片标签") -> {
                val carDealerInfo = getDealerModel(label, sgId, sgName, cityId)
                carDealerInfo?.let { CarDealerCardData(it) }
            }
            //车系销量标签
            labelType.startsWith("车系销量标签") -> {
                // With no sgName, the first text argument is used; s is never empty when non-null,
                // so first() cannot throw here.
                val cardDetail = if (aiCarPostModel.sgName?.isEmpty() == true) {
                    val s1 = s?.first()
                    aiCarPostModel.copy(sgName = s1)
                } else {
                    aiCarPostModel
                }
                val cardDetail1 = getSaleCardDetailBySgName(cardDetail)
                CarSerialSalesCardData(cardDetail1)
            }
            //车系竞品销量标签
            labelType.startsWith("车系竞品销量标签") -> {
                val carRank = getCarRank(aiCarPostModel)
                CarSerialRankCardData(carRank)
            }
            labelType.startsWith("智能化卡片标签") -> {
                // The raw argument, commas included, is sent as the series name.
                val copy = aiCarPostModel.copy(sgName = theArgument)
                val cardDetail = getIntelligentEquipCardDetail(copy)
                CarIntelligentCardData(cardDetail)
            }
            //车系多维度图片标签
            labelType.startsWith("车系多维度图片标签") -> {
                // Text arguments are read by position (year, action, orientation); a missing
                // position becomes "".
                val modelYear = s?.getOrNull(0) ?: ""
                val ActionItem = s?.getOrNull(1) ?: ""
                val orientationItem = s?.getOrNull(2) ?: ""
                val topModelPhotoListBySgNameAndYear =
                    getTopModelPhotoListBySgNameAndYear(label, sgId, modelYear, ActionItem, orientationItem)
                topModelPhotoListBySgNameAndYear?.let { CarImagesCardData(it) }
            }
            //车系安全气囊标签
            labelType.startsWith("webview安全气囊标签")  -> {
                // This card is built from the label and argument alone, without a loader call.
                CarSafetyCardData(label, argName, carArgument?.toIntOrNull())
            }
            else -> null
        }

        // Every returned card records its source label and owning message; a null result is
        // returned unchanged.
        data?.apply {
            dataLabel = label
            belongModel = aiSelectionMessageModel
        }
        Log.d("AiCarSelectionRepository", "getCardData: Label:$label Data:$data")
        return data
    }

}
