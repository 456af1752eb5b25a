/*
 * Binds the car_vs_list_activity_listview_footer layout, a LinearLayout holding clear and delete
 * text views. inflate creates it and bind checks that both text views exist before returning the
 * holder. A missing view raises an exception naming its ID.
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

public final class CarVsListActivityListviewFooterBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView carVsListActivityListviewFooterClear;
    public final TextView carVsListActivityListviewFooterDel;

    private CarVsListActivityListviewFooterBinding(LinearLayout rootView, TextView carVsListActivityListviewFooterClear, TextView carVsListActivityListviewFooterDel) {
        this.rootView = rootView;
        this.carVsListActivityListviewFooterClear = carVsListActivityListviewFooterClear;
        this.carVsListActivityListviewFooterDel = carVsListActivityListviewFooterDel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, for example to pass the root to ListView.addFooterView, which takes
     * a detached view.
     */
    public static CarVsListActivityListviewFooterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Leave z false when the root will become a ListView footer. ListView.addFooterView expects a
     * view with no parent, and one already added to viewGroup would conflict.
     */
    public static CarVsListActivityListviewFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.car_vs_list_activity_listview_footer, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Clear is checked first and then del, with i tracking the current ID. If both are missing,
     * only the clear view's resource name appears in the exception.
     */
    public static CarVsListActivityListviewFooterBinding bind(View view) {
        int i = R.id.car_vs_list_activity_listview_footer_clear;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.car_vs_list_activity_listview_footer_clear);
        if (textView != null) {
            i = R.id.car_vs_list_activity_listview_footer_del;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.car_vs_list_activity_listview_footer_del);
            if (textView2 != null) {
                return new CarVsListActivityListviewFooterBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
