/*
 * Orders dealers by maximum discount, largest first; a discount string that is null or fails to
 * parse counts as 0.0.
 */
package cn.com.fentara.android.browser.module.dealer.comparator;

import android.util.Log;

import cn.com.fentara.android.browser.model.CarSerialDealer;

import java.util.Comparator;

public class DiscountComparator implements Comparator<CarSerialDealer> {

    @Override
    public int compare(CarSerialDealer lhs, CarSerialDealer rhs) {
        double little = 0.0;
        double big = 0.0;
        try{
            little = Double.parseDouble(lhs.getMaxDiscount());
        } catch (Exception e) {
            Log.e("CarPriceFragment", "Exception happens when parseDouble 1");
        }

        try{
            big = Double.parseDouble(rhs.getMaxDiscount());
        } catch (Exception e) {
            Log.e("CarPriceFragment", "Exception happens when parseDouble 2");
        }
        // The values are swapped for descending order: lhs "5" and rhs "12" give compare(12, 5) =
        // 1, so lhs sorts after rhs.
        return Double.compare(big, little);
    }
}
