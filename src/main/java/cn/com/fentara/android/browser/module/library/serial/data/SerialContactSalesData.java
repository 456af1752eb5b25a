package cn.com.fentara.android.browser.module.library.serial.data;

import cn.com.fentara.android.browser.model.CarSerialDealer;

import java.util.ArrayList;
import java.util.List;

/**
 * Merges gold sales and dealers into one List<Object>, so callers must check the type of each
 * element.
 */
public class SerialContactSalesData {
    public static List<Object> mergeContactSalesData(List<CarSerialDealer.GoldSale> goldSaleList, List<CarSerialDealer> dealerList) {
        // Returns null, not an empty list, only when both inputs are null or empty.
        if (goldSaleList == null || goldSaleList.size() == 0) {
            if (dealerList == null || dealerList.size() == 0) {
                return null;
            }
        }
        List<Object> contactSalesList = new ArrayList<>();
        if (dealerList == null || dealerList.size() == 0) {
            // Reached only with a non-empty goldSaleList, because the first check returned
            // otherwise.
            contactSalesList.addAll(goldSaleList);
        } else {
            if (goldSaleList != null && goldSaleList.size() != 0) {
                // at most two dealers ahead of the gold sales
                if (dealerList.size() <= 2) {
                    contactSalesList.addAll(dealerList);
                } else {
                    // Example: five dealers and three gold sales give dealers 0 and 1, then the
                    // three gold sales, five entries in all.
                    contactSalesList.addAll(dealerList.subList(0, 2));
                }
                contactSalesList.addAll(goldSaleList);
            } else {
                contactSalesList.addAll(dealerList);
            }
        }
        return contactSalesList;
    }
}
