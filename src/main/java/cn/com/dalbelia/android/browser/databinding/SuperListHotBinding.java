/*
 * Binds a LinearLayout-rooted view tree that holds one RecyclerView with id hot_rec, giving typed
 * access to the root and to that list. Callers either inflate super_list_hot through one of the
 * inflate overloads, which always end in bind, or pass an already inflated root straight to bind.
 * Both paths fail fast with an exception rather than returning a binding with a null view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class SuperListHotBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, since bind casts the root itself into this field rather than
     * looking up a child.
     */
    @NonNull
    public final LinearLayout hotListLayout;

    @NonNull
    public final RecyclerView hotRec;

    private SuperListHotBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout hotListLayout,
            @NonNull RecyclerView hotRec) {
        this.rootView = rootView;
        this.hotListLayout = hotListLayout;
        this.hotRec = hotRec;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuperListHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach false so the parent only supplies layout parameters, then attaches by
     * hand; a true attachToParent needs a non-null parent, or addView throws.
     */
    @NonNull
    public static SuperListHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.super_list_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuperListHotBinding bind(@NonNull View rootView) {
        // The cast runs before the lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before hot_rec is searched for.
        LinearLayout hotListLayout = (LinearLayout) rootView;

        String missingId;
        missingId: {
            RecyclerView hotRec = ViewBindings.findChildViewById(rootView, R.id.hot_rec);
            if (hotRec == null) {
                missingId = rootView.getResources().getResourceName(R.id.hot_rec);
                break missingId;
            }

            return new SuperListHotBinding((LinearLayout) rootView, hotListLayout, hotRec);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
