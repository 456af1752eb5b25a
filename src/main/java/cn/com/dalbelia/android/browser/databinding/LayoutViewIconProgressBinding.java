/*
 * Wraps a LinearLayout root that holds an icon image and a ProgressBar, keeping all three views in
 * final fields. The inflate overloads inflate the icon-progress layout and hand its root to bind.
 * bind resolves both children by id, casts the root to LinearLayout and builds the holder, or
 * throws an exception naming the first id it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutViewIconProgressBinding implements ViewBinding {
    public final ImageView ivIconProgress;
    private final LinearLayout rootView;
    public final ProgressBar viewHardwareProgress;

    private LayoutViewIconProgressBinding(LinearLayout rootView, ImageView ivIconProgress, ProgressBar viewHardwareProgress) {
        this.rootView = rootView;
        this.ivIconProgress = ivIconProgress;
        this.viewHardwareProgress = viewHardwareProgress;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflated root gets no parent-derived layout params and stays detached.
     */
    public static LayoutViewIconProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutViewIconProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView separately keeps inflation and attaching as two
        // steps, so bind always receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.layout_view_icon_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutViewIconProgressBinding bind(View rootView) {
        // Lookups run in a fixed order, image first and then progress bar, and id is advanced
        // before each; an image that resolves with a missing bar leaves id at
        // view_hardware_progress, which the message reports.
        int id = R.id.iv_icon_progress;
        ImageView ivIconProgress = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon_progress);
        if (ivIconProgress != null) {
            id = R.id.view_hardware_progress;
            ProgressBar viewHardwareProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.view_hardware_progress);
            if (viewHardwareProgress != null) {
                // The root cast assumes the layout's top element is a LinearLayout; another type
                // would throw ClassCastException here instead of the missing-view error.
                return new LayoutViewIconProgressBinding((LinearLayout) rootView, ivIconProgress, viewHardwareProgress);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
