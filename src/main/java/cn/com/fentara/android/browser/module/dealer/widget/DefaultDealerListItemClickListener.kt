/*
 * Gives dealer-list click listeners default live and map actions, leaving the other callbacks
 * abstract. Both actions do nothing for a null dealer.
 */
package cn.com.fentara.android.browser.module.dealer.widget

import android.content.Context

import cn.com.fentara.android.browser.model.CarSerialDealer
import cn.com.fentara.android.browser.module.dealer.DealerHelper
import cn.com.fendevio.tcloud.utils.UIHelper

import com.velrelin.android.basic.Mofang

abstract class DefaultDealerListItemClickListener : DealerListItemClickListener {
    override fun openLive(context: Context, dealer: CarSerialDealer?, position: Int) {
        // Nothing happens when the dealer or its liveDealer is null.
        dealer?.liveDealer?.let {
            UIHelper.startSinglePortraitLiveActivity(context, it.roomId.toString())
            // The Mofang event is logged only after the live activity has been started.
            Mofang.onExtEvent(context, 13379, "event", null, 0, null, null, null)
        }
    }

    override fun openDealerMap(context: Context, dealer: CarSerialDealer?, position: Int) {
        dealer?.let { DealerHelper.openCarModelDealerMap(context, it) }
    }
}
