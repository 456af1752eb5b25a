/*
 * Turns the item_hot_community layout into a typed holder of its views. Both inflate overloads
 * build the view tree from the layout resource and pass its root to bind. bind looks up four
 * required children by id in a fixed order, then either returns a binding holding them or throws
 * an exception naming the first one not found. The constructor is private, so bind is the only
 * place instances are made, and all fields are final.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * View binding for {@code R.layout.item_hot_community}.
 */
public final class ItemHotCommunityBinding implements ViewBinding {
    /**
     * Private and handed out through getRoot, whose return type narrows the ViewBinding contract
     * to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView toDiscussTv;

    private ItemHotCommunityBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg,
            @NonNull ImageView iv, @NonNull RecyclerView rv, @NonNull TextView toDiscussTv) {
        this.rootView = rootView;
        this.bg = bg;
        this.iv = iv;
        this.rv = rv;
        this.toDiscussTv = toDiscussTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotCommunityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater only uses parent to build layout
        // params. The view is added below only on request, which means attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.item_hot_community, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotCommunityBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.bg;
            ImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.toDiscussTv;
            TextView toDiscussTv = ViewBindings.findChildViewById(rootView, id);
            if (toDiscussTv == null) {
                break missingId;
            }

            // The cast needs the layout root to be a FrameLayout; another root class throws
            // ClassCastException even after all four lookups succeed.
            return new ItemHotCommunityBinding((FrameLayout) rootView, bg, iv, rv, toDiscussTv);
        }
        // Reached only by a break. For example, with bg and iv found but rv absent, id is R.id.rv
        // and getResourceName yields a name of the form package:id/rv for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
