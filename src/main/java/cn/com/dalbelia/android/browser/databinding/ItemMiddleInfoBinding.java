/*
 * Binds the item_middle_info layout to typed references for its arrow image and its content and
 * title text views, under a ConstraintLayout root. The inflate overloads create the tree and hand
 * it to bind. bind finds the three children by id in a fixed order and stops at the first absent
 * one, so a holder that is returned has every field set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemMiddleInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowIv;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final TextView titleTv;

    private ItemMiddleInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIv,
            @NonNull TextView contentTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.arrowIv = arrowIv;
        this.contentTv = contentTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMiddleInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the new root stays detached and its layout_ attributes have no parent to
        // resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMiddleInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the check below, so bind always receives the inflated root and
        // never the parent.
        View root = inflater.inflate(R.layout.item_middle_info, parent, false);
        // If this is true while parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMiddleInfoBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup. If contentTv is absent, for example, the break keeps
        // R.id.contentTv and titleTv is never searched.
        missingId: {
            id = R.id.arrowIv;
            ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
            if (arrowIv == null) {
                break missingId;
            }

            id = R.id.contentTv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // A root of any type other than ConstraintLayout raises ClassCastException here, and
            // only after all three children were found.
            return new ItemMiddleInfoBinding((ConstraintLayout) rootView, arrowIv, contentTv,
                    titleTv);
        }
        // Reached only by a break; the resource name makes the failing id readable in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
