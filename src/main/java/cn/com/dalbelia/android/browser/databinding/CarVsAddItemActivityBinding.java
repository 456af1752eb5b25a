/*
 * Holds typed references to the views of the car_vs_add_item_activity layout, so callers can use
 * them without looking each one up again. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds four required descendants by ID and builds the holder only if all four
 * are present; otherwise it throws, naming the first ID that is missing. getRoot returns the
 * LinearLayout at the top of the tree.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.widget.CustomException;

public final class CarVsAddItemActivityBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts whatever view it receives to LinearLayout, so a layout
     * with a different root type fails there with ClassCastException.
     */
    private final LinearLayout rootView;
    public final TextView allCarModel;
    public final RelativeLayout carVsAddItemActivityAddTop;
    public final PinnedHeaderListView carVsAddItemActivityListview;
    public final CustomException carVsAddItemActivityLoadView;

    private CarVsAddItemActivityBinding(LinearLayout rootView, TextView allCarModel, RelativeLayout carVsAddItemActivityAddTop, PinnedHeaderListView carVsAddItemActivityListview, CustomException carVsAddItemActivityLoadView) {
        this.rootView = rootView;
        this.allCarModel = allCarModel;
        this.carVsAddItemActivityAddTop = carVsAddItemActivityAddTop;
        this.carVsAddItemActivityListview = carVsAddItemActivityListview;
        this.carVsAddItemActivityLoadView = carVsAddItemActivityLoadView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is not attached to
     * anything.
     */
    public static CarVsAddItemActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is given to inflate only so the root gets matching layout params, because
     * attachToRoot is always false. When z is true the root is attached afterwards with addView,
     * so the returned root is already a child of viewGroup.
     */
    public static CarVsAddItemActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.car_vs_add_item_activity, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CarVsAddItemActivityBinding bind(View view) {
        // i is set just before each lookup. When a lookup returns null, control drops to the throw
        // with i still holding that ID. A tree lacking all_car_model is reported as "Missing
        // required view with ID: " plus its full resource name in package:id/entry form.
        int i = R.id.all_car_model;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.all_car_model);
        if (textView != null) {
            i = R.id.car_vs_add_item_activity_add_top;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.car_vs_add_item_activity_add_top);
            if (relativeLayout != null) {
                i = R.id.car_vs_add_item_activity_listview;
                PinnedHeaderListView pinnedHeaderListView = (PinnedHeaderListView) ViewBindings.findChildViewById(view, R.id.car_vs_add_item_activity_listview);
                if (pinnedHeaderListView != null) {
                    i = R.id.car_vs_add_item_activity_loadView;
                    CustomException customException = (CustomException) ViewBindings.findChildViewById(view, R.id.car_vs_add_item_activity_loadView);
                    if (customException != null) {
                        return new CarVsAddItemActivityBinding((LinearLayout) view, textView, relativeLayout, pinnedHeaderListView, customException);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
