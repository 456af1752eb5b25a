/*
 * Binds the activity_dealer_detail layout, whose root is a RelativeLayout, to six typed child
 * fields: a plain ProgressBar, a left banner image, an ExceptionHandlerView, a title, a top bar
 * and a BaseWebView. The inflate overloads create the tree and delegate to bind, and bind may also
 * be called directly on an existing root. bind checks each required id in turn and builds the
 * immutable binding only when all are present, otherwise it throws and names the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.ui.ExceptionHandlerView;
import cn.com.fentara.android.common.webview.BaseWebView;

public final class ActivityDealerDetailBinding implements ViewBinding {
    /**
     * The root passed to bind, kept as a RelativeLayout and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * In this layout the progress indicator is a standard ProgressBar, not an animation view, so
     * callers must use ProgressBar methods on it.
     */
    @NonNull
    public final ProgressBar appProgressbar;

    @NonNull
    public final ImageView appTopBannerLeftText;

    @NonNull
    public final ExceptionHandlerView emptyTv;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final BaseWebView web;

    private ActivityDealerDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar appProgressbar, @NonNull ImageView appTopBannerLeftText,
            @NonNull ExceptionHandlerView emptyTv, @NonNull TextView title,
            @NonNull RelativeLayout topLayout, @NonNull BaseWebView web) {
        this.rootView = rootView;
        this.appProgressbar = appProgressbar;
        this.appTopBannerLeftText = appTopBannerLeftText;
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
    public static ActivityDealerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against the parent without attaching gives the root suitable layout parameters;
     * attaching happens only in the addView step, which requires a non-null parent when
     * attachToParent is true.
     */
    @NonNull
    public static ActivityDealerDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dealer_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDealerDetailBinding bind(@NonNull View rootView) {
        // Because id is updated just before each lookup, its value at a break always identifies
        // the failing view.
        int id;
        missingId: {
            id = R.id.app_progressbar;
            // Checks go from app_progressbar to web; when, say, title and web are both missing,
            // the exception names title, since the lookups stop there.
            ProgressBar appProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (appProgressbar == null) {
                break missingId;
            }

            id = R.id.app_top_banner_left_text;
            ImageView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
            if (appTopBannerLeftText == null) {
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

            // A root that is not a RelativeLayout fails here with ClassCastException.
            return new ActivityDealerDetailBinding((RelativeLayout) rootView, appProgressbar,
                    appTopBannerLeftText, emptyTv, title, topLayout, web);
        }
        // Only reached by breaking out of the block; the resource name turns the numeric id into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
