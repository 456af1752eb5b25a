/*
 * Callback for a dealer tap, which receives that dealer, and for a phone-call request.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter;

import cn.com.fentara.android.browser.model.CarSerialDealer;

public interface OnContentClickListener {
    void onDealerClick(CarSerialDealer carSerialDealer);

    void onPhoneCall();
}
