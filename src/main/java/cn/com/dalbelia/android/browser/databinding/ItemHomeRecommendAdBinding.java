/*
 * Gives typed access to the views of the recommend ad item layout whose root is a ShadowLayout.
 * Callers get a binding from either inflate method or by passing an inflated root to bind. All
 * three paths reach bind, which resolves the root and four required children and hands them to the
 * private constructor. A layout missing any of those children yields an exception rather than a
 * binding with null fields.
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
import cn.com.fentara.android.browser.ad.widget.AdCancel;
import cn.com.fentara.android.browser.module.library.serial.ui.AD4DealerLayout;
import cn.com.fentara.android.common.ui.shadowlayout.ShadowLayout;

public final class ItemHomeRecommendAdBinding implements ViewBinding {

    @NonNull
    private final ShadowLayout rootView;

    @NonNull
    public final ShadowLayout item;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final AD4DealerLayout recommendAdLayout;

    @NonNull
    public final AdCancel tvAd;

    @NonNull
    public final TextView tvContent;

    private ItemHomeRecommendAdBinding(@NonNull ShadowLayout rootView, @NonNull ShadowLayout item,
            @NonNull ImageView iv, @NonNull AD4DealerLayout recommendAdLayout,
            @NonNull AdCancel tvAd, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.item = item;
        this.iv = iv;
        this.recommendAdLayout = recommendAdLayout;
        this.tvAd = tvAd;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRecommendAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching; the returned root is left
        // detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRecommendAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here only supplies LayoutParams; the false flag keeps the inflater from
        // attaching, and addView below attaches exactly once when requested.
        View root = inflater.inflate(R.layout.item_home_recommend_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRecommendAdBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            ShadowLayout item = (ShadowLayout) rootView;

            id = R.id.iv;
            // ViewBindings.findChildViewById walks rootView's children, so a match on rootView's
            // own id would not count.
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.recommend_ad_layout;
            AD4DealerLayout recommendAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (recommendAdLayout == null) {
                break missingId;
            }

            id = R.id.tvAd;
            AdCancel tvAd = ViewBindings.findChildViewById(rootView, id);
            if (tvAd == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new ItemHomeRecommendAdBinding((ShadowLayout) rootView, item, iv,
                    recommendAdLayout, tvAd, tvContent);
        }
        // Reached only through a break. For example, a layout holding iv, recommend_ad_layout and
        // tvAd but no tvContent leaves id at R.id.tvContent, and the NullPointerException names
        // that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
