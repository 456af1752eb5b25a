/*
 * Binds the activity_dingdan_web layout, whose root is a RelativeLayout, to two required children:
 * a CustomException view and a BaseWebView. The inflate overloads create the tree and pass it to
 * bind, which finds both children before building the immutable binding and throws, naming the
 * absent id, if either is missing.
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
import cn.com.fentara.android.common.widget.CustomException;

public final class ActivityDingdanWebBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomException exception;

    @NonNull
    public final BaseWebView webView;

    private ActivityDingdanWebBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomException exception, @NonNull BaseWebView webView) {
        this.rootView = rootView;
        this.exception = exception;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDingdanWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters during inflation; with attachToParent true it
     * must be non-null because addView is called on it.
     */
    @NonNull
    public static ActivityDingdanWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dingdan_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDingdanWebBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after a break, it names the view that was not
        // found; exception is checked before webView, so if both are missing only exception is
        // reported.
        int id;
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

            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new ActivityDingdanWebBinding((RelativeLayout) rootView, exception, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
