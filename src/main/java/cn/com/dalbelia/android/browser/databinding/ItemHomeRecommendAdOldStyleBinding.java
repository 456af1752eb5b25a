/*
 * Binds the old-style recommend ad item layout, rooted in a LinearLayout, to typed fields. The
 * inflate overloads and bind form one path: inflate creates the view tree, and bind checks that
 * iv, tvTitle and type all exist before building the binding once. Unlike the other recommend ad
 * bindings here, this one holds no AD4DealerLayout and keeps its AdCancel in the field named type.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.ad.widget.AdCancel;

public final class ItemHomeRecommendAdOldStyleBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout item;

    @NonNull
    public final AppCompatImageView iv;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final AdCancel type;

    private ItemHomeRecommendAdOldStyleBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout item, @NonNull AppCompatImageView iv, @NonNull TextView tvTitle,
            @NonNull AdCancel type) {
        this.rootView = rootView;
        this.item = item;
        this.iv = iv;
        this.tvTitle = tvTitle;
        this.type = type;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRecommendAdOldStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent-built LayoutParams, since the inflater gets
        // no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRecommendAdOldStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_recommend_ad_old_style, parent, false);
        // Attaching by hand keeps root as the view passed to bind; an inflater told to attach
        // would return parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRecommendAdOldStyleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The cast comes first, so a root of another type throws ClassCastException before any
            // lookup.
            LinearLayout item = (LinearLayout) rootView;

            id = R.id.iv;
            AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.type;
            AdCancel type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            return new ItemHomeRecommendAdOldStyleBinding((LinearLayout) rootView, item, iv,
                    tvTitle, type);
        }
        // For example, if only type is absent, id is R.id.type at the break, and the message gives
        // that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
