/*
 * Binds the activity_city_choose_layout layout, whose only bound view is its LinearLayout root.
 * bind performs no lookups: after a null check it casts the root and stores it twice, as the root
 * and as cityChoose.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class ActivityCityChooseLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same LinearLayout instance that getRoot() returns.
     */
    @NonNull
    public final LinearLayout cityChoose;

    private ActivityCityChooseLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout cityChoose) {
        this.rootView = rootView;
        this.cityChoose = cityChoose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCityChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCityChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater; it happens through addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_city_choose_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCityChooseLayoutBinding bind(@NonNull View rootView) {
        // A null argument is rejected with a NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is cast unchecked; if the tree's root is not a LinearLayout this throws
        // ClassCastException.
        LinearLayout cityChoose = (LinearLayout) rootView;

        return new ActivityCityChooseLayoutBinding((LinearLayout) rootView, cityChoose);
    }
}
