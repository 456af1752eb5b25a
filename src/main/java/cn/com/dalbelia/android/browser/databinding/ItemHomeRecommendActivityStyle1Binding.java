/*
 * Binds the item_home_recommend_activity_style1 layout, whose ShadowLayout root is also exposed as
 * item. One ImageView and three TextViews are found by id beneath that root. inflate builds the
 * tree from the layout and hands its root to bind. bind casts the root, then resolves iv, tvAd,
 * tvAuthor and tvContent in that order, and throws a NullPointerException naming the first absent
 * id. The class matches ItemHomeRecommendActivityStyle2Binding field for field and differs only in
 * the layout it inflates.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.shadowlayout.ShadowLayout;

public final class ItemHomeRecommendActivityStyle1Binding implements ViewBinding {
    @NonNull
    private final ShadowLayout rootView;

    /**
     * Same object as rootView, obtained by casting the root rather than by an id lookup.
     */
    @NonNull
    public final ShadowLayout item;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView tvAd;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvContent;

    private ItemHomeRecommendActivityStyle1Binding(@NonNull ShadowLayout rootView,
            @NonNull ShadowLayout item, @NonNull ImageView iv, @NonNull TextView tvAd,
            @NonNull TextView tvAuthor, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.item = item;
        this.iv = iv;
        this.tvAd = tvAd;
        this.tvAuthor = tvAuthor;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRecommendActivityStyle1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRecommendActivityStyle1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout named here must have a ShadowLayout root and all four ids, or bind fails.
        View root = inflater.inflate(R.layout.item_home_recommend_activity_style1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRecommendActivityStyle1Binding bind(@NonNull View rootView) {
        // Breaking out of the block reports the view with the current id as missing.
        int id;
        missingId: {
            // This unchecked cast runs first, so a root of another type throws ClassCastException
            // before any lookup.
            ShadowLayout item = (ShadowLayout) rootView;

            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            // If iv was found but this id is absent, id now holds R.id.tvAd and the message names
            // it. tvAuthor and tvContent are then never looked up.
            id = R.id.tvAd;
            TextView tvAd = ViewBindings.findChildViewById(rootView, id);
            if (tvAd == null) {
                break missingId;
            }

            id = R.id.tvAuthor;
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new ItemHomeRecommendActivityStyle1Binding((ShadowLayout) rootView, item, iv, tvAd,
                    tvAuthor, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
