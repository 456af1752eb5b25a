/*
 * Binds the activity_search_web layout: a FrameLayout root holding a BaseWebView and a
 * CustomException view. inflate creates the tree and passes its root to bind. bind looks up the
 * two children by ID and throws a NullPointerException naming the first one that is absent, so a
 * returned binding has both fields set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.CustomException;

public final class ActivitySearchWebBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CustomException exception;

    /**
     * The binding holds this web view but does not configure it or load anything into it; that is
     * left to the caller.
     */
    @NonNull
    public final BaseWebView webView;

    private ActivitySearchWebBinding(@NonNull FrameLayout rootView,
            @NonNull CustomException exception, @NonNull BaseWebView webView) {
        this.rootView = rootView;
        this.exception = exception;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so root is the layout's own root rather than parent;
        // attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_search_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchWebBinding bind(@NonNull View rootView) {
        int id;
        // If the exception view is missing, id still holds its ID when the block is left, so the
        // message names it and webView is never looked up.
        missingId: {
            id = R.id.exception;
            CustomException exception = ViewBindings.findChildViewById(rootView, id);
            if (exception == null) {
                break missingId;
            }

            id = R.id.webView;
            BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a FrameLayout.
            return new ActivitySearchWebBinding((FrameLayout) rootView, exception, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
