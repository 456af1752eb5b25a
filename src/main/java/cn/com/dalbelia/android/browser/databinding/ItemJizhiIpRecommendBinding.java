/*
 * Binds the item_jizhi_ip_recommend layout: a ShadowLayout root with five required children
 * exposed as final typed fields. inflate creates the tree and forwards it to bind. bind also
 * accepts a root built elsewhere, and it checks the children in a fixed order. It constructs the
 * binding only when every lookup returned a view, and otherwise throws naming the first missing
 * id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.shadowlayout.ShadowLayout;

public final class ItemJizhiIpRecommendBinding implements ViewBinding {
    /**
     * Hidden behind getRoot, which returns it with its ShadowLayout type.
     */
    @NonNull
    private final ShadowLayout rootView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final TextView tvFollowCount;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvTitle;

    private ItemJizhiIpRecommendBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivCover,
                                        @NonNull LinearLayout llBottom, @NonNull TextView tvFollowCount,
                                        @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.llBottom = llBottom;
        this.tvFollowCount = tvFollowCount;
        this.tvNumber = tvNumber;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemJizhiIpRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJizhiIpRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The inflater never attaches here. parent only lends layout params, and the addView below
        // does any attaching.
        View root = inflater.inflate(R.layout.item_jizhi_ip_recommend, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or a
            // NullPointerException is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemJizhiIpRecommendBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out with its id.
        int id;
        missingId:
        {
            // When ll_bottom is absent, the second check breaks out with id equal to
            // R.id.ll_bottom, and the three text lookups are skipped.
            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.tv_follow_count;
            TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowCount == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All five children exist here. The root must be a ShadowLayout for this cast to
            // succeed.
            return new ItemJizhiIpRecommendBinding((ShadowLayout) rootView, ivCover, llBottom, tvFollowCount, tvNumber,
                    tvTitle);
        }
        // The reported name has the form package:id/entry, so a missing tv_number produces a
        // message ending in id/tv_number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
