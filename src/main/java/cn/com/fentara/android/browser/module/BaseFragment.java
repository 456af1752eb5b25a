package cn.com.fentara.android.browser.module;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import cn.com.fentara.android.browser.module.home.BaseHomeFragment;
import cn.com.fentara.android.browser.utils.CustomToastUtils;
import cn.com.fentara.android.browser.utils.SoftInputUtils;

/**
 * @usage 自定义fragment的基类
 **/
public class BaseFragment extends BaseHomeFragment {
    protected static final int SHOW_PROGRESS = 68;
    protected static final int SHOW_EMPTY_VIEW = 102;
    protected static final int SHOW_EXCEPTION_VIEW = 85;
    protected static final int SHOW_NONE = 119;
    private static final String TAG = BaseFragment.class.getSimpleName();
    protected Drawable drawable;
    /** Callback detached from drawable while the page is paused, restored on resume. */
    private Drawable.Callback pausedDrawableCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    @Override
    public void onPause() {
        super.onPause();
        // Detaching the callback stops the drawable from holding a reference back to its view.
        // The callback is kept so that onResume can attach it again.
        if (drawable != null) {
            pausedDrawableCallback = drawable.getCallback();
            drawable.setCallback(null);
        }

        CustomToastUtils.getInstance(getActivity()).onActivityPaused();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (drawable != null) {
            drawable.setCallback(null);
            drawable = null;
        }
        pausedDrawableCallback = null;
    }

    protected void onSlidingMenuOpened() {
        // The soft keyboard is hidden whenever the sliding menu opens.
        SoftInputUtils.closedSoftInput(getActivity());
    }

    protected void onSlidingMenuClosed() {
    }

    /** Night mode last applied by onNightModeChanged, null before the first show. */
    private Boolean appliedNightMode;

    @Override
    public void onResume() {
        super.onResume();
        if (drawable != null && pausedDrawableCallback != null) {
            drawable.setCallback(pausedDrawableCallback);
        }
        pausedDrawableCallback = null;
        boolean nightMode = cn.com.fentara.android.common.config.Env.isNightMode;
        if (appliedNightMode == null || appliedNightMode != nightMode) {
            appliedNightMode = nightMode;
            onNightModeChanged();
        }
    }

    /**
     * Called when the page shows for the first time and whenever it shows again after the night
     * mode changed (Env.isNightMode); pages restyle their views here.
     */
    protected void onNightModeChanged() {
        // Pages without night styling keep their views as they are.
    }

}
