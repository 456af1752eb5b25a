/*
 * Binds each row of the car_vs_add_item_listview_item layout: a header, a ConstraintLayout body,
 * title, price, min-price and tv_point text views under a LinearLayout root. inflate builds the
 * row and passes it to bind. bind finds the six required children by ID and fails fast with the
 * name of the first one that is missing. An adapter can inflate a row once and keep the returned
 * holder, so later updates use the stored fields instead of new ID lookups.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarVsAddItemListviewItemBinding implements ViewBinding {
    /**
     * The row's top view, returned by getRoot. It is the view an adapter would hand back as the
     * list row.
     */
    private final LinearLayout rootView;
    public final TextView carVsAddItemListviewItemHeader;
    public final ConstraintLayout carVsAddItemListviewItemLayout;
    public final TextView carVsAddItemListviewItemMinprice;
    public final TextView carVsAddItemListviewItemPrice;
    public final TextView carVsAddItemListviewItemTitle;
    public final TextView tvPoint;

    private CarVsAddItemListviewItemBinding(LinearLayout rootView, TextView carVsAddItemListviewItemHeader, ConstraintLayout carVsAddItemListviewItemLayout, TextView carVsAddItemListviewItemMinprice, TextView carVsAddItemListviewItemPrice, TextView carVsAddItemListviewItemTitle, TextView tvPoint) {
        this.rootView = rootView;
        this.carVsAddItemListviewItemHeader = carVsAddItemListviewItemHeader;
        this.carVsAddItemListviewItemLayout = carVsAddItemListviewItemLayout;
        this.carVsAddItemListviewItemMinprice = carVsAddItemListviewItemMinprice;
        this.carVsAddItemListviewItemPrice = carVsAddItemListviewItemPrice;
        this.carVsAddItemListviewItemTitle = carVsAddItemListviewItemTitle;
        this.tvPoint = tvPoint;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Row inflated with no parent, so its layout params come only from the layout file and not
     * from the list it ends up in.
     */
    public static CarVsAddItemListviewItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * For list rows, z should normally be false: an adapter returns the row to the list instead of
     * adding it to the parent. viewGroup is still used so the row gets the parent's layout params.
     */
    public static CarVsAddItemListviewItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.car_vs_add_item_listview_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CarVsAddItemListviewItemBinding bind(View view) {
        // The six lookups run in field order: header, layout, minprice, price, title, tv_point.
        // Each one is nested inside the success of the one before, so the first null stops the
        // chain. i then holds that view's ID, which the exception turns into a readable resource
        // name.
        int i = R.id.car_vs_add_item_listview_item_header;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.car_vs_add_item_listview_item_header);
        if (textView != null) {
            i = R.id.car_vs_add_item_listview_item_layout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.car_vs_add_item_listview_item_layout);
            if (constraintLayout != null) {
                i = R.id.car_vs_add_item_listview_item_minprice;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.car_vs_add_item_listview_item_minprice);
                if (textView2 != null) {
                    i = R.id.car_vs_add_item_listview_item_price;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.car_vs_add_item_listview_item_price);
                    if (textView3 != null) {
                        i = R.id.car_vs_add_item_listview_item_title;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.car_vs_add_item_listview_item_title);
                        if (textView4 != null) {
                            i = R.id.tv_point;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_point);
                            if (textView5 != null) {
                                // textView through textView5 map in turn to header, minprice,
                                // price, title and tvPoint, with constraintLayout in second place.
                                // Reordering the lookups without reordering these arguments would
                                // attach views to the wrong fields.
                                return new CarVsAddItemListviewItemBinding((LinearLayout) view, textView, constraintLayout, textView2, textView3, textView4, textView5);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName works from the view's own Resources, so the message shows the full name
        // such as package:id/tv_point instead of a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
