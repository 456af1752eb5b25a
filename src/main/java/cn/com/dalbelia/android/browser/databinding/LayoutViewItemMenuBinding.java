/*
 * Wraps a LinearLayout menu item holding an icon image and a name label. The inflate overloads
 * inflate the menu-item layout and pass its root to bind. bind finds the icon and the name by id
 * and builds the holder, throwing with the missing view's resource name otherwise. The
 * layoutMenuRoot field is not a separate child: it is the root itself.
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

public final class LayoutViewItemMenuBinding implements ViewBinding {
    public final ImageView ivIcon;
    public final LinearLayout layoutMenuRoot;
    private final LinearLayout rootView;
    public final TextView tvName;

    private LayoutViewItemMenuBinding(LinearLayout rootView, ImageView ivIcon, LinearLayout layoutMenuRoot, TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.layoutMenuRoot = layoutMenuRoot;
        this.tvName = tvName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutViewItemMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater receives attachToRoot false and addView attaches afterwards, so attachToParent
     * true requires a non-null parent.
     */
    public static LayoutViewItemMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_view_item_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutViewItemMenuBinding bind(View rootView) {
        int id = R.id.iv_icon;
        ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
        if (ivIcon != null) {
            // No lookup is done for the menu root; it is the root cast to LinearLayout, so
            // layoutMenuRoot and getRoot() return the same object.
            LinearLayout layoutMenuRoot = (LinearLayout) rootView;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName != null) {
                return new LayoutViewItemMenuBinding((LinearLayout) rootView, ivIcon, layoutMenuRoot, tvName);
            }
            // Here id is switched to tv_name only after that lookup fails, unlike the other
            // fields; the message still names the missing view because this line runs before the
            // fall-through.
            id = R.id.tv_name;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
