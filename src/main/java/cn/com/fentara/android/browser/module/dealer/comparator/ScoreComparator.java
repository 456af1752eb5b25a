/*
 * Orders dealers by star rating, highest first, by passing rhs before lhs to Float.compare.
 */
package cn.com.fentara.android.browser.module.dealer.comparator;

import cn.com.fentara.android.browser.model.CarSerialDealer;

import java.util.Comparator;

public class ScoreComparator implements Comparator<CarSerialDealer> {

    @Override
    public int compare(CarSerialDealer lhs, CarSerialDealer rhs) {
        return Float.compare(rhs.getStars(), lhs.getStars());
    }
}
