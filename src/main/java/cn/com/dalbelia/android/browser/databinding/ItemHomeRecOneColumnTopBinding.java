/*
 * Binds the item_home_rec_one_column_top layout. inflate creates the tree, and bind finds a
 * CardView and then a RecyclerView by id under the RelativeLayout root. In some layouts the root
 * doubles as a field, but here cv is a descendant found by lookup. So getRoot and cv return
 * different objects.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemHomeRecOneColumnTopBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cv;

    /**
     * Only the reference is held. The binding sets no adapter or layout manager, so the caller
     * must configure them before the list shows any items.
     */
    @NonNull
    public final RecyclerView rvHomefocus;

    private ItemHomeRecOneColumnTopBinding(@NonNull RelativeLayout rootView, @NonNull CardView cv,
            @NonNull RecyclerView rvHomefocus) {
        this.rootView = rootView;
        this.cv = cv;
        this.rvHomefocus = rvHomefocus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRecOneColumnTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRecOneColumnTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_rec_one_column_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRecOneColumnTopBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the view with the current id as missing.
        int id;
        missingId: {
            id = R.id.cv;
            // findChildViewById returns null when no descendant of the root has this id, which
            // leads to the break below.
            CardView cv = ViewBindings.findChildViewById(rootView, id);
            if (cv == null) {
                break missingId;
            }

            id = R.id.rvHomefocus;
            RecyclerView rvHomefocus = ViewBindings.findChildViewById(rootView, id);
            if (rvHomefocus == null) {
                break missingId;
            }

            return new ItemHomeRecOneColumnTopBinding((RelativeLayout) rootView, cv, rvHomefocus);
        }
        // getResourceName turns the numeric id into its package:type/entry name. A missing
        // CardView therefore yields a message that ends in id/cv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
