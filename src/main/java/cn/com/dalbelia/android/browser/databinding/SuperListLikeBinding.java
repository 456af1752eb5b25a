/*
 * Binds a LinearLayout-rooted view tree that holds one RecyclerView with id fav_rec, exposing the
 * root, the root again as favListLayout, and the list. Inflating super_list_like through either
 * inflate overload ends in bind, and bind either returns a binding with both views set or throws
 * naming the missing id.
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

public final class SuperListLikeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same LinearLayout as rootView, since bind assigns the cast root here.
     */
    @NonNull
    public final LinearLayout favListLayout;

    @NonNull
    public final RecyclerView favRec;

    private SuperListLikeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout favListLayout,
            @NonNull RecyclerView favRec) {
        this.rootView = rootView;
        this.favListLayout = favListLayout;
        this.favRec = favRec;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuperListLikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so the parent only shapes the root's layout parameters, then attaches by
     * hand; attachToParent true needs a non-null parent.
     */
    @NonNull
    public static SuperListLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.super_list_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuperListLikeBinding bind(@NonNull View rootView) {
        // The cast runs before the lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before fav_rec is searched for.
        LinearLayout favListLayout = (LinearLayout) rootView;

        String missingId;
        missingId: {
            RecyclerView favRec = ViewBindings.findChildViewById(rootView, R.id.fav_rec);
            if (favRec == null) {
                // Resolved only on failure, so the name lookup costs nothing on the normal path.
                missingId = rootView.getResources().getResourceName(R.id.fav_rec);
                break missingId;
            }

            return new SuperListLikeBinding((LinearLayout) rootView, favListLayout, favRec);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
