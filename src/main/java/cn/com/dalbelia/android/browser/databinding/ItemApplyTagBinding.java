/*
 * Binds the item_apply_tag layout, whose root is a single TextView and which exposes no separate
 * child fields. Both inflate overloads end in bind, which only checks and casts the root. Callers
 * reach the text through getRoot.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

/**
 * 标签Item
 */
public final class ItemApplyTagBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemApplyTagBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemApplyTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemApplyTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is returned unattached; a true attachToParent then adds it to parent, which
        // must be non-null.
        View root = inflater.inflate(R.layout.item_apply_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemApplyTagBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails here with ClassCastException.
        return new ItemApplyTagBinding((TextView) rootView);
    }
}
