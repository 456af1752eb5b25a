/*
 * Turns an inflated ip_channel_terminal_layout_list into a holder of fourteen typed views under a
 * RelativeLayout root, among them a title TextView, two LinearLayouts and a BaseWebView. Both
 * inflate overloads read that layout and pass its root to bind. bind searches the children by id
 * in a fixed order and builds the holder only when all are present, else throws naming the first
 * absent id. The ids, field names and types match IpChannelTerminalLayoutBinding's, so each layout
 * must contain the full set of child ids for its holder to bind. Every call gives a new,
 * unchanging holder.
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

public final class IpChannelTerminalLayoutListBinding implements ViewBinding {
    /**
     * getRoot returns this typed as RelativeLayout, matching the cast bind applies.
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
     * Reachable only from bind, after all fourteen lookups have returned non-null views.
     */
    private IpChannelTerminalLayoutListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appBackBtn,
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
    public static IpChannelTerminalLayoutListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand that passes a null parent and false, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpChannelTerminalLayoutListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes inflate return the layout's root rather than parent,
        // with parent only lending LayoutParams; attachToParent true adds the root by hand and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.ip_channel_terminal_layout_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpChannelTerminalLayoutListBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labeled block skips the constructor and goes to the failure path
        // with id still set to the lookup that returned null.
        missingId: {
            // Order matters for which id is reported: the search stops at the first miss, so later
            // ids are never checked in that call.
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
            // Example: when the first six views exist but information_article_fillvideo is absent,
            // id is R.id.information_article_fillvideo, the remaining seven lookups are skipped,
            // and that resource's name is put in the message.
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
            // Assigning to BaseWebView casts the result, so a view with this id of another class
            // raises ClassCastException instead of the missing-view exception.
            BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The same kind of cast applies to the root; a root that is not a RelativeLayout fails
            // here even when every child was found.
            return new IpChannelTerminalLayoutListBinding((RelativeLayout) rootView, appBackBtn, appBackLayout,
                    appMoreLayout, appMoreLayout1, informationArticleAdvert, informationArticleCenterLayout,
                    informationArticleFillvideo, informationArticleTopLayout1, ivCard, llShareLayout, llShareLayoutSrc,
                    title, topLayout, webView);
        }
        // The integer id is turned into its resource name, and the error is raised as a
        // NullPointerException with that name appended.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
