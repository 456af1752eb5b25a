/*
 * Binds youku_layout to one typed field per view: a FrameLayout root holding a BaseWebView,
 * comment and share controls, and several layout containers. inflate builds the tree and hands it
 * to bind. bind checks thirteen child ids in a fixed order and throws NullPointerException naming
 * the first one absent. The root is exposed twice, through getRoot and a public field taken from
 * the root by cast rather than by lookup. A binding therefore exists only when every child field
 * is non-null.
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

public final class YoukuLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout adPlanView;

    @NonNull
    public final TextView commentCountTv;

    @NonNull
    public final FrameLayout informationArticleAdvert;

    @NonNull
    public final LinearLayout informationArticleBottomLayout;

    @NonNull
    public final RelativeLayout informationArticleCenterLayout;

    @NonNull
    public final ImageView informationArticleCollectionBtn;

    @NonNull
    public final RelativeLayout informationArticleFillvideo;

    @NonNull
    public final BaseWebView informationArticleLayout;

    @NonNull
    public final ImageView informationArticleShareLayout;

    @NonNull
    public final TextView informationArticleToComment;

    @NonNull
    public final RelativeLayout informationMesssageLayout2;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivComment;

    /**
     * Same object as the public root field; both are set from the one rootView passed to bind.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Not looked up as a child. bind fills it by casting rootView itself, so it always equals
     * getRoot().
     */
    @NonNull
    public final FrameLayout youkuRoot;

    /**
     * Parameter order must match the call in bind. Several parameters share a type (four
     * ImageViews, three RelativeLayouts, two TextViews, two LinearLayouts), so swapped arguments
     * compile without error but put views in the wrong fields.
     */
    private YoukuLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adPlanView,
            @NonNull TextView commentCountTv, @NonNull FrameLayout informationArticleAdvert,
            @NonNull LinearLayout informationArticleBottomLayout,
            @NonNull RelativeLayout informationArticleCenterLayout,
            @NonNull ImageView informationArticleCollectionBtn,
            @NonNull RelativeLayout informationArticleFillvideo,
            @NonNull BaseWebView informationArticleLayout,
            @NonNull ImageView informationArticleShareLayout,
            @NonNull TextView informationArticleToComment,
            @NonNull RelativeLayout informationMesssageLayout2, @NonNull ImageView ivBack,
            @NonNull ImageView ivComment, @NonNull FrameLayout youkuRoot) {
        this.rootView = rootView;
        this.adPlanView = adPlanView;
        this.commentCountTv = commentCountTv;
        this.informationArticleAdvert = informationArticleAdvert;
        this.informationArticleBottomLayout = informationArticleBottomLayout;
        this.informationArticleCenterLayout = informationArticleCenterLayout;
        this.informationArticleCollectionBtn = informationArticleCollectionBtn;
        this.informationArticleFillvideo = informationArticleFillvideo;
        this.informationArticleLayout = informationArticleLayout;
        this.informationArticleShareLayout = informationArticleShareLayout;
        this.informationArticleToComment = informationArticleToComment;
        this.informationMesssageLayout2 = informationMesssageLayout2;
        this.ivBack = ivBack;
        this.ivComment = ivComment;
        this.youkuRoot = youkuRoot;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoukuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoukuLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params, and attachment happens below. So
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.youku_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static YoukuLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Thirteen lookups follow in this order, and each reassigns id first so a break
            // reports the view that failed. A view present under the right id but of another class
            // throws ClassCastException on assignment instead.
            id = R.id.ad_plan_view;
            LinearLayout adPlanView = ViewBindings.findChildViewById(rootView, id);
            if (adPlanView == null) {
                break missingId;
            }

            id = R.id.comment_count_tv;
            TextView commentCountTv = ViewBindings.findChildViewById(rootView, id);
            if (commentCountTv == null) {
                break missingId;
            }

            id = R.id.information_article_advert;
            FrameLayout informationArticleAdvert = ViewBindings.findChildViewById(rootView, id);
            if (informationArticleAdvert == null) {
                break missingId;
            }

            id = R.id.information_article_bottom_layout;
            LinearLayout informationArticleBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (informationArticleBottomLayout == null) {
                break missingId;
            }

            id = R.id.information_article_center_layout;
            RelativeLayout informationArticleCenterLayout = ViewBindings.findChildViewById(rootView, id);
            if (informationArticleCenterLayout == null) {
                break missingId;
            }

            id = R.id.information_article_collection_btn;
            ImageView informationArticleCollectionBtn = ViewBindings.findChildViewById(rootView, id);
            if (informationArticleCollectionBtn == null) {
                break missingId;
            }

            id = R.id.information_article_fillvideo;
            RelativeLayout informationArticleFillvideo = ViewBindings.findChildViewById(rootView, id);
            if (informationArticleFillvideo == null) {
                break missingId;
            }

            id = R.id.information_article_layout;
            // Example: all views up to information_article_fillvideo are found, but this web view
            // is absent. Then id is R.id.information_article_layout and the message names it;
            // later ids such as iv_back are never checked.
            BaseWebView informationArticleLayout = ViewBindings.findChildViewById(rootView, id);
            if (informationArticleLayout == null) {
                break missingId;
            }

            id = R.id.information_article_share_layout;
            ImageView informationArticleShareLayout = ViewBindings.findChildViewById(rootView, id);
            if (informationArticleShareLayout == null) {
                break missingId;
            }

            id = R.id.information_article_to_comment;
            TextView informationArticleToComment = ViewBindings.findChildViewById(rootView, id);
            if (informationArticleToComment == null) {
                break missingId;
            }

            id = R.id.information_messsage_layout2;
            RelativeLayout informationMesssageLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (informationMesssageLayout2 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_comment;
            ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
            if (ivComment == null) {
                break missingId;
            }

            // The root is taken by cast, not by lookup, because it is rootView itself. The cast
            // throws ClassCastException unless the root is a FrameLayout.
            FrameLayout youkuRoot = (FrameLayout) rootView;

            // The root is passed twice: once as rootView for getRoot and once as the public root
            // field.
            return new YoukuLayoutBinding((FrameLayout) rootView, adPlanView, commentCountTv, informationArticleAdvert, informationArticleBottomLayout, informationArticleCenterLayout, informationArticleCollectionBtn, informationArticleFillvideo, informationArticleLayout, informationArticleShareLayout, informationArticleToComment, informationMesssageLayout2, ivBack, ivComment, youkuRoot);
        }
        // Reached only through a break. getResourceName expands the int id into package:type/entry
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
