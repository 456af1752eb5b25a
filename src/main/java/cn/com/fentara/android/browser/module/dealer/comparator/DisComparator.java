/*
 * Orders dealers by distance, nearest first, comparing the raw doubles with Double.compare rather
 * than by subtraction.
 */
package cn.com.fentara.android.browser.module.dealer.comparator;

import cn.com.fentara.android.browser.model.CarSerialDealer;

import java.util.Comparator;

public class DisComparator implements Comparator<CarSerialDealer> {

    @Override
    public int compare(CarSerialDealer lhs, CarSerialDealer rhs) {
        return Double.compare(lhs.getDistance(), rhs.getDistance());
    }
}
