package cn.com.fentara.android.browser.module.main;

/**
 * Creates the tab fragment of the sliding main screen (MainSlidingActivity) for an app id
 * (Env.appID). The forum tab fragment AutoBbsMainTabFragment is the only MainTabFragment of this
 * code base, so every app id gets it.
 */
public class MainTabFragmentFactory {

    private MainTabFragmentFactory() {
    }

    public static MainTabFragment generatorMainTabFragment(int appID) {
        return new AutoBbsMainTabFragment();
    }
}
