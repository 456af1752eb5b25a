/*
 * Wraps a layout whose root is itself a TextView, so the tag-name field and the root are the same
 * object and bind performs no child lookup.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class LayoutViewItemTagBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView tvTagName;

    private LayoutViewItemTagBinding(TextView rootView, TextView tvTagName) {
        this.rootView = rootView;
        this.tvTagName = tvTagName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }

    public static LayoutViewItemTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params while inflating; addView attaches afterwards, so
     * attachToParent true requires a non-null parent.
     */
    public static LayoutViewItemTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_view_item_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutViewItemTagBinding bind(View rootView) {
        // This explicit check is the only guard, because no lookup happens and casting null would
        // otherwise yield a binding holding null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView throws ClassCastException here.
        TextView tvTagName = (TextView) rootView;
        return new LayoutViewItemTagBinding(tvTagName, tvTagName);
    }
}
