/*
 * Wraps a RelativeLayout row made of an arrow image, a name label and a divider view, keeping the
 * root and the three children in final fields. Both inflate overloads inflate the gather-item
 * layout and send its root to bind. bind resolves the children one by one in a nested order and
 * builds the holder only when all three exist. Otherwise it throws with the resource name of the
 * first view it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutViewItemGatherBinding implements ViewBinding {
    public final ImageView ivGatherArrow;
    private final RelativeLayout rootView;
    public final TextView tvGatherName;
    public final View viewGatherItemDivider;

    private LayoutViewItemGatherBinding(RelativeLayout rootView, ImageView ivGatherArrow, TextView tvGatherName, View viewGatherItemDivider) {
        this.rootView = rootView;
        this.ivGatherArrow = ivGatherArrow;
        this.tvGatherName = tvGatherName;
        this.viewGatherItemDivider = viewGatherItemDivider;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LayoutViewItemGatherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only for layout params; attaching is a separate addView
     * call, which requires a non-null parent when attachToParent is true.
     */
    public static LayoutViewItemGatherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_view_item_gather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutViewItemGatherBinding bind(View rootView) {
        // Each lookup runs only if the previous one succeeded, and id is set before it; if arrow
        // and name resolve but the divider does not, id ends at view_gather_item_divider and later
        // checks are skipped.
        int id = R.id.iv_gather_arrow;
        ImageView ivGatherArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gather_arrow);
        if (ivGatherArrow != null) {
            id = R.id.tv_gather_name;
            TextView tvGatherName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_gather_name);
            if (tvGatherName != null) {
                id = R.id.view_gather_item_divider;
                // The divider is kept as a plain View with no cast, so any view type under this id
                // is accepted.
                View viewGatherItemDivider = ViewBindings.findChildViewById(rootView, R.id.view_gather_item_divider);
                if (viewGatherItemDivider != null) {
                    // The root cast requires the layout's top element to be a RelativeLayout.
                    return new LayoutViewItemGatherBinding((RelativeLayout) rootView, ivGatherArrow, tvGatherName, viewGatherItemDivider);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
