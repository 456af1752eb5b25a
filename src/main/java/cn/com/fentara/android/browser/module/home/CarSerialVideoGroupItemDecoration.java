package cn.com.fentara.android.browser.module.home;

/**
 * Spacing of the video groups of a car serial. 15dp before the first and after the last card, 8dp between cards.
 */
public class CarSerialVideoGroupItemDecoration extends HorizontalSpacesItemDecoration {

    public CarSerialVideoGroupItemDecoration() {
        super(15f, 8f);
    }
}
