/*
 * Binds the car_vs_list_tip_footer layout: a LinearLayout root holding a nested baike_tip_fs
 * LinearLayout and a type_tip_title text view. inflate builds the tree and passes it to bind. bind
 * requires both children and returns the holder, or throws naming the first missing ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarVsListTipFooterBinding implements ViewBinding {
    /**
     * A separate LinearLayout found by ID below the root, so it is not the same object as
     * rootView.
     */
    public final LinearLayout baikeTipFs;
    private final LinearLayout rootView;
    public final TextView typeTipTitle;

    private CarVsListTipFooterBinding(LinearLayout rootView, LinearLayout baikeTipFs, TextView typeTipTitle) {
        this.rootView = rootView;
        this.baikeTipFs = baikeTipFs;
        this.typeTipTitle = typeTipTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static CarVsListTipFooterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is passed as false; z alone controls whether the root is added to viewGroup.
     */
    public static CarVsListTipFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.car_vs_list_tip_footer, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CarVsListTipFooterBinding bind(View view) {
        // baike_tip_fs is checked before type_tip_title, and i keeps the ID under test, so the
        // exception names the first one that is missing.
        int i = R.id.baike_tip_fs;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.baike_tip_fs);
        if (linearLayout != null) {
            i = R.id.type_tip_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.type_tip_title);
            if (textView != null) {
                return new CarVsListTipFooterBinding((LinearLayout) view, linearLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
