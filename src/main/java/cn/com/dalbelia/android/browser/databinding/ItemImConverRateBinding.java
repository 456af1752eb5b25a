/*
 * Turns the item_im_conver_rate layout, a RelativeLayout root, into a binding with its one
 * required TextView, through inflate followed by bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * bind is the only way to obtain an instance, so itemImConverRateTag is non-null whenever a
 * binding exists.
 */
public final class ItemImConverRateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView itemImConverRateTag;

    private ItemImConverRateBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView itemImConverRateTag) {
        this.rootView = rootView;
        this.itemImConverRateTag = itemImConverRateTag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImConverRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImConverRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the new root, not parent. With
        // attachToParent true the parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_im_conver_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImConverRateBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.item_im_conver_rate_tag;
            TextView itemImConverRateTag = ViewBindings.findChildViewById(rootView, id);
            if (itemImConverRateTag == null) {
                break missingId;
            }

            // With one lookup, the only id that can reach the error below is
            // item_im_conver_rate_tag; the cast throws ClassCastException if the root is not a
            // RelativeLayout.
            return new ItemImConverRateBinding((RelativeLayout) rootView, itemImConverRateTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
