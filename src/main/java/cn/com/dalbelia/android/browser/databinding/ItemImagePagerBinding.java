/*
 * Turns the item_image_pager layout into a binding over a ConstraintLayout root and the one
 * required ImageView ivItemImage, created by inflate and resolved in bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * View binding for {@code R.layout.item_image_pager}.
 */
public final class ItemImagePagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItemImage;

    private ItemImagePagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivItemImage) {
        this.rootView = rootView;
        this.ivItemImage = ivItemImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImagePagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the new root rather than parent; the root
        // is added afterwards only if attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_image_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImagePagerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.ivItemImage;
            // The result type is inferred from this declaration, so a view with this id that is
            // not an ImageView throws ClassCastException here rather than returning null.
            ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
            if (ivItemImage == null) {
                break missingId;
            }

            return new ItemImagePagerBinding((ConstraintLayout) rootView, ivItemImage);
        }
        // Only R.id.ivItemImage can be the id named here, since it is the single lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
