/*
 * Wraps the activity_dealer_web layout, whose root is a RelativeLayout, and exposes seven required
 * children as final fields. The children are a Lottie progress animation, left and right banner
 * images, an ExceptionHandlerView, a title, the top bar and a BaseWebView. The inflate overloads
 * build the tree and hand its root to bind, and callers may also call bind directly on an inflated
 * root. bind looks up every child in order and constructs the binding only when all are found;
 * otherwise it throws, naming the first absent id.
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

public final class ActivityDealerWebBinding implements ViewBinding {
    /**
     * The root given to bind, cast to RelativeLayout; getRoot returns this instance.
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

    /**
     * The BaseWebView found under the web id; bind only locates it and applies no settings and
     * loads nothing.
     */
    @NonNull
    public final BaseWebView web;

    private ActivityDealerWebBinding(@NonNull RelativeLayout rootView,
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
    public static ActivityDealerWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater receives the parent purely to derive layout parameters; attaching happens in
     * the addView step, which needs a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static ActivityDealerWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dealer_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDealerWebBinding bind(@NonNull View rootView) {
        // id lives outside the labeled block and is set before every lookup, so after a break it
        // still holds the id that was not found.
        int id;
        missingId: {
            // The seven lookups stop at the first null: with app_top_banner_right_image and
            // empty_tv both missing, the error names only app_top_banner_right_image, the third
            // check.
            id = R.id.app_progressbar;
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

            // The RelativeLayout cast throws ClassCastException for a root of any other type, even
            // after all children are found.
            return new ActivityDealerWebBinding((RelativeLayout) rootView, appProgressbar,
                    appTopBannerLeftText, appTopBannerRightImage, emptyTv, title, topLayout, web);
        }
        // Reached only through a break; the message uses the full resource name instead of the
        // integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
