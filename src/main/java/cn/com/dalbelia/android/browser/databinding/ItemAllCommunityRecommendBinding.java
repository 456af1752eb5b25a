/*
 * Binds the item_all_community_recommend layout: a ConstraintLayout root with a plain View bg, an
 * ImageView iconIv and a TextView nameTv. inflate builds the view tree and forwards its root to
 * bind. bind resolves the three children in the order bg, iconIv, nameTv and throws when any of
 * them is missing.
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

/**
 * 推荐分组Item
 */
public final class ItemAllCommunityRecommendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bg;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final TextView nameTv;

    private ItemAllCommunityRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
            @NonNull ImageView iconIv, @NonNull TextView nameTv) {
        this.rootView = rootView;
        this.bg = bg;
        this.iconIv = iconIv;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAllCommunityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAllCommunityRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater create parent-compatible
        // LayoutParams for the root and still return the root itself, which bind needs.
        View root = inflater.inflate(R.layout.item_all_community_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAllCommunityRecommendBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single exit for every failed lookup, and id holds the last
        // id tried. So if bg and iconIv exist but nameTv does not, the error reports nameTv.
        missingId: {
            id = R.id.bg;
            // bg is looked up as a plain View, so any view class carrying this id is accepted.
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.iconIv;
            ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            return new ItemAllCommunityRecommendBinding((ConstraintLayout) rootView, bg, iconIv,
                    nameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
