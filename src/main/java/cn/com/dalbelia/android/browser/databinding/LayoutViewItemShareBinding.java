/*
 * Wraps a LinearLayout share entry holding an icon image and a name label, keeping the root and
 * both children in final fields. The inflate overloads inflate the share-item layout and hand its
 * root to bind. bind looks up the icon and then the name by id, builds the holder when both exist,
 * and otherwise throws an exception naming the missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutViewItemShareBinding implements ViewBinding {
    public final ImageView ivShareIcon;
    private final LinearLayout rootView;
    public final TextView tvShareName;

    private LayoutViewItemShareBinding(LinearLayout rootView, ImageView ivShareIcon, TextView tvShareName) {
        this.rootView = rootView;
        this.ivShareIcon = ivShareIcon;
        this.tvShareName = tvShareName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutViewItemShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false during inflation so the parent supplies only layout params; addView
     * attaches afterwards, which requires a non-null parent when the flag is true.
     */
    public static LayoutViewItemShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_view_item_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutViewItemShareBinding bind(View rootView) {
        // id is advanced before each lookup: a found icon with a missing name leaves id at
        // tv_share_name, and that is the name in the message.
        int id = R.id.iv_share_icon;
        ImageView ivShareIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_share_icon);
        if (ivShareIcon != null) {
            id = R.id.tv_share_name;
            TextView tvShareName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_share_name);
            if (tvShareName != null) {
                // The root is cast to LinearLayout; a different top element throws
                // ClassCastException rather than the missing-view error.
                return new LayoutViewItemShareBinding((LinearLayout) rootView, ivShareIcon, tvShareName);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
