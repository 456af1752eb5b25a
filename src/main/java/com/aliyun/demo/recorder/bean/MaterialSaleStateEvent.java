/*
 * Carries one sale-state flag; MaterialContentFragment receives it as a sticky event and uses it
 * to switch its categoryId and reload.
 */
package com.aliyun.demo.recorder.bean;

public class MaterialSaleStateEvent {
    private boolean stateSale;

    public MaterialSaleStateEvent(boolean stateSale) {
        this.stateSale = stateSale;
    }

    public boolean isStateSale() {
        return stateSale;
    }

    public void setStateSale(boolean stateSale) {
        this.stateSale = stateSale;
    }
}
