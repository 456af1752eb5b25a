/*
 * Plain event holding one price-type int, set through its setter and defaulting to 0.
 */
package cn.com.fentara.android.browser.eventbus;

public class FindCarEvent {

    private int priceType;

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

}
