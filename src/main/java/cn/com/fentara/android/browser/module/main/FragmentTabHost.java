package cn.com.fentara.android.browser.module.main;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The main tab bar's tab host (android:id/tabhost in activity_main_tab). It is the AndroidX
 * FragmentTabHost: each tab shows one fragment in the real tab content frame, and the fragments of
 * other tabs are detached while hidden.
 */
public class FragmentTabHost extends androidx.fragment.app.FragmentTabHost {

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
