package cn.com.fentara.android.browser.module.home;

/**
 * Spacing of the horizontal list at the top of a car model page: spaceDp before the first card,
 * between cards and after the last card.
 */
public class CarModelTopItemDecoration extends HorizontalSpacesItemDecoration {

    public CarModelTopItemDecoration(int spaceDp) {
        super(spaceDp, spaceDp);
    }
}
