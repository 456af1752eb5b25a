/*
 * Binds the item_jizhi_head layout, whose root is a ShadowLayout, exposing eight required
 * descendants as typed final fields. llBottom is itself a LinearLayout found inside that tree.
 * Both inflate overloads produce the tree and pass it to bind, which looks up each child in a
 * fixed order. bind builds the binding only when all eight lookups succeed, and otherwise throws
 * naming the first missing id.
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
import cn.com.fentara.android.common.widget.RoundCornerImageView;

public final class ItemJizhiHeadBinding implements ViewBinding {
    /**
     * Private root, typed ShadowLayout rather than LinearLayout, which is why getRoot here returns
     * ShadowLayout.
     */
    @NonNull
    private final ShadowLayout rootView;
    @NonNull
    public final RoundCornerImageView ivCover;

    @NonNull
    public final ImageView ivPlay;

    /**
     * A LinearLayout child that is held alongside the text views, even when those views sit inside
     * it.
     */
    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final TextView tvCommentCount;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvPlayCount;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTitle;

    private ItemJizhiHeadBinding(@NonNull ShadowLayout rootView, @NonNull RoundCornerImageView ivCover,
                                 @NonNull ImageView ivPlay, @NonNull LinearLayout llBottom,
                                 @NonNull TextView tvCommentCount, @NonNull TextView tvDuration,
                                 @NonNull TextView tvPlayCount, @NonNull TextView tvTag,
                                 @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.llBottom = llBottom;
        this.tvCommentCount = tvCommentCount;
        this.tvDuration = tvDuration;
        this.tvPlayCount = tvPlayCount;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemJizhiHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent, so the returned root has no parent-derived
        // layout params and no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJizhiHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing false keeps the inflater from attaching. The parent, if any, only supplies
        // layout params, and attaching is done by hand just below.
        View root = inflater.inflate(R.layout.item_jizhi_head, parent, false);
        if (attachToParent) {
            // A true flag with a null parent makes this call throw a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemJizhiHeadBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out with its id.
        int id;
        missingId:
        {
            // The order of these checks decides which id is reported. With both iv_play and tv_tag
            // missing, the break happens at iv_play, so id equals R.id.iv_play.
            id = R.id.iv_cover;
            RoundCornerImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            // findChildViewById searches the whole subtree under rootView, so views nested inside
            // this LinearLayout are still found by the later lookups.
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.tv_comment_count;
            TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentCount == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_play_count;
            TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayCount == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only with all eight children found. The cast throws ClassCastException
            // unless the layout's root is a ShadowLayout.
            return new ItemJizhiHeadBinding((ShadowLayout) rootView, ivCover, ivPlay, llBottom, tvCommentCount,
                    tvDuration, tvPlayCount, tvTag, tvTitle);
        }
        // id still holds the value set just before the failing lookup, and getResourceName expands
        // it to package:id/entry for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
