// Stand-in for the SlidingMenu library, old package (com.slidingmenu.lib), which no registry serves: the members this app calls, written from its callers.
package com.slidingmenu.lib;

import android.content.Context;

/** The older package name of the same sliding menu; constants and OnOpenedListener are inherited. */
public class SlidingMenu extends com.jeremyfeinstein.slidingmenu.lib.SlidingMenu {

    public SlidingMenu(Context context) {
        super(context);
    }
}
