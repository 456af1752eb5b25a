/*
 * Binds lib_item_recom_list_style1_layout, a LinearLayout root with one ImageView and two
 * TextViews, to final public fields. inflate builds the tree and calls bind, which searches
 * beneath the root for iv_img1, tv_line and tv_title in that order and throws on the first one it
 * cannot find. Otherwise a single constructor call fills every field.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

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

import cn.com.fentara.android.bbs.browser.module.bbs.R;

/**
 * 推荐列表1
 *
 */
public final class LibItemRecomListStyle1LayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImg1;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvTitle;

    private LibItemRecomListStyle1LayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivImg1, @NonNull TextView tvLine, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImg1 = ivImg1;
        this.tvLine = tvLine;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LibItemRecomListStyle1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibItemRecomListStyle1LayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach the view. Attaching, when asked for, is done by
        // addView below and needs parent to be non-null.
        View root = inflater.inflate(R.layout.lib_item_recom_list_style1_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibItemRecomListStyle1LayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // For example, with tv_line missing, iv_img1 is found, id becomes R.id.tv_line, the
            // break skips tv_title, and the message names tv_line.
            id = R.id.iv_img1;
            ImageView ivImg1 = ViewBindings.findChildViewById(rootView, id);
            if (ivImg1 == null) {
                break missingId;
            }

            id = R.id.tv_line;
            TextView tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a LinearLayout raises
            // ClassCastException even after all three children were found.
            return new LibItemRecomListStyle1LayoutBinding((LinearLayout) rootView, ivImg1, tvLine,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
