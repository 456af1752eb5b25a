/*
 * Wraps the list of sales entries; the list is stored and returned as given, and it is null until
 * set.
 */
package cn.com.fentara.android.browser.model;

import java.util.List;

public class GoldSalesGuessLikeModel {

    private List<GoldSalesGuessLikeEntity> goldSales;

    public List<GoldSalesGuessLikeEntity> getGoldSales() {
        return goldSales;
    }

    public void setGoldSales(List<GoldSalesGuessLikeEntity> goldSales) {
        this.goldSales = goldSales;
    }


}
