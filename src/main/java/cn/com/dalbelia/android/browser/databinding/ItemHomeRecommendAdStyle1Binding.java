/*
 * Binds the style-one recommend ad item layout, whose root is a CardView, to typed view fields.
 * Both inflate methods funnel into bind, and only bind calls the private constructor. Every
 * instance has therefore passed the same checks: the root is a CardView, and iv,
 * recommend_ad_layout1, tvAd and tvContent were all found beneath it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.ad.widget.AdCancel;
import cn.com.fentara.android.browser.module.library.serial.ui.AD4DealerLayout;

public final class ItemHomeRecommendAdStyle1Binding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView item;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final AD4DealerLayout recommendAdLayout1;

    @NonNull
    public final AdCancel tvAd;

    @NonNull
    public final TextView tvContent;

    private ItemHomeRecommendAdStyle1Binding(@NonNull CardView rootView, @NonNull CardView item,
            @NonNull ImageView iv, @NonNull AD4DealerLayout recommendAdLayout1,
            @NonNull AdCancel tvAd, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.item = item;
        this.iv = iv;
        this.recommendAdLayout1 = recommendAdLayout1;
        this.tvAd = tvAd;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRecommendAdStyle1Binding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root; without a parent the inflater drops LayoutParams from the XML
        // root element.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRecommendAdStyle1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attachToParent is true. The view is then added once, by
        // addView below, and root stays the inflated view rather than parent.
        View root = inflater.inflate(R.layout.item_home_recommend_ad_style1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRecommendAdStyle1Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Throws ClassCastException for a root that is not a CardView, before any child is
            // looked up.
            CardView item = (CardView) rootView;

            id = R.id.iv;
            // Each lookup searches the descendants of rootView and returns null on no match, which
            // the following check turns into a break.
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

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new ItemHomeRecommendAdStyle1Binding((CardView) rootView, item, iv,
                    recommendAdLayout1, tvAd, tvContent);
        }
        // With every view but tvAd present, id is R.id.tvAd here, and getResourceName supplies its
        // full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
