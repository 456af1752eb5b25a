/*
 * Wraps a LinearLayout-rooted view that holds an icon image and a text label, keeping the root and
 * both children in final fields. Every entry point ends in bind: the inflate overloads inflate the
 * icon-button layout and pass its root on, and bind looks up each child by id before building the
 * holder. A missing child stops construction with an exception that names the absent id.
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

public final class LayoutViewIconButtonBinding implements ViewBinding {
    public final ImageView ivIcon;
    private final LinearLayout rootView;
    public final TextView tvText;

    private LayoutViewIconButtonBinding(LinearLayout rootView, ImageView ivIcon, TextView tvText) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvText = tvText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutViewIconButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false, so the parent only supplies layout params;
     * attaching is done afterwards through addView, so attachToParent true needs a non-null
     * parent.
     */
    public static LayoutViewIconButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_view_icon_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutViewIconButtonBinding bind(View rootView) {
        // id always holds the lookup in progress, so a miss reports the right view: if the icon
        // resolves but the text does not, id is already tv_text when control falls through.
        int id = R.id.iv_icon;
        ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
        if (ivIcon != null) {
            id = R.id.tv_text;
            TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text);
            if (tvText != null) {
                return new LayoutViewIconButtonBinding((LinearLayout) rootView, ivIcon, tvText);
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
