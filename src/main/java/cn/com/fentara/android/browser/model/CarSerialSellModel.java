/*
 * Sales data for a series: gold sales entries and dealers, both lists starting empty.
 */
package cn.com.fentara.android.browser.model;

import java.util.ArrayList;
import java.util.List;

public class CarSerialSellModel extends BaseModel {
    public ArrayList<CarSerialDealer.GoldSale> goldSalesList = new ArrayList<>();
    public List<CarSerialDealer> dealers = new ArrayList<>();
}
