/*
 * Wraps a FrameLayout root holding a tag image and a tag label, keeping both children in final
 * fields. The inflate overloads inflate the author-tag layout and pass its root to bind. bind
 * resolves the image and then the text by id and builds the holder, throwing with the resource
 * name of the first missing view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutViewItemAuthorTagBinding implements ViewBinding {
    public final ImageView ivTag;
    private final FrameLayout rootView;
    public final TextView tvTag;

    private LayoutViewItemAuthorTagBinding(FrameLayout rootView, ImageView ivTag, TextView tvTag) {
        this.rootView = rootView;
        this.ivTag = ivTag;
        this.tvTag = tvTag;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static LayoutViewItemAuthorTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false lets the parent shape layout params without adding the
     * view; addView then attaches it, so a true flag requires a non-null parent.
     */
    public static LayoutViewItemAuthorTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_view_item_author_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutViewItemAuthorTagBinding bind(View rootView) {
        // id follows the pending lookup: an image that resolves with a missing text leaves id at
        // tv_tag, and the exception names that.
        int id = R.id.iv_tag;
        ImageView ivTag = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_tag);
        if (ivTag != null) {
            id = R.id.tv_tag;
            TextView tvTag = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tag);
            if (tvTag != null) {
                // Unlike the LinearLayout variants, this root is cast to FrameLayout, so the
                // layout's top element must be a FrameLayout.
                return new LayoutViewItemAuthorTagBinding((FrameLayout) rootView, ivTag, tvTag);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
