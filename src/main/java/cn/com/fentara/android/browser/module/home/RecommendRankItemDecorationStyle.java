package cn.com.fentara.android.browser.module.home;

/**
 * Spacing of the home ranking cards. 15dp before the first and after the last card, 10dp between cards.
 */
public class RecommendRankItemDecorationStyle extends HorizontalSpacesItemDecoration {

    public RecommendRankItemDecorationStyle() {
        super(15f, 10f);
    }
}
