/*
 * Wraps the big-picture recommend ad item layout so callers reach its views through typed final
 * fields instead of their own lookups. Both inflate methods end in bind, which can also take an
 * already inflated root directly. bind casts the root, looks up each required child by id in a
 * fixed order, and either builds the binding or throws naming the first id it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.ad.widget.AdCancel;
import cn.com.fentara.android.browser.module.library.serial.ui.AD4DealerLayout;

public final class ItemHomeRecommendAdBigPictureStyleBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout item;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final AD4DealerLayout recommendAdLayout1;

    @NonNull
    public final AdCancel tvAd;

    @NonNull
    public final TextView tvTitle;

    private ItemHomeRecommendAdBigPictureStyleBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout item, @NonNull ImageView iv,
            @NonNull AD4DealerLayout recommendAdLayout1, @NonNull AdCancel tvAd,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.item = item;
        this.iv = iv;
        this.recommendAdLayout1 = recommendAdLayout1;
        this.tvAd = tvAd;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRecommendAdBigPictureStyleBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent the inflater cannot build LayoutParams for the root, so the layout_
        // attributes on the XML root element are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRecommendAdBigPictureStyleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the root still gets LayoutParams built by
        // parent, then adds it by hand; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_home_recommend_ad_big_picture_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRecommendAdBigPictureStyleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // A root that is not a RelativeLayout fails here with ClassCastException before any
            // child lookup.
            RelativeLayout item = (RelativeLayout) rootView;

            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.recommend_ad_layout1;
            AD4DealerLayout recommendAdLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (recommendAdLayout1 == null) {
                break missingId;
            }

            id = R.id.tvAd;
            AdCancel tvAd = ViewBindings.findChildViewById(rootView, id);
            if (tvAd == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemHomeRecommendAdBigPictureStyleBinding((RelativeLayout) rootView, item, iv,
                    recommendAdLayout1, tvAd, tvTitle);
        }
        // If iv is found but recommend_ad_layout1 is not, id still holds
        // R.id.recommend_ad_layout1, and the message ends with its full package:type/entry
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
