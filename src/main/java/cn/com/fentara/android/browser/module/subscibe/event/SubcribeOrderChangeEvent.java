package cn.com.fentara.android.browser.module.subscibe.event;

import cn.com.fentara.android.browser.model.CarserialOrderInfo;

/**
 * Posted on the event bus after a subscription toggle of a series was saved; carries the updated
 * subscription.
 */
public class SubcribeOrderChangeEvent {

    private final CarserialOrderInfo orderInfo;

    public SubcribeOrderChangeEvent(CarserialOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public CarserialOrderInfo getOrderInfo() {
        return orderInfo;
    }
}
