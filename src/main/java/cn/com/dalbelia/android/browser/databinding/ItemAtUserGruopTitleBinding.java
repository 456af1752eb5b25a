/*
 * Binds the item_at_user_gruop_title layout, whose root is a lone TextView with no child fields.
 * inflate creates it and attaches it to parent on request, and bind checks and casts the root.
 * Callers set the title through getRoot.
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
 * @用户分组Title
 */
public final class ItemAtUserGruopTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemAtUserGruopTitleBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAtUserGruopTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAtUserGruopTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is returned unattached; with attachToParent true it is then added to parent,
        // which must be non-null.
        View root = inflater.inflate(R.layout.item_at_user_gruop_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAtUserGruopTitleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a TextView.
        return new ItemAtUserGruopTitleBinding((TextView) rootView);
    }
}
