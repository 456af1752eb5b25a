/*
 * Turns an inflated ip_channel_terminal_layout into a holder of fourteen typed views under a
 * RelativeLayout root: ImageViews, FrameLayouts, RelativeLayouts, LinearLayouts, a TextView and a
 * BaseWebView. Both inflate overloads read the layout and pass its root to bind. bind looks the
 * children up by id in a fixed order and builds the holder only when every one exists; otherwise
 * it throws naming the first missing id. IpChannelTerminalLayoutListBinding binds the same
 * fourteen ids in the same order and exposes the same field names and types. Each call returns a
 * new holder whose fields never change.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.BaseWebView;

public final class IpChannelTerminalLayoutBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which returns it typed as RelativeLayout instead of
     * plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView appBackBtn;

    @NonNull
    public final ImageView appBackLayout;

    @NonNull
    public final ImageView appMoreLayout;

    @NonNull
    public final ImageView appMoreLayout1;

    @NonNull
    public final FrameLayout informationArticleAdvert;

    @NonNull
    public final FrameLayout informationArticleCenterLayout;

    @NonNull
    public final RelativeLayout informationArticleFillvideo;

    @NonNull
    public final RelativeLayout informationArticleTopLayout1;

    @NonNull
    public final ImageView ivCard;

    @NonNull
    public final LinearLayout llShareLayout;

    @NonNull
    public final LinearLayout llShareLayoutSrc;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final BaseWebView webView;

    /**
     * Private, so holders come only from bind, which hands over all fourteen children after
     * checking each is non-null.
     */
    private IpChannelTerminalLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appBackBtn,
            @NonNull ImageView appBackLayout, @NonNull ImageView appMoreLayout, @NonNull ImageView appMoreLayout1,
            @NonNull FrameLayout informationArticleAdvert, @NonNull FrameLayout informationArticleCenterLayout,
            @NonNull RelativeLayout informationArticleFillvideo,
            @NonNull RelativeLayout informationArticleTopLayout1, @NonNull ImageView ivCard,
            @NonNull LinearLayout llShareLayout, @NonNull LinearLayout llShareLayoutSrc, @NonNull TextView title,
            @NonNull RelativeLayout topLayout, @NonNull BaseWebView webView) {
        this.rootView = rootView;
        this.appBackBtn = appBackBtn;
        this.appBackLayout = appBackLayout;
        this.appMoreLayout = appMoreLayout;
        this.appMoreLayout1 = appMoreLayout1;
        this.informationArticleAdvert = informationArticleAdvert;
        this.informationArticleCenterLayout = informationArticleCenterLayout;
        this.informationArticleFillvideo = informationArticleFillvideo;
        this.informationArticleTopLayout1 = informationArticleTopLayout1;
        this.ivCard = ivCard;
        this.llShareLayout = llShareLayout;
        this.llShareLayoutSrc = llShareLayoutSrc;
        this.title = title;
        this.topLayout = topLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpChannelTerminalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpChannelTerminalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so inflate returns the layout root, not parent; parent, when given,
        // still supplies LayoutParams. attachToParent true calls addView on parent, so parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.ip_channel_terminal_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpChannelTerminalLayoutBinding bind(@NonNull View rootView) {
        // id is shared by every step: each lookup sets it first, so after a break it names the
        // child that failed.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first miss, so a layout missing several
            // of these views shows only the first of them in the message.
            id = R.id.app_back_btn;
            ImageView appBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (appBackBtn == null) {
                break missingId;
            }
            id = R.id.app_back_layout;
            ImageView appBackLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBackLayout == null) {
                break missingId;
            }
            id = R.id.app_more_layout;
            ImageView appMoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (appMoreLayout == null) {
                break missingId;
            }
            id = R.id.app_more_layout1;
            ImageView appMoreLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (appMoreLayout1 == null) {
                break missingId;
            }
            id = R.id.information_article_advert;
            FrameLayout informationArticleAdvert = ViewBindings.findChildViewById(rootView, id);
            if (informationArticleAdvert == null) {
                break missingId;
            }
            id = R.id.information_article_center_layout;
            FrameLayout informationArticleCenterLayout = ViewBindings.findChildViewById(rootView, id);
            if (informationArticleCenterLayout == null) {
                break missingId;
            }
            id = R.id.information_article_fillvideo;
            RelativeLayout informationArticleFillvideo = ViewBindings.findChildViewById(rootView, id);
            if (informationArticleFillvideo == null) {
                break missingId;
            }
            id = R.id.information_article_top_layout1;
            RelativeLayout informationArticleTopLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (informationArticleTopLayout1 == null) {
                break missingId;
            }
            id = R.id.iv_card;
            ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
            if (ivCard == null) {
                break missingId;
            }
            id = R.id.ll_share_layout;
            LinearLayout llShareLayout = ViewBindings.findChildViewById(rootView, id);
            if (llShareLayout == null) {
                break missingId;
            }
            id = R.id.ll_share_layout_src;
            LinearLayout llShareLayoutSrc = ViewBindings.findChildViewById(rootView, id);
            if (llShareLayoutSrc == null) {
                break missingId;
            }
            // Example: if the first eleven views are found but title is absent, id is R.id.title,
            // top_layout and webView are never searched, and the message ends with the title
            // resource's name.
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
            id = R.id.webView;
            // The declared type decides the cast of findChildViewById's result, so a view under
            // this id that is not a BaseWebView fails with ClassCastException rather than the
            // missing-id exception.
            BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new IpChannelTerminalLayoutBinding((RelativeLayout) rootView, appBackBtn, appBackLayout,
                    appMoreLayout, appMoreLayout1, informationArticleAdvert, informationArticleCenterLayout,
                    informationArticleFillvideo, informationArticleTopLayout1, ivCard, llShareLayout, llShareLayoutSrc,
                    title, topLayout, webView);
        }
        // getResourceName turns the integer id into its resource name for the message; the failure
        // is reported as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
