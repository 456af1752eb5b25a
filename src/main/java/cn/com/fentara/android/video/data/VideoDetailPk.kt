/*
 * Converts nullable API models of a compared car and a list of candidate cars into non-null
 * display models. Missing text becomes an empty string, and null list entries are dropped. The
 * single-car mapping walks down from categories to measures to status items, with each private
 * extension calling the next level down. The list mapping also drops car serials whose id is null
 * or zero.
 */
package cn.com.fentara.android.video.data

fun VideoDetailPkCarApiModel.asVideoPkCarInfo(): VideoPkResultCarInfo {
    return VideoPkResultCarInfo(
        carImage = this.baseInfo?.touPic.orEmpty(),
        carShowName = "${this.baseInfo?.serialGroupName.orEmpty()} ${this.baseInfo?.modelName.orEmpty()}",
        price = this.baseInfo?.price?.takeIf(String::isNotBlank)?.let { "指导价:$it" }.orEmpty(),
        carSerialId = this.baseInfo?.serialGroupId ?: 0L,
        aebScore = this.baseInfo?.aebScore.orEmpty(),
        categories = asCategories()
    )
}

private fun VideoDetailPkCarApiModel.asCategories(): List<VideoPkResultCate> {
    return this.smartDetailDataList.orEmpty().mapNotNull {
        it?.asVideoPkResultCate()
    }
}

private fun VideoDetailPkCarApiModel.SmartDetailData.asVideoPkResultCate(): VideoPkResultCate {
    return VideoPkResultCate(
        cateId = this.cateId.orEmpty(),
        cateName = this.cateName.orEmpty(),
        score = this.score.orEmpty(),
        measureList = this.measureInfoList.orEmpty().mapNotNull {
            it?.asVideoPkResultMeasureResult()
        }
    )
}

private fun VideoDetailPkCarApiModel.SmartDetailData.MeasureInfo.asVideoPkResultMeasureResult(): VideoPkResultMeasureResult {
    return VideoPkResultMeasureResult(
        measureName = this.name.orEmpty(),
        results = this.statusInfo.orEmpty().mapNotNull {
            it?.asVideoPkResultMeasureResultItem()
        }
    )
}

private fun VideoDetailPkCarApiModel.SmartDetailData.MeasureInfo.StatusInfo.asVideoPkResultMeasureResultItem(): VideoPkResultMeasureResultItem {
    // The icon is three-valued: status 1 gives true and -1 gives false, while any other status, or
    // showIcon not true, gives null; for example, showIcon true with status 0 gives null.
    val icon = if (this.showIcon ?: false) {
        when (this.status) {
            1 -> true
            -1 -> false
            else -> null
        }
    } else {
        null
    }
    val str = this.showStr.orEmpty().takeIf(String::isNotBlank) ?: "-"
    return VideoPkResultMeasureResultItem(str, icon)
}

private fun VideoPkCarApiModel.asVideoFilterCarSerial(): VideoFilterCarSerial? {
    // The id check here means the !! below never sees null.
    return this.takeIf { it.serialGroupId != null && it.serialGroupId != 0L }?.run {
        VideoFilterCarSerial(
            carSerialName = this.serialGroupName.orEmpty(),
            carImage = this.baiPic.orEmpty(),
            carSerialId = this.serialGroupId!!
        )
    }
}

fun VideoDetailPkCarListApiModel.asVideoDetailPkCarList(): VideoDetailPkCarList {
    return VideoDetailPkCarList(
        years = this.years.orEmpty().mapNotNull { it?.asVideoStage() },
        filterCarSerials = this.modelList.orEmpty().mapNotNull { it?.asVideoFilterCarSerial() }
    )
}
