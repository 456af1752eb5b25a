/*
 * Binds the car_vs_add_item_simple_item layout, a list-style row, to eight required descendants
 * under a LinearLayout root. These are the text views for config, header, min price, title and
 * id_zhidaojia_tv, a header divider, a ConstraintLayout body and a Guideline. inflate builds the
 * tree and passes it to bind. bind checks each ID in declaration order and either returns a
 * complete holder or throws on the first gap. Callers use only the public fields and getRoot. The
 * holder keeps no state other than these view references.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarVsAddItemSimpleItemBinding implements ViewBinding {
    /**
     * Root LinearLayout. bind gets it by casting the view it is given, not by an ID lookup.
     */
    private final LinearLayout rootView;
    public final TextView carVsAddItemListviewItemConfig;
    public final TextView carVsAddItemListviewItemHeader;
    /**
     * Typed as plain View, so the divider can be any view class in the layout without making bind
     * fail a cast.
     */
    public final View carVsAddItemListviewItemHeaderDivider;
    public final ConstraintLayout carVsAddItemListviewItemLayout;
    public final TextView carVsAddItemListviewItemMinprice;
    public final TextView carVsAddItemListviewItemTitle;
    /**
     * A ConstraintLayout Guideline. It is exposed so code can read or move the line that the row's
     * constrained views align to.
     */
    public final Guideline hMiddleLine;
    public final TextView idZhidaojiaTv;

    private CarVsAddItemSimpleItemBinding(LinearLayout rootView, TextView carVsAddItemListviewItemConfig, TextView carVsAddItemListviewItemHeader, View carVsAddItemListviewItemHeaderDivider, ConstraintLayout carVsAddItemListviewItemLayout, TextView carVsAddItemListviewItemMinprice, TextView carVsAddItemListviewItemTitle, Guideline hMiddleLine, TextView idZhidaojiaTv) {
        this.rootView = rootView;
        this.carVsAddItemListviewItemConfig = carVsAddItemListviewItemConfig;
        this.carVsAddItemListviewItemHeader = carVsAddItemListviewItemHeader;
        this.carVsAddItemListviewItemHeaderDivider = carVsAddItemListviewItemHeaderDivider;
        this.carVsAddItemListviewItemLayout = carVsAddItemListviewItemLayout;
        this.carVsAddItemListviewItemMinprice = carVsAddItemListviewItemMinprice;
        this.carVsAddItemListviewItemTitle = carVsAddItemListviewItemTitle;
        this.hMiddleLine = hMiddleLine;
        this.idZhidaojiaTv = idZhidaojiaTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates detached and with no parent params. This suits a caller that will set params itself
     * or add the row somewhere later.
     */
    public static CarVsAddItemSimpleItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false, and attachment happens only through the explicit addView when
     * z is true. Either way bind gets the row's own root, not the parent.
     */
    public static CarVsAddItemSimpleItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.car_vs_add_item_simple_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Eight nested lookups run in declaration order, and i is reassigned before each one. If the
     * layout lacks h_middle_line but has everything before it, the seven earlier checks pass and
     * the exception names h_middle_line.
     */
    public static CarVsAddItemSimpleItemBinding bind(View view) {
        int i = R.id.car_vs_add_item_listview_item_config;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.car_vs_add_item_listview_item_config);
        if (textView != null) {
            i = R.id.car_vs_add_item_listview_item_header;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.car_vs_add_item_listview_item_header);
            if (textView2 != null) {
                i = R.id.car_vs_add_item_listview_item_header_divider;
                // No cast here, so this lookup only fails when the ID is missing entirely, never
                // on a type mismatch.
                View findChildViewById = ViewBindings.findChildViewById(view, R.id.car_vs_add_item_listview_item_header_divider);
                if (findChildViewById != null) {
                    i = R.id.car_vs_add_item_listview_item_layout;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.car_vs_add_item_listview_item_layout);
                    if (constraintLayout != null) {
                        i = R.id.car_vs_add_item_listview_item_minprice;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.car_vs_add_item_listview_item_minprice);
                        if (textView3 != null) {
                            i = R.id.car_vs_add_item_listview_item_title;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.car_vs_add_item_listview_item_title);
                            if (textView4 != null) {
                                i = R.id.h_middle_line;
                                // Unlike the divider, this is cast to Guideline. A view with this
                                // ID of another type throws ClassCastException instead of the
                                // missing-view error.
                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.h_middle_line);
                                if (guideline != null) {
                                    i = R.id.id_zhidaojia_tv;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.id_zhidaojia_tv);
                                    if (textView5 != null) {
                                        // The argument order must match the constructor: config,
                                        // header, divider, layout, minprice, title, guideline,
                                        // zhidaojia. textView2 is the header even though it was
                                        // looked up second.
                                        return new CarVsAddItemSimpleItemBinding((LinearLayout) view, textView, textView2, findChildViewById, constraintLayout, textView3, textView4, guideline, textView5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
