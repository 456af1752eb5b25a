package cn.com.fentara.android.browser.module.dealer.widget

import android.content.Context
import cn.com.fentara.android.browser.model.CarSerialDealer

/**
 * 经销商列表点击事件
 */
interface DealerListItemClickListener {

    /**
     * 跳转经销商详情
     */
    fun toDealerDetail(context: Context, dealer: CarSerialDealer?, position: Int)

    /**
     * 打开地图
     */
    fun openDealerMap(context: Context, dealer: CarSerialDealer?, position: Int)

    /**
     * 打开直播间
     */
    fun openLive(context: Context, dealer: CarSerialDealer?, position: Int)

    /**
     * 查看优惠
     */
    fun showDealerDiscount(context: Context, dealer: CarSerialDealer?, position: Int)

    /**
     * 联系销售
     */
    fun contactSales(context: Context, dealer: CarSerialDealer?, position: Int)

    /**
     * 点击电话拨打按钮
     */
    fun callSalesPhone(context: Context, dealer: CarSerialDealer?, position: Int)

    /**
     * 打开询底价
     */
    fun toAskPrice(context: Context, dealer: CarSerialDealer?, position: Int)
}
