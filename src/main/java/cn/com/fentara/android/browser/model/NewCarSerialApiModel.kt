package cn.com.fentara.android.browser.model

import cn.com.dalbelia.android.browser.data.entity.serial.AppCarSerialInfo

/**
 * Nullable flags become false here. Other fields are copied as they are, and a missing id stays
 * null.
 */
fun NewCarSerialApiModel.toCarSerialInfo(): CarSerialInfo {
    return CarSerialInfo().also {
        it.carSerialId = serialGroupId?.toString()
        it.carSerialName = serialGroupName
        it.smallImageUrl = photo
        it.price = sgPriceStr
        it.shareUrl = shareUrl
        it.touPic = touPic
        it.baiPic = baiPic
        it.kind = kindName
        it.brandLiveRoomId = brandLiveRoomId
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
        // Only the first group-buy entry is used. A null or empty tuanList leaves both id and
        // title null.
        it.groupBuyId = tuanList?.firstOrNull()?.id?.toString()
        it.groupBuyTitle = tuanList?.firstOrNull()?.title
        it.baiPic_400x300 = baiPic_400x300
        it.hdImage = hdImage
        it.path = path
        it.lowestPriceNumber = lowestModelPrice?.toString()
        it.isLiveStatus = isLiveStatus ?: false
        // A null sellStatus becomes the text "null" here, not null.
        it.sellStatus = sellStatus.toString()
        it.carSerialDealerList = dealers
        it.pinTuan = pinTuan
        it.detailModelId = detailModelId
        it.predictionUrl = predictionUrl
        it.planInfo = planInfo
        it.dealerPriceRange = dealerPriceRange
        it.isNewPower = isNewPower ?: false
        it.goldSalesList = goldSalesList
        it.goldSalesQuestions = goldSalesQuestions
        it.ramGoldSale = ramGoldSale
        it.wenda = wenda
        it.worthRead = worthRead
        it.sameKindSerialList = sameKindSerialList
    }

}

/**
 * A null receiver returns null. Otherwise missing numbers become 0, missing text becomes "", and
 * missing flags become false. gzsPolicy is passed as it is.
 */
fun NewCarSerialApiModel?.asAppCarSerialInfo(): AppCarSerialInfo? {
    return this?.run {
        // The arguments are positional, so they must match the constructor's parameter order.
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
