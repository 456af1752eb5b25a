// Stand-in for the SlidingMenu library, old package (com.slidingmenu.lib), which no registry serves: the members this app calls, written from its callers.
package com.slidingmenu.lib.app;

import com.slidingmenu.lib.SlidingMenu;

/** The older package name of the same activity; OnBackListener and the rest are inherited. */
public class SlidingFragmentActivity extends com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity {

    @Override
    protected SlidingMenu newSlidingMenu() {
        return new SlidingMenu(this);
    }

    @Override
    public SlidingMenu getSlidingMenu() {
        return (SlidingMenu) super.getSlidingMenu();
    }
}
