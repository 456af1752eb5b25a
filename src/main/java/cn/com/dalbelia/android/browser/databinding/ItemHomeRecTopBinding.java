/*
 * Binds the item_home_rec_top layout, whose root is a CardView exposed both by getRoot and as cv.
 * One RecyclerView is found by id beneath that root. inflate produces the root, and bind resolves
 * the RecyclerView, throwing a NullPointerException naming the id when it is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemHomeRecTopBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same object as rootView; bind takes it from the root cast, not from an id lookup.
     */
    @NonNull
    public final CardView cv;

    @NonNull
    public final RecyclerView rvHomefocus;

    private ItemHomeRecTopBinding(@NonNull CardView rootView, @NonNull CardView cv,
            @NonNull RecyclerView rvHomefocus) {
        this.rootView = rootView;
        this.cv = cv;
        this.rvHomefocus = rvHomefocus;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRecTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRecTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root of this layout must be a CardView, or the casts in bind throw
        // ClassCastException.
        View root = inflater.inflate(R.layout.item_home_rec_top, parent, false);
        if (attachToParent) {
            // addView on a null parent throws, so passing attachToParent true requires a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRecTopBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the view with the current id as missing.
        int id;
        missingId: {
            CardView cv = (CardView) rootView;

            id = R.id.rvHomefocus;
            RecyclerView rvHomefocus = ViewBindings.findChildViewById(rootView, id);
            if (rvHomefocus == null) {
                break missingId;
            }

            // rootView is cast a second time here and yields the same object already held in cv.
            return new ItemHomeRecTopBinding((CardView) rootView, cv, rvHomefocus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
