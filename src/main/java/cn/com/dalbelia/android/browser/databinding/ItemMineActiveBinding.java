/*
 * Gives typed access to the item_mine_active layout, whose FrameLayout root contains two image
 * views and two text views. The two inflate overloads create the tree and pass it to bind. bind
 * fetches id_item_icon, id_item_subtitle, id_item_title and id_newtip in that order and keeps them
 * in final fields. A holder is returned only when all four are found; otherwise a
 * NullPointerException names the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemMineActiveBinding implements ViewBinding {
    /**
     * The inflated top view, typed as FrameLayout because bind casts the passed view to that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView idItemIcon;

    @NonNull
    public final AppCompatTextView idItemSubtitle;

    @NonNull
    public final AppCompatTextView idItemTitle;

    @NonNull
    public final AppCompatImageView idNewtip;

    private ItemMineActiveBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView idItemIcon, @NonNull AppCompatTextView idItemSubtitle,
            @NonNull AppCompatTextView idItemTitle, @NonNull AppCompatImageView idNewtip) {
        this.rootView = rootView;
        this.idItemIcon = idItemIcon;
        this.idItemSubtitle = idItemSubtitle;
        this.idItemTitle = idItemTitle;
        this.idNewtip = idNewtip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMineActiveBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created without a parent, so it is not attached and the inflater has no
        // parent to resolve its layout_ attributes against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineActiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed here even when attaching is requested, so that the parent still shapes
        // the layout params while the call returns the item root.
        View root = inflater.inflate(R.layout.item_mine_active, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineActiveBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before the lookup, so the error always names the view that
        // stopped the search. With the icon and subtitle present but the title absent, id is
        // R.id.id_item_title and id_newtip is never looked up.
        missingId: {
            id = R.id.id_item_icon;
            AppCompatImageView idItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (idItemIcon == null) {
                break missingId;
            }

            id = R.id.id_item_subtitle;
            AppCompatTextView idItemSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (idItemSubtitle == null) {
                break missingId;
            }

            id = R.id.id_item_title;
            AppCompatTextView idItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (idItemTitle == null) {
                break missingId;
            }

            id = R.id.id_newtip;
            AppCompatImageView idNewtip = ViewBindings.findChildViewById(rootView, id);
            if (idNewtip == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here, even though every
            // child was found.
            return new ItemMineActiveBinding((FrameLayout) rootView, idItemIcon, idItemSubtitle,
                    idItemTitle, idNewtip);
        }
        // Runs only after a break and turns the numeric id into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
