/*
 * Binds the activity_cars_compete layout: a FrameLayout root holding a BaseWebView and five other
 * required views of custom, layout, image and text types. inflate builds the tree and hands it to
 * bind, which resolves every view by id in a fixed order and fails on the first one absent. The
 * resulting object holds direct references, so callers reach these views without repeated lookups
 * for as long as they keep the binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.CustomException;

public final class ActivityCarsCompeteBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CustomException customException;

    @NonNull
    public final RelativeLayout exception;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RelativeLayout reLoading;

    @NonNull
    public final TextView text1;

    @NonNull
    public final BaseWebView webView;

    private ActivityCarsCompeteBinding(@NonNull FrameLayout rootView,
            @NonNull CustomException customException, @NonNull RelativeLayout exception,
            @NonNull ImageView image, @NonNull RelativeLayout reLoading, @NonNull TextView text1,
            @NonNull BaseWebView webView) {
        this.rootView = rootView;
        this.customException = customException;
        this.exception = exception;
        this.image = image;
        this.reLoading = reLoading;
        this.text1 = text1;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCarsCompeteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller adds getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCarsCompeteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches on its own; when attachToParent is true the root is added here
        // by addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_cars_compete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarsCompeteBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds the id that was not found.
        int id;
        // All six lookups must succeed before the constructor runs; a null from any of them breaks
        // out with id still naming that view. For example, if custom_exception and exception are
        // found but image is not, id is left at R.id.image, re_loading, text1 and webView are
        // never searched, and the message carries the resource name of image.
        missingId: {
            id = R.id.custom_exception;
            CustomException customException = ViewBindings.findChildViewById(rootView, id);
            if (customException == null) {
                break missingId;
            }

            id = R.id.exception;
            RelativeLayout exception = ViewBindings.findChildViewById(rootView, id);
            if (exception == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.re_loading;
            RelativeLayout reLoading = ViewBindings.findChildViewById(rootView, id);
            if (reLoading == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.webView;
            BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast without a type check, so a tree whose root is not a FrameLayout
            // throws ClassCastException here.
            return new ActivityCarsCompeteBinding((FrameLayout) rootView, customException, exception,
                    image, reLoading, text1, webView);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message
        // shows which view was missing; the failure surfaces as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
