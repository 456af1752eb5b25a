/*
 * Holds the item_middle_tip layout's ConstraintLayout root together with its content, help and
 * index text views. inflate builds the tree and delegates to bind, which resolves each child by id
 * in the order contentTv, helpTv, indexTv. The first child not found ends the search with a
 * NullPointerException naming its id, so no holder is returned with a missing view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemMiddleTipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final TextView helpTv;

    @NonNull
    public final TextView indexTv;

    private ItemMiddleTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentTv,
            @NonNull TextView helpTv, @NonNull TextView indexTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.helpTv = helpTv;
        this.indexTv = indexTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMiddleTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller must add getRoot to a
        // container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMiddleTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent supply layout params and keeps the return
        // value as the tip's root view.
        View root = inflater.inflate(R.layout.item_middle_tip, parent, false);
        // A null parent combined with true fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMiddleTipBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block makes a single exit for all failures. If contentTv and helpTv are
        // present but indexTv is not, id still holds R.id.indexTv when the break happens.
        missingId: {
            id = R.id.contentTv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.helpTv;
            TextView helpTv = ViewBindings.findChildViewById(rootView, id);
            if (helpTv == null) {
                break missingId;
            }

            id = R.id.indexTv;
            TextView indexTv = ViewBindings.findChildViewById(rootView, id);
            if (indexTv == null) {
                break missingId;
            }

            // The unchecked cast requires the layout's top element to be a ConstraintLayout; any
            // other type throws ClassCastException.
            return new ItemMiddleTipBinding((ConstraintLayout) rootView, contentTv, helpTv,
                    indexTv);
        }
        // Converts the saved id to its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
