package cn.com.fentara.android.browser.module.askprice

/**
 * Brand and series fields are required; every other field defaults to null and may be left unset.
 */
data class AutoInfo(
    //入口门户
    val entryPortal: Int? = null,
    //入口id
    val entryId: Int? = null,
    //品牌ID
    val brandId: Int,
    //品牌名
    val brandName: String,
    //车系ID
    val seriesId: Int,
    //车系名
    val seriesName: String,
    //车系图片地址
    val seriesImgUrl: String,
    //厂商ID
    val factoryId: Int? = null,
    //车型ID
    val modelId: Int? = null,
    //经销商ID
    val dealerId: String? = null,
    //活动id
    val actId: Int? = null,
    //到场贵宾
    val vipCount: Int? = null,
    //试驾报名来源
    val testDriveSourceDetail: Int? = null,
    //品牌补贴申请来源
    val brandSubsidySourceDetail: Int? = null,
)
