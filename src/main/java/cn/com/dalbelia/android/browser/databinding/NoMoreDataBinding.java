/*
 * Wraps the no_more_data layout, whose root is also the only view this binding exposes. inflate
 * builds the view and passes it to bind, which checks for null and casts instead of searching for
 * children.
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

public final class NoMoreDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llNotmore;

    private NoMoreDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNotmore) {
        this.rootView = rootView;
        this.llNotmore = llNotmore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoMoreDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Same pattern as the other bindings: parent supplies LayoutParams and is added to by hand
        // only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.no_more_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoMoreDataBinding bind(@NonNull View rootView) {
        // An explicit check, because the @NonNull annotation is not enforced at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup by id is done: llNotmore is the root view itself, so both fields hold the same
        // object. A root that is not a LinearLayout throws ClassCastException here.
        LinearLayout llNotmore = (LinearLayout) rootView;

        return new NoMoreDataBinding((LinearLayout) rootView, llNotmore);
    }
}
