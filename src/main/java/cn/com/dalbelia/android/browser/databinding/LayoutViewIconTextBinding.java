/*
 * Wraps a LinearLayout root holding an icon image and a text label, exposing both children as
 * final fields. The inflate overloads inflate the icon-text layout and pass its root to bind,
 * which finds each child by id and builds the holder. If a child is missing, bind throws instead
 * and names that id.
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

public final class LayoutViewIconTextBinding implements ViewBinding {
    public final ImageView ivIcon;
    private final LinearLayout rootView;
    public final TextView tvText;

    private LayoutViewIconTextBinding(LinearLayout rootView, ImageView ivIcon, TextView tvText) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvText = tvText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutViewIconTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent is used only for layout params during inflation; when attachToParent is true it must
     * be non-null, because addView is then called on it.
     */
    public static LayoutViewIconTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_view_icon_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutViewIconTextBinding bind(View rootView) {
        // id is updated before each lookup, so after a failed lookup it names the missing child,
        // for example tv_text when only the icon is found.
        int id = R.id.iv_icon;
        ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
        if (ivIcon != null) {
            id = R.id.tv_text;
            TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text);
            if (tvText != null) {
                // The root is cast to LinearLayout, so a root of another type throws
                // ClassCastException here.
                return new LayoutViewIconTextBinding((LinearLayout) rootView, ivIcon, tvText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
