/*
 * Wraps the view tree of the activity_dealer_car_detail layout, whose root is a RelativeLayout,
 * and exposes its seven required child views as final fields so callers need no repeated lookups.
 * Either inflate overload builds the tree and hands the root to bind, or a caller passes an
 * already inflated root straight to bind. bind finds every child first and only then calls the
 * private constructor. A layout lacking any expected id makes bind throw, so a partly filled
 * binding is never returned and the fields never change afterwards.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.ui.ExceptionHandlerView;
import cn.com.fentara.android.common.webview.BaseWebView;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityDealerCarDetailBinding implements ViewBinding {
    /**
     * The exact view handed to bind, cast to RelativeLayout; getRoot returns it, for example for
     * setContentView.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView appProgressbar;

    @NonNull
    public final ImageView appTopBannerLeftText;

    @NonNull
    public final ImageView appTopBannerRightImage;

    @NonNull
    public final ExceptionHandlerView emptyTv;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final BaseWebView web;

    private ActivityDealerCarDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView appProgressbar,
            @NonNull ImageView appTopBannerLeftText, @NonNull ImageView appTopBannerRightImage,
            @NonNull ExceptionHandlerView emptyTv, @NonNull TextView title,
            @NonNull RelativeLayout topLayout, @NonNull BaseWebView web) {
        this.rootView = rootView;
        this.appProgressbar = appProgressbar;
        this.appTopBannerLeftText = appTopBannerLeftText;
        this.appTopBannerRightImage = appTopBannerRightImage;
        this.emptyTv = emptyTv;
        this.title = title;
        this.topLayout = topLayout;
        this.web = web;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDealerCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so the root gets layout parameters that suit that
     * parent, while attaching is done separately below. When attachToParent is true the parent
     * must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static ActivityDealerCarDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dealer_car_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDealerCarDetailBinding bind(@NonNull View rootView) {
        // id sits outside the labeled block and is set before each lookup, so after a break it
        // still holds the id of the view that was not found.
        int id;
        missingId: {
            id = R.id.app_progressbar;
            // Lookups run in a fixed order and stop at the first null: if both app_progressbar and
            // web are absent, only app_progressbar is reported.
            LottieAnimationView appProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (appProgressbar == null) {
                break missingId;
            }

            id = R.id.app_top_banner_left_text;
            ImageView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
            if (appTopBannerLeftText == null) {
                break missingId;
            }

            id = R.id.app_top_banner_right_image;
            ImageView appTopBannerRightImage = ViewBindings.findChildViewById(rootView, id);
            if (appTopBannerRightImage == null) {
                break missingId;
            }

            id = R.id.empty_tv;
            ExceptionHandlerView emptyTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyTv == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_layout;
            RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.web;
            BaseWebView web = ViewBindings.findChildViewById(rootView, id);
            if (web == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the given root is not a RelativeLayout, even
            // if every child was found.
            return new ActivityDealerCarDetailBinding((RelativeLayout) rootView, appProgressbar,
                    appTopBannerLeftText, appTopBannerRightImage, emptyTv, title, topLayout, web);
        }
        // Reached only through a break; the message carries the full resource name (package, type
        // and entry) instead of the bare integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
