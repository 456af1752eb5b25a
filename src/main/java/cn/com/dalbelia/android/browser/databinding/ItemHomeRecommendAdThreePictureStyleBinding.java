/*
 * Binds the three-picture recommend ad item layout, rooted in a RelativeLayout, to typed fields
 * for its three images, AD4DealerLayout, AdCancel and title. Callers obtain it from either inflate
 * method or from bind on an already inflated root, and both inflate methods end in bind. bind
 * checks the root type, then finds iv1, iv2, iv3, recommend_ad_layout1, tvAd and tvTitle in that
 * order. It builds the binding only when all six are present; otherwise it throws naming the first
 * missing id.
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

public final class ItemHomeRecommendAdThreePictureStyleBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout item;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView iv3;

    @NonNull
    public final AD4DealerLayout recommendAdLayout1;

    @NonNull
    public final AdCancel tvAd;

    @NonNull
    public final TextView tvTitle;

    private ItemHomeRecommendAdThreePictureStyleBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout item, @NonNull ImageView iv1, @NonNull ImageView iv2,
            @NonNull ImageView iv3, @NonNull AD4DealerLayout recommendAdLayout1,
            @NonNull AdCancel tvAd, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.item = item;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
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
    public static ItemHomeRecommendAdThreePictureStyleBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the root is detached, and its XML layout_ attributes are
        // not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRecommendAdThreePictureStyleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only for LayoutParams and adding the view by hand means the bound root is
        // always the inflated view; attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.item_home_recommend_ad_three_picture_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRecommendAdThreePictureStyleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Throws ClassCastException before any lookup if rootView is not a RelativeLayout.
            RelativeLayout item = (RelativeLayout) rootView;

            id = R.id.iv1;
            // The images are checked in index order, so a layout missing both iv2 and iv3 is
            // reported as missing iv2.
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv2;
            ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.iv3;
            ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
            if (iv3 == null) {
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

            return new ItemHomeRecommendAdThreePictureStyleBinding((RelativeLayout) rootView, item,
                    iv1, iv2, iv3, recommendAdLayout1, tvAd, tvTitle);
        }
        // For example, with all three images and recommend_ad_layout1 found but tvAd absent, id
        // holds R.id.tvAd, and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
