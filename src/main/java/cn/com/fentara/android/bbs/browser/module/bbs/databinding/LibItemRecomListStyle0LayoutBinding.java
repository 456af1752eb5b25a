/*
 * Binds lib_item_recom_list_style0_layout, a RelativeLayout root holding an AppCompatImageView, a
 * FrameLayout and five TextViews, through final public fields. Both inflate overloads build the
 * tree and pass it to bind, and bind may also wrap a root inflated elsewhere. bind finds the seven
 * children in a fixed order and builds the binding only when all are present, so callers never
 * receive a binding with a null field. The ids and field types match
 * LibItemRecomListStyle0Layout2Binding; only the inflated layout resource differs.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

/**
 * 推荐列表
 *
 */
public final class LibItemRecomListStyle0LayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the inflated root itself, whereas every public field is a view
     * beneath it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivImg;

    @NonNull
    public final TextView tvFrom;

    @NonNull
    public final FrameLayout tvFromAd;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvReplyCount;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTitle;

    private LibItemRecomListStyle0LayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivImg, @NonNull TextView tvFrom,
            @NonNull FrameLayout tvFromAd, @NonNull TextView tvLine,
            @NonNull TextView tvReplyCount, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.tvFrom = tvFrom;
        this.tvFromAd = tvFromAd;
        this.tvLine = tvLine;
        this.tvReplyCount = tvReplyCount;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LibItemRecomListStyle0LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root's layout_ attributes have no
        // container to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibItemRecomListStyle0LayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater. The view is attached only by the addView
        // call below, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.lib_item_recom_list_style0_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibItemRecomListStyle0LayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is set before each search so that a break leaves it on the failed lookup. For
            // example, if only iv_img is missing, the exception names iv_img and no other child is
            // searched.
            id = R.id.iv_img;
            AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.tv_from;
            TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvFrom == null) {
                break missingId;
            }

            id = R.id.tv_from_ad;
            FrameLayout tvFromAd = ViewBindings.findChildViewById(rootView, id);
            if (tvFromAd == null) {
                break missingId;
            }

            id = R.id.tv_line;
            TextView tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_replyCount;
            TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyCount == null) {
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

            return new LibItemRecomListStyle0LayoutBinding((RelativeLayout) rootView, ivImg, tvFrom,
                    tvFromAd, tvLine, tvReplyCount, tvTag, tvTitle);
        }
        // getResourceName gives the full name, of the form package:id/entry, so the message shows
        // which layout id was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
