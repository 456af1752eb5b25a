/*
 * Binds lib_item_recom_list_style0_layout2, a RelativeLayout root with an AppCompatImageView, a
 * FrameLayout and five TextViews, exposed as final public fields. inflate creates the tree and
 * delegates to bind. bind finds the seven children in field order and builds the binding only
 * after all of them are found; otherwise it throws with the name of the first missing id. Its ids
 * match those of LibItemRecomListStyle0LayoutBinding, but each class inflates its own layout
 * resource.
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
 * 推荐列表2
 *
 */
public final class LibItemRecomListStyle0Layout2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivImg;

    @NonNull
    public final TextView tvFrom;

    /**
     * Held as a FrameLayout, and the tv_from_ad lookup is typed the same way, so the view with
     * that id must be a FrameLayout or a ClassCastException results.
     */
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

    private LibItemRecomListStyle0Layout2Binding(@NonNull RelativeLayout rootView,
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
    public static LibItemRecomListStyle0Layout2Binding inflate(@NonNull LayoutInflater inflater) {
        // Works like the three-argument form with a null parent and no attaching, so the caller
        // must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibItemRecomListStyle0Layout2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, so parent only sets layout parameters here. The
        // explicit addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.lib_item_recom_list_style0_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibItemRecomListStyle0Layout2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Each step stores the id before searching, so leaving the labeled block leaves id on
            // the failed lookup. For example, a missing tv_replyCount means the first four lookups
            // passed, and tv_tag and tv_title are never checked.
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

            // Reached only when all seven lookups returned non-null views. The root cast throws
            // ClassCastException if the root is not a RelativeLayout.
            return new LibItemRecomListStyle0Layout2Binding((RelativeLayout) rootView, ivImg, tvFrom,
                    tvFromAd, tvLine, tvReplyCount, tvTag, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
