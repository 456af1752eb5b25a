// Stand-in for the SlidingMenu library (com.jeremyfeinstein.slidingmenu.lib), which no registry serves: the members this app calls, written from its callers.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * A FragmentActivity whose window holds a SlidingMenu: setContentView fills its content,
 * setBehindContentView its menu. Back closes an open menu, else goes to the back listener if one
 * is set and in use, else to the activity.
 */
public class SlidingFragmentActivity extends FragmentActivity {

    /** Gets the back key instead of the activity while set. */
    public interface OnBackListener {
        void onBack();
    }

    private SlidingMenu slidingMenu;
    private boolean attached;
    private OnBackListener backListener;
    private boolean useBackListener = true;

    /** Makes the menu this activity holds; the old-package activity makes its own type. */
    protected SlidingMenu newSlidingMenu() {
        return new SlidingMenu(this);
    }

    public SlidingMenu getSlidingMenu() {
        if (slidingMenu == null) slidingMenu = newSlidingMenu();
        return slidingMenu;
    }

    private void attach() {
        if (attached) return;
        attached = true;
        super.setContentView(getSlidingMenu());
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, getSlidingMenu(), false));
    }

    @Override
    public void setContentView(View view) {
        getSlidingMenu().setContent(view);
        attach();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        view.setLayoutParams(params);
        setContentView(view);
    }

    public void setBehindContentView(int layoutResID) {
        setBehindContentView(getLayoutInflater().inflate(layoutResID, getSlidingMenu(), false));
    }

    public void setBehindContentView(View view) {
        getSlidingMenu().setMenu(view);
        attach();
    }

    public void toggle() {
        getSlidingMenu().toggle();
    }

    public void showMenu() {
        getSlidingMenu().showMenu();
    }

    public void showContent() {
        getSlidingMenu().showContent();
    }

    public void showSecondaryMenu() {
        getSlidingMenu().showSecondaryMenu();
    }

    public void setBackListener(OnBackListener listener) {
        backListener = listener;
    }

    public void setUseBackListener(boolean use) {
        useBackListener = use;
    }

    /** Run on every resume; subclasses re-apply their menu state here. */
    public void resumeMenuState() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeMenuState();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        SlidingMenu menu = getSlidingMenu();
        if (menu.isMenuShowing() || menu.isSecondaryMenuShowing()) {
            menu.showContent();
        } else if (useBackListener && backListener != null) {
            backListener.onBack();
        } else {
            super.onBackPressed();
        }
    }
}
