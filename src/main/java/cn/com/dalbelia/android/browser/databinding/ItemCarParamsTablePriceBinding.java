/*
 * Holds an inflated item_car_params_table_price layout with its MFrameLayout root and its two text
 * views. Both inflate overloads end in bind, which looks each child up by id once and passes them
 * to the private constructor, so a caller gets either a binding with every field set or an
 * exception.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.params.MFrameLayout;

public final class ItemCarParamsTablePriceBinding implements ViewBinding {
    @NonNull
    private final MFrameLayout rootView;

    @NonNull
    public final AppCompatTextView tvParamsGzs;

    @NonNull
    public final AppCompatTextView tvParamsPrice;

    private ItemCarParamsTablePriceBinding(@NonNull MFrameLayout rootView,
                                           @NonNull AppCompatTextView tvParamsGzs, @NonNull AppCompatTextView tvParamsPrice) {
        this.rootView = rootView;
        this.tvParamsGzs = tvParamsGzs;
        this.tvParamsPrice = tvParamsPrice;
    }

    @Override
    @NonNull
    public MFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarParamsTablePriceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflater applies none of the root's layout_ attributes; the
        // caller sets layout params when it adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarParamsTablePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from it without
        // adding the view; attaching happens below, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_car_params_table_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarParamsTablePriceBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId:
        {
            id = R.id.tv_params_gzs;
            AppCompatTextView tvParamsGzs = ViewBindings.findChildViewById(rootView, id);
            if (tvParamsGzs == null) {
                break missingId;
            }

            id = R.id.tv_params_price;
            AppCompatTextView tvParamsPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvParamsPrice == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not an MFrameLayout.
            return new ItemCarParamsTablePriceBinding((MFrameLayout) rootView, tvParamsGzs, tvParamsPrice);
        }
        // Lookups run tv_params_gzs first, so when both are absent only that id is named.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
