/*
 * Builds a typed holder for the price_down_layout_new_51300 view tree: a RelativeLayout root and
 * the BaseWebView inside it. inflate creates the tree from the layout resource and hands it to
 * bind, which can also be called on an already inflated view. bind throws before construction if
 * the web view cannot be found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.BaseWebView;

/**
 * LayoutBinding class for R.layout.price_down_layout_new_51300.
 */
public final class PriceDownLayoutNew51300Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the root itself, so outLayout and getRoot() return the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout outLayout;

    @NonNull
    public final BaseWebView webview;

    private PriceDownLayoutNew51300Binding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout outLayout, @NonNull BaseWebView webview) {
        this.rootView = rootView;
        this.outLayout = outLayout;
        this.webview = webview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PriceDownLayoutNew51300Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PriceDownLayoutNew51300Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.price_down_layout_new_51300, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PriceDownLayoutNew51300Binding bind(@NonNull View rootView) {
        // This cast throws ClassCastException if the view passed in is not a RelativeLayout, and
        // it runs before the web view lookup.
        RelativeLayout outLayout = (RelativeLayout) rootView;

        BaseWebView webview = ViewBindings.findChildViewById(rootView, R.id.webview);
        if (webview == null) {
            String missingId = rootView.getResources().getResourceName(R.id.webview);
            // The message carries the resource name of the missing ID, the package-qualified name
            // of R.id.webview, rather than its integer value.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new PriceDownLayoutNew51300Binding((RelativeLayout) rootView, outLayout, webview);
    }
}
