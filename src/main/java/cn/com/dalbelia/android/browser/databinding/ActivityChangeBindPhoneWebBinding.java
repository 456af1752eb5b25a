/*
 * Binds the activity_change_bind_phone_web layout, whose LinearLayout root holds a CustomException
 * view and a BaseWebView. inflate creates the tree and calls bind, which looks up both views by id
 * and throws with the missing view's resource name if either is absent. Callers then reach the two
 * views through the fields and the root through getRoot().
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.CustomException;

public final class ActivityChangeBindPhoneWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomException exception;

    @NonNull
    public final BaseWebView webView;

    private ActivityChangeBindPhoneWebBinding(@NonNull LinearLayout rootView,
            @NonNull CustomException exception, @NonNull BaseWebView webView) {
        this.rootView = rootView;
        this.exception = exception;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeBindPhoneWebBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given container-specific layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeBindPhoneWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params; attaching is done by the addView
        // below, which fails if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_change_bind_phone_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeBindPhoneWebBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds the id that was not found.
        int id;
        // The exception view is checked before webView; id is set ahead of each search, so a break
        // leaves it on whichever view was missing first.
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

            // rootView is cast to LinearLayout without a check; any other root type throws
            // ClassCastException.
            return new ActivityChangeBindPhoneWebBinding((LinearLayout) rootView, exception, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
