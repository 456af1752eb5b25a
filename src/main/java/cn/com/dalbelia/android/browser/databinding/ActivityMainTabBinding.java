/*
 * Binds the activity_main_tab layout to typed final fields: a tab host with its content frames,
 * two web views, Lottie animations, a view flipper, and card-in and share panels. Callers either
 * use inflate, which builds the tree and forwards it to bind, or call bind on an existing tree.
 * bind looks up nineteen children, takes the root itself as homeRootView, and either returns a
 * complete instance or throws naming the first absent id. An instance only holds these references
 * and never reassigns them.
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
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.main.FragmentTabHost;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.CustomLottieAnimationView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Each public field refers to a view inside the one tree returned by getRoot. All are non-null,
 * because the private constructor is reached only after bind has found every one.
 */
public final class ActivityMainTabBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final LottieAnimationView communityGuideIv;

    public final BaseWebView homeActivityFull;

    public final BaseWebView homeAdFull;

    /**
     * Same object as rootView: bind assigns the root itself rather than searching among its
     * children.
     */
    public final RelativeLayout homeRootView;

    public final ViewFlipper idAnimFlipper;

    public final CustomLottieAnimationView idNewHomeTab;

    public final ImageView ivCardIn;

    public final FrameLayout layoutMainLoadingInit;

    public final LinearLayout llShareLayout;

    public final LinearLayout llShareLayoutSrc;

    public final ImageView mengcengVideolist;

    public final FrameLayout newTabsLayout;

    public final FrameLayout preloadWebLayout;

    public final RelativeLayout reCardIn;

    public final RelativeLayout reCardInRoot;

    public final FrameLayout realTabContent;

    /**
     * Bound through the platform id android.R.id.tabcontent rather than an app id, unlike
     * realTabContent, which uses the app's R.id.
     */
    public final FrameLayout tabcontent;

    /**
     * Found through the platform id android.R.id.tabhost but typed as the app's own
     * FragmentTabHost, so the view in the layout must be of that class.
     */
    public final FragmentTabHost tabhost;

    public final TextView tvCardIn;

    public final TextView tvShare;

    /**
     * Stores the references without checks; bind is its only caller and has already rejected every
     * missing view.
     */
    private ActivityMainTabBinding(RelativeLayout rootView,
            LottieAnimationView communityGuideIv, BaseWebView homeActivityFull,
            BaseWebView homeAdFull, RelativeLayout homeRootView, ViewFlipper idAnimFlipper,
            CustomLottieAnimationView idNewHomeTab, ImageView ivCardIn,
            FrameLayout layoutMainLoadingInit, LinearLayout llShareLayout,
            LinearLayout llShareLayoutSrc, ImageView mengcengVideolist, FrameLayout newTabsLayout,
            FrameLayout preloadWebLayout, RelativeLayout reCardIn, RelativeLayout reCardInRoot,
            FrameLayout realTabContent, FrameLayout tabcontent, FragmentTabHost tabhost,
            TextView tvCardIn, TextView tvShare) {
        this.rootView = rootView;
        this.communityGuideIv = communityGuideIv;
        this.homeActivityFull = homeActivityFull;
        this.homeAdFull = homeAdFull;
        this.homeRootView = homeRootView;
        this.idAnimFlipper = idAnimFlipper;
        this.idNewHomeTab = idNewHomeTab;
        this.ivCardIn = ivCardIn;
        this.layoutMainLoadingInit = layoutMainLoadingInit;
        this.llShareLayout = llShareLayout;
        this.llShareLayoutSrc = llShareLayoutSrc;
        this.mengcengVideolist = mengcengVideolist;
        this.newTabsLayout = newTabsLayout;
        this.preloadWebLayout = preloadWebLayout;
        this.reCardIn = reCardIn;
        this.reCardInRoot = reCardInRoot;
        this.realTabContent = realTabContent;
        this.tabcontent = tabcontent;
        this.tabhost = tabhost;
        this.tvCardIn = tvCardIn;
        this.tvShare = tvShare;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and no container layout params apply; the
     * caller adds the root itself.
     */
    public static ActivityMainTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach; addView is called by hand only when
     * attachToParent is true, and a null parent then throws a NullPointerException.
     */
    public static ActivityMainTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so if a view is missing the root stays in parent
        // while the exception propagates.
        return bind(root);
    }

    /**
     * The search stops at the first failure, so at most one id is ever reported: if both
     * iv_card_in and tv_share were missing, id is left at R.id.iv_card_in and only that view
     * appears in the message.
     */
    public static ActivityMainTabBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.community_guide_iv;
            LottieAnimationView communityGuideIv = ViewBindings.findChildViewById(rootView, id);
            if (communityGuideIv == null) {
                break missingId;
            }

            id = R.id.home_activity_full;
            BaseWebView homeActivityFull = ViewBindings.findChildViewById(rootView, id);
            if (homeActivityFull == null) {
                break missingId;
            }

            id = R.id.home_ad_full;
            BaseWebView homeAdFull = ViewBindings.findChildViewById(rootView, id);
            if (homeAdFull == null) {
                break missingId;
            }

            // The root carries this id itself, so it is taken by cast rather than looked up among
            // its children; a root that is not a RelativeLayout throws ClassCastException here,
            // before the remaining ids are checked.
            RelativeLayout homeRootView = (RelativeLayout) rootView;

            id = R.id.id_anim_flipper;
            ViewFlipper idAnimFlipper = ViewBindings.findChildViewById(rootView, id);
            if (idAnimFlipper == null) {
                break missingId;
            }

            id = R.id.id_new_home_tab;
            CustomLottieAnimationView idNewHomeTab = ViewBindings.findChildViewById(rootView, id);
            if (idNewHomeTab == null) {
                break missingId;
            }

            id = R.id.iv_card_in;
            ImageView ivCardIn = ViewBindings.findChildViewById(rootView, id);
            if (ivCardIn == null) {
                break missingId;
            }

            id = R.id.layout_main_loading_init;
            FrameLayout layoutMainLoadingInit = ViewBindings.findChildViewById(rootView, id);
            if (layoutMainLoadingInit == null) {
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

            id = R.id.mengceng_videolist;
            ImageView mengcengVideolist = ViewBindings.findChildViewById(rootView, id);
            if (mengcengVideolist == null) {
                break missingId;
            }

            id = R.id.new_tabs_layout;
            FrameLayout newTabsLayout = ViewBindings.findChildViewById(rootView, id);
            if (newTabsLayout == null) {
                break missingId;
            }

            id = R.id.preload_web_layout;
            FrameLayout preloadWebLayout = ViewBindings.findChildViewById(rootView, id);
            if (preloadWebLayout == null) {
                break missingId;
            }

            id = R.id.re_card_in;
            RelativeLayout reCardIn = ViewBindings.findChildViewById(rootView, id);
            if (reCardIn == null) {
                break missingId;
            }

            id = R.id.re_card_in_root;
            RelativeLayout reCardInRoot = ViewBindings.findChildViewById(rootView, id);
            if (reCardInRoot == null) {
                break missingId;
            }

            id = R.id.real_tab_content;
            FrameLayout realTabContent = ViewBindings.findChildViewById(rootView, id);
            if (realTabContent == null) {
                break missingId;
            }

            // Platform ids are mixed with app ids here; if one of these two is missing,
            // getResourceName below yields an android:id/ name for it.
            id = android.R.id.tabcontent;
            FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
            if (tabcontent == null) {
                break missingId;
            }

            id = android.R.id.tabhost;
            FragmentTabHost tabhost = ViewBindings.findChildViewById(rootView, id);
            if (tabhost == null) {
                break missingId;
            }

            id = R.id.tv_card_in;
            TextView tvCardIn = ViewBindings.findChildViewById(rootView, id);
            if (tvCardIn == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded; rootView is cast again for the
            // private root field.
            return new ActivityMainTabBinding((RelativeLayout) rootView, communityGuideIv,
                    homeActivityFull, homeAdFull, homeRootView, idAnimFlipper, idNewHomeTab,
                    ivCardIn, layoutMainLoadingInit, llShareLayout, llShareLayoutSrc,
                    mengcengVideolist, newTabsLayout, preloadWebLayout, reCardIn, reCardInRoot,
                    realTabContent, tabcontent, tabhost, tvCardIn, tvShare);
        }
        // Only a break leads here; id still holds the failed lookup, so the message carries that
        // view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
