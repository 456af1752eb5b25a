/*
 * Same callbacks as OnContentClickListener, except a dealer tap passes a CarMoelDealerNew.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter;

import cn.com.fentara.android.browser.model.CarMoelDealerNew;

public interface OnContentClickListenerNew {
    void onDealerClick(CarMoelDealerNew carMoelDealerNew);

    void onPhoneCall();
}
