/*
 * Binds the item_home_recommend_channels_style layout, whose root is a RelativeLayout, to typed,
 * final fields. Either inflate overload builds the layout and passes its root to bind. bind casts
 * the root first, then looks up seven required children in a fixed order and passes them to the
 * private constructor, or throws a NullPointerException naming the first absent id. The root is
 * stored twice, as rootView and as cv.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.HorizontalRecyclerView;

public final class ItemHomeRecommendChannelsStyleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout cv;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivNameDrawable;

    @NonNull
    public final ImageView ivReport;

    @NonNull
    public final HorizontalRecyclerView rvRecommendChannels;

    @NonNull
    public final ConstraintLayout textLayout;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so instances come only from bind, after all seven child lookups succeed.
     */
    private ItemHomeRecommendChannelsStyleBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout cv, @NonNull ImageView ivMore, @NonNull ImageView ivNameDrawable,
            @NonNull ImageView ivReport, @NonNull HorizontalRecyclerView rvRecommendChannels,
            @NonNull ConstraintLayout textLayout, @NonNull TextView tvMore,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.cv = cv;
        this.ivMore = ivMore;
        this.ivNameDrawable = ivNameDrawable;
        this.ivReport = ivReport;
        this.rvRecommendChannels = rvRecommendChannels;
        this.textLayout = textLayout;
        this.tvMore = tvMore;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRecommendChannelsStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRecommendChannelsStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root LayoutParams built for
        // that parent. It also returns the layout root that bind expects instead of the parent.
        View root = inflater.inflate(R.layout.item_home_recommend_channels_style, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRecommendChannelsStyleBinding bind(@NonNull View rootView) {
        // The root view itself is the "cv" layout.
        RelativeLayout cv = (RelativeLayout) rootView;

        int id;
        // Each id is assigned before its lookup so that a break leaves the failing one behind. For
        // example, if only ivReport is absent, ivMore and ivNameDrawable pass, id stays ivReport,
        // and the later lookups are skipped.
        missingId: {
            id = R.id.ivMore;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ivNameDrawable;
            ImageView ivNameDrawable = ViewBindings.findChildViewById(rootView, id);
            if (ivNameDrawable == null) {
                break missingId;
            }

            id = R.id.ivReport;
            ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
            if (ivReport == null) {
                break missingId;
            }

            id = R.id.rvRecommendChannels;
            // The typed assignment casts the found view, so a view with this id that is not a
            // HorizontalRecyclerView fails with ClassCastException.
            HorizontalRecyclerView rvRecommendChannels = ViewBindings.findChildViewById(rootView, id);
            if (rvRecommendChannels == null) {
                break missingId;
            }

            id = R.id.textLayout;
            ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }

            id = R.id.tvMore;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // This second cast yields the same object already held as cv.
            return new ItemHomeRecommendChannelsStyleBinding((RelativeLayout) rootView, cv, ivMore,
                    ivNameDrawable, ivReport, rvRecommendChannels, textLayout, tvMore, tvName);
        }
        // Resolves the id to its full resource name, ending in id/ and the entry name, so the
        // message names the exact absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
