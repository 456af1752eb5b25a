/*
 * Binds the activity_city_choose layout, whose only bound view is its ConstraintLayout root. bind
 * does no child lookups: it checks for null and casts the root, so the missing-view failure seen
 * in lookup-based bindings cannot happen here.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class ActivityCityChooseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as the root returned by getRoot(), kept under its layout id name.
     */
    @NonNull
    public final ConstraintLayout cityChoose;

    private ActivityCityChooseBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cityChoose) {
        this.rootView = rootView;
        this.cityChoose = cityChoose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCityChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCityChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params; attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_city_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCityChooseBinding bind(@NonNull View rootView) {
        // The explicit check turns a null argument into a NullPointerException carrying the
        // message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No search is needed because the layout's root itself carries this view, so both fields
        // end up pointing at one object; a root of any other type throws ClassCastException.
        ConstraintLayout cityChoose = (ConstraintLayout) rootView;

        return new ActivityCityChooseBinding((ConstraintLayout) rootView, cityChoose);
    }
}
