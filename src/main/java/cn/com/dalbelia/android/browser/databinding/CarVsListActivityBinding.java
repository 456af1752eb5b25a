/*
 * Binds the car_vs_list_activity layout: a divider line, a top bar, a ListView, a footer-add
 * container and two start-vs text views under a LinearLayout root. inflate creates the tree and
 * passes it to bind. bind finds six required children by ID and returns the holder. The root is
 * stored twice, as rootView and as carVsListActivityLayout, so both refer to the same
 * LinearLayout. A missing child stops binding with an exception that names its ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarVsListActivityBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Typed as plain View, so bind never casts it and accepts any view class with this ID.
     */
    public final View carVsLine;
    public final RelativeLayout carVsListActivityAddTop;
    /**
     * The same object as rootView, because bind passes one cast root for both parameters. Changing
     * this field's view changes the root as well.
     */
    public final LinearLayout carVsListActivityLayout;
    public final ListView carVsListActivityListview;
    public final LinearLayout carVsListActivityListviewFooterAdd;
    public final TextView carVsListActivityStartVs;
    public final TextView carVsListActivityStartVsNumber;

    private CarVsListActivityBinding(LinearLayout rootView, View carVsLine, RelativeLayout carVsListActivityAddTop, LinearLayout carVsListActivityLayout, ListView carVsListActivityListview, LinearLayout carVsListActivityListviewFooterAdd, TextView carVsListActivityStartVs, TextView carVsListActivityStartVsNumber) {
        this.rootView = rootView;
        this.carVsLine = carVsLine;
        this.carVsListActivityAddTop = carVsListActivityAddTop;
        this.carVsListActivityLayout = carVsListActivityLayout;
        this.carVsListActivityListview = carVsListActivityListview;
        this.carVsListActivityListviewFooterAdd = carVsListActivityListviewFooterAdd;
        this.carVsListActivityStartVs = carVsListActivityStartVs;
        this.carVsListActivityStartVsNumber = carVsListActivityStartVsNumber;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent and no attachment. The caller decides where the root goes.
     */
    public static CarVsListActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true the root is added to viewGroup after inflating. viewGroup must then be
     * non-null, because the one-argument overload passes null only with z false.
     */
    public static CarVsListActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.car_vs_list_activity, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CarVsListActivityBinding bind(View view) {
        // Lookups run in the order car_vs_line, add_top, listview, footer_add, start_vs,
        // start_vs_number. i always holds the ID being checked, so the exception reports the first
        // one absent.
        int i = R.id.car_vs_line;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.car_vs_line);
        if (findChildViewById != null) {
            i = R.id.car_vs_list_activity_add_top;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.car_vs_list_activity_add_top);
            if (relativeLayout != null) {
                // The root is cast once here, inside the chain after add_top is found, and the
                // result is reused for both the rootView and carVsListActivityLayout arguments. A
                // non-LinearLayout root throws ClassCastException here, before the ListView
                // lookup.
                LinearLayout linearLayout = (LinearLayout) view;
                i = R.id.car_vs_list_activity_listview;
                ListView listView = (ListView) ViewBindings.findChildViewById(view, R.id.car_vs_list_activity_listview);
                if (listView != null) {
                    i = R.id.car_vs_list_activity_listview_footer_add;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.car_vs_list_activity_listview_footer_add);
                    if (linearLayout2 != null) {
                        i = R.id.car_vs_list_activity_start_vs;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.car_vs_list_activity_start_vs);
                        if (textView != null) {
                            i = R.id.car_vs_list_activity_start_vs_number;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.car_vs_list_activity_start_vs_number);
                            if (textView2 != null) {
                                // linearLayout appears in first and fourth position on purpose:
                                // the root fills both the rootView and carVsListActivityLayout
                                // parameters.
                                return new CarVsListActivityBinding(linearLayout, findChildViewById, relativeLayout, linearLayout, listView, linearLayout2, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
