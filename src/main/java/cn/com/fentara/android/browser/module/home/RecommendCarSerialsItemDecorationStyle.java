package cn.com.fentara.android.browser.module.home;

/**
 * Spacing of the home recommended-car-serials cards. 15dp before the first and after the last card, 8dp between cards.
 */
public class RecommendCarSerialsItemDecorationStyle extends HorizontalSpacesItemDecoration {

    public RecommendCarSerialsItemDecorationStyle() {
        super(15f, 8f);
    }
}
