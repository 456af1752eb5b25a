package cn.com.fentara.android.browser.module.library.serial.fragment

import cn.com.fentara.android.browser.model.CarSerialDealer
import cn.com.fentara.android.browser.model.CarSerialInfo
import cn.com.fentara.android.browser.model.ModelList
import cn.com.fentara.android.browser.model.WenDaModel
import cn.com.fentara.android.browser.model.WorthReadModel
import cn.com.fentara.android.browser.module.askprice.model.AskPriceAndSubsidiesRetModel
import cn.com.fentara.android.browser.module.library.compete.model.CarCompeteModel
import cn.com.fentara.android.browser.module.library.serial.JqDjAd
import cn.com.fentara.android.browser.module.library.serial.data.AIQuestionEntryItem
import cn.com.fentara.android.browser.module.library.serial.data.LikeData
import cn.com.fentara.android.browser.module.library.serial.model.CarSerialVideoBean

/**
 * 车系主页状态
 */
data class CarSerialMainState(
    val carSerialVideo: CarSerialVideoBean? = null,
    val wenDaModel: WenDaModel? = null,
    //值得一看
    val worthReads: List<WorthReadModel> = listOf(),
    //竞品
    val competeCars: List<CarCompeteModel> = listOf(),
    //经销商列表
    val salesList: List<CarSerialDealer> = listOf(),
    val modelList: ModelList? = null,
    val jqDjAd: JqDjAd? = null,
    //第一次进入
    val isFirstVisit: Boolean = false,
    // 询底价和补贴
    val askPriceAndSubsidiesRetModel: AskPriceAndSubsidiesRetModel? = null,
    // 车系信息
    val carSerialInfo: CarSerialInfo? = null,
    //猜你喜欢的数据
    val guessYouLikeData: LikeData? = null,
    val aiQuestionModel: List<AIQuestionEntryItem>? = null
)
