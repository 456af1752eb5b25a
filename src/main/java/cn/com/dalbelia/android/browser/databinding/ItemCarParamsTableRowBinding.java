/*
 * Holds an inflated item_car_params_table_row layout, a FrameLayout root with eight child views:
 * two text views, two RecyclerViews, an image view, a ConstraintLayout and two AppCompatTextViews.
 * Both inflate overloads produce the root view and pass it to bind, which looks the eight ids up
 * one by one in a fixed order and builds the binding through the private constructor only when all
 * are present. Callers can therefore read every public field without null checks, and a layout
 * missing any id fails in bind with a NullPointerException naming it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemCarParamsTableRowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView carseriesParamsDiscribe;

    @NonNull
    public final TextView carseriesParamsDiscribeSub;

    /**
     * flexList and listRow share the RecyclerView type, so nothing but the id used in bind tells
     * them apart.
     */
    @NonNull
    public final RecyclerView flexList;

    @NonNull
    public final AppCompatImageView idPosterioriIcon;

    @NonNull
    public final ConstraintLayout idPosterioriLayout;

    @NonNull
    public final AppCompatTextView idPosterioriProportion;

    @NonNull
    public final AppCompatTextView idPosterioriStatus;

    @NonNull
    public final RecyclerView listRow;

    /**
     * Private, so bind is the only caller and every argument it passes has already been checked
     * for null.
     */
    private ItemCarParamsTableRowBinding(@NonNull FrameLayout rootView,
                                         @NonNull TextView carseriesParamsDiscribe, @NonNull TextView carseriesParamsDiscribeSub,
                                         @NonNull RecyclerView flexList, @NonNull AppCompatImageView idPosterioriIcon,
                                         @NonNull ConstraintLayout idPosterioriLayout,
                                         @NonNull AppCompatTextView idPosterioriProportion,
                                         @NonNull AppCompatTextView idPosterioriStatus, @NonNull RecyclerView listRow) {
        this.rootView = rootView;
        this.carseriesParamsDiscribe = carseriesParamsDiscribe;
        this.carseriesParamsDiscribeSub = carseriesParamsDiscribeSub;
        this.flexList = flexList;
        this.idPosterioriIcon = idPosterioriIcon;
        this.idPosterioriLayout = idPosterioriLayout;
        this.idPosterioriProportion = idPosterioriProportion;
        this.idPosterioriStatus = idPosterioriStatus;
        this.listRow = listRow;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarParamsTableRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater ignores the root's layout_ attributes; the caller must
        // supply layout params when it adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarParamsTableRowBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater returns the root itself, which bind
        // needs; attaching, if asked, happens by hand and requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_car_params_table_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarParamsTableRowBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId:
        {
            // Ids are tried in this order, so when several are absent only the first of them,
            // starting with carseries_params_discribe, appears in the error.
            id = R.id.carseries_params_discribe;
            TextView carseriesParamsDiscribe = ViewBindings.findChildViewById(rootView, id);
            if (carseriesParamsDiscribe == null) {
                break missingId;
            }

            id = R.id.carseries_params_discribe_sub;
            TextView carseriesParamsDiscribeSub = ViewBindings.findChildViewById(rootView, id);
            if (carseriesParamsDiscribeSub == null) {
                break missingId;
            }

            id = R.id.flex_list;
            RecyclerView flexList = ViewBindings.findChildViewById(rootView, id);
            if (flexList == null) {
                break missingId;
            }

            id = R.id.id_posteriori_icon;
            AppCompatImageView idPosterioriIcon = ViewBindings.findChildViewById(rootView, id);
            if (idPosterioriIcon == null) {
                break missingId;
            }

            id = R.id.id_posteriori_layout;
            ConstraintLayout idPosterioriLayout = ViewBindings.findChildViewById(rootView, id);
            if (idPosterioriLayout == null) {
                break missingId;
            }

            id = R.id.id_posteriori_proportion;
            AppCompatTextView idPosterioriProportion = ViewBindings.findChildViewById(rootView, id);
            if (idPosterioriProportion == null) {
                break missingId;
            }

            id = R.id.id_posteriori_status;
            AppCompatTextView idPosterioriStatus = ViewBindings.findChildViewById(rootView, id);
            if (idPosterioriStatus == null) {
                break missingId;
            }

            id = R.id.list_row;
            RecyclerView listRow = ViewBindings.findChildViewById(rootView, id);
            if (listRow == null) {
                break missingId;
            }

            // The constructor takes two TextViews, two RecyclerViews and two AppCompatTextViews in
            // positions the compiler cannot tell apart, so reordering these arguments would put
            // views in the wrong fields without any error.
            return new ItemCarParamsTableRowBinding((FrameLayout) rootView,
                    carseriesParamsDiscribe, carseriesParamsDiscribeSub, flexList,
                    idPosterioriIcon, idPosterioriLayout, idPosterioriProportion,
                    idPosterioriStatus, listRow);
        }
        // getResourceName gives the full resource name of the id that stopped the lookups, and
        // that name becomes the exception message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
