package cn.com.fentara.android.ai

import cn.com.dalbelia.android.browser.data.entity.model.Coupon
import cn.com.dalbelia.android.browser.data.entity.serial.AppCarSerialInfo
import cn.com.dalbelia.android.browser.data.entity.serial.AppCarSerialVrInfo
import cn.com.fentara.android.ai.model.AiSelectionAnswerModel
import cn.com.fentara.android.browser.model.CarSerialDealer

/**
 * Each method gets the AiSelectionAnswerModel whose card was tapped, so a handler can tie the
 * action back to that answer. Dealer, car serial and id arguments may be null, and handlers must
 * work without them.
 */
interface CardItemClickCallback {

    /**
     * Only the link is passed, with no dealer or car serial id, so the handler has nothing else to
     * go on.
     */
    fun jumpUrl(model: AiSelectionAnswerModel?, jumpUrl: String?)

    /**
     * 点击车系详情
     *
     * @param model
     * @param carSerialId
     */
    fun toCarSerialPage(model: AiSelectionAnswerModel?, carSerialId: Int?)

    /**
     * 点击询底价按钮
     * @param model AI 回复的数据模型。
     * @param dealer 经销商信息，可能为 null。
     * @param carSerialId 车系 ID，可能为 null。
     */
    fun toAskPrice(model: AiSelectionAnswerModel?, dealer: CarSerialDealer?, carSerialId: Int?)

    /**
     * 点击约专属司机按钮
     * @param model AI 回复的数据模型。
     * @param dealer 经销商信息，可能为 null。
     * @param carSerialId 车系 ID，可能为 null。
     */
    fun toBookDriver(model: AiSelectionAnswerModel?, dealer: CarSerialDealer?, carSerialId: Int?)

    /**
     * 拨打销售电话
     * @param model AI 回复的数据模型。
     * @param dealer 经销商信息，可能为 null。
     * @param carSerialId 车系 ID，可能为 null。
     */
    fun callSalesPhone(model: AiSelectionAnswerModel?, dealer: CarSerialDealer?, carSerialId: Int?)

    /**
     * 打开CP页面
     * @param model AI 回复的数据模型。
     * @param carSerialId 车系 ID，可能为 null。
     */
    fun toCpPage(model: AiSelectionAnswerModel?, carSerialId: Int?)

    /**
     * 打开CP页面
     * @param model AI 回复的数据模型。
     * @param carSerial 车型信息
     */
    fun toCpPage(model: AiSelectionAnswerModel?, carSerial: AppCarSerialInfo?)

    /**
     * 打开汽车图集页面
     * @param model AI 回复的数据模型。
     * @param carSerialId 车型id
     */
    fun toCarAtlasPage(model: AiSelectionAnswerModel?, carSerialId: Int?)

    /**
     * 点击打开VR详情页面
     * @param model AI 回复的数据模型。
     * @param vrInfo Vr数据
     */
    fun toVrPage(model: AiSelectionAnswerModel?,vrInfo: AppCarSerialVrInfo?)

    /**
     * 打开购车补贴弹窗
     */
    fun showBuyCarSubsidyDialog(model: AiSelectionAnswerModel?, bonusCollect: Coupon.BonusCollect)

    /**
     * 查看门店优惠信息
     */
    fun showDealerDiscount(model: AiSelectionAnswerModel?, dealer: CarSerialDealer?, carSerialId: Int?)

    /**
     * 点击预览图片
     */
    fun toImagePreview(model: AiSelectionAnswerModel?, imageList: List<String>, index: Int)
}
