/*
 * Holds an inflated item_car_params_table_row2 layout: a LinearLayout root with the text view
 * carseriesParamsDiscribe and the RecyclerView listRow. bind resolves both children by id and only
 * then calls the private constructor, so an instance never exists with a field left null; both
 * inflate overloads route through bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemCarParamsTableRow2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView carseriesParamsDiscribe;

    @NonNull
    public final RecyclerView listRow;

    private ItemCarParamsTableRow2Binding(@NonNull LinearLayout rootView,
                                          @NonNull TextView carseriesParamsDiscribe, @NonNull RecyclerView listRow) {
        this.rootView = rootView;
        this.carseriesParamsDiscribe = carseriesParamsDiscribe;
        this.listRow = listRow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarParamsTableRow2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarParamsTableRow2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent but never attached by the inflater itself; when
        // attachToParent is true the addView call below attaches it, and a null parent then
        // throws.
        View root = inflater.inflate(R.layout.item_car_params_table_row2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarParamsTableRow2Binding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId:
        {
            id = R.id.carseries_params_discribe;
            TextView carseriesParamsDiscribe = ViewBindings.findChildViewById(rootView, id);
            if (carseriesParamsDiscribe == null) {
                break missingId;
            }

            // Reached only after the text view was found; listRow is checked second, so it is
            // named in the error only when the text view exists.
            id = R.id.list_row;
            RecyclerView listRow = ViewBindings.findChildViewById(rootView, id);
            if (listRow == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ItemCarParamsTableRow2Binding((LinearLayout) rootView, carseriesParamsDiscribe,
                    listRow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
