/*
 * Binds the car_vs_add_item_activity_have_unsale layout to six named child views under a
 * LinearLayout root. inflate creates the tree, optionally adds it to a parent, and passes it to
 * bind. bind looks up every required view in a fixed order and returns a holder only when all six
 * exist. A missing view becomes a NullPointerException that carries that view's resource name. The
 * fields are final and set once in the private constructor, so a binding always points at one view
 * tree.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.widget.CustomExceptionWhite;

public final class CarVsAddItemActivityHaveUnsaleBinding implements ViewBinding {
    /**
     * Same object as the view given to bind, cast to LinearLayout. A different root type makes
     * bind throw ClassCastException.
     */
    private final LinearLayout rootView;
    public final RelativeLayout carVsAddItemActivityAddTop;
    public final PinnedHeaderListView carVsAddItemActivityListview;
    public final CustomExceptionWhite carVsAddItemActivityLoadView;
    public final FrameLayout flSale;
    public final TextView saleCarModel;
    public final TextView unsaleCarModel;

    private CarVsAddItemActivityHaveUnsaleBinding(LinearLayout rootView, RelativeLayout carVsAddItemActivityAddTop, PinnedHeaderListView carVsAddItemActivityListview, CustomExceptionWhite carVsAddItemActivityLoadView, FrameLayout flSale, TextView saleCarModel, TextView unsaleCarModel) {
        this.rootView = rootView;
        this.carVsAddItemActivityAddTop = carVsAddItemActivityAddTop;
        this.carVsAddItemActivityListview = carVsAddItemActivityListview;
        this.carVsAddItemActivityLoadView = carVsAddItemActivityLoadView;
        this.flSale = flSale;
        this.saleCarModel = saleCarModel;
        this.unsaleCarModel = unsaleCarModel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment, for a caller that places the root
     * itself, for example through setContentView.
     */
    public static CarVsAddItemActivityHaveUnsaleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing viewGroup with attachToRoot false lets the root take the parent's layout params
     * without being added yet. The explicit addView when z is true does the attaching, and bind
     * then runs on the attached root.
     */
    public static CarVsAddItemActivityHaveUnsaleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.car_vs_add_item_activity_have_unsale, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CarVsAddItemActivityHaveUnsaleBinding bind(View view) {
        // Lookups run in the order add_top, listview, loadView, fl_sale, sale_car_model,
        // unsale_car_model. i follows the current lookup, so if both fl_sale and unsale_car_model
        // are absent, only fl_sale is named in the exception.
        int i = R.id.car_vs_add_item_activity_add_top;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.car_vs_add_item_activity_add_top);
        if (relativeLayout != null) {
            i = R.id.car_vs_add_item_activity_listview;
            PinnedHeaderListView pinnedHeaderListView = (PinnedHeaderListView) ViewBindings.findChildViewById(view, R.id.car_vs_add_item_activity_listview);
            if (pinnedHeaderListView != null) {
                i = R.id.car_vs_add_item_activity_loadView;
                CustomExceptionWhite customExceptionWhite = (CustomExceptionWhite) ViewBindings.findChildViewById(view, R.id.car_vs_add_item_activity_loadView);
                if (customExceptionWhite != null) {
                    i = R.id.fl_sale;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_sale);
                    if (frameLayout != null) {
                        i = R.id.sale_car_model;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.sale_car_model);
                        if (textView != null) {
                            i = R.id.unsale_car_model;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.unsale_car_model);
                            if (textView2 != null) {
                                // The arguments follow the constructor order, not the lookup
                                // order. Swapping textView and textView2 would compile but would
                                // bind the sale and unsale fields to each other's views.
                                return new CarVsAddItemActivityHaveUnsaleBinding((LinearLayout) view, relativeLayout, pinnedHeaderListView, customExceptionWhite, frameLayout, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
