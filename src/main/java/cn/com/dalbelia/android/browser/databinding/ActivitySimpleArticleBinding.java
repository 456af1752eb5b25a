/*
 * Holds typed references to the views of the simple-article screen layout so callers can reach
 * them without repeated id lookups. Either inflate overload builds the layout tree and hands its
 * root to bind. bind finds each required child by id and passes all of them to the private
 * constructor, and it can also be called directly on a view tree inflated elsewhere. An instance
 * keeps no state beyond these final references, each fixed once at construction. If any required
 * child is absent, bind throws instead of returning a partly filled binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.SimpleArticleNavigatorView;
import cn.com.fentara.android.browser.widget.scroll.CustomConsecutiveScrollerLayout;
import cn.com.fentara.android.common.widget.NewCustomException;
import cn.com.fentara.android.view.CoverView;
import cn.com.fentara.android.view.SummaryView;
import cn.com.fentara.android.view.TitleView;

public final class ActivitySimpleArticleBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value returned by getRoot; layoutRootView refers to this
     * same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView agreePrivacy;

    @NonNull
    public final TextView disagreePrivacy;

    @NonNull
    public final ImageView ivExceptionBack;

    @NonNull
    public final ImageView ivTopShade;

    @NonNull
    public final LinearLayout layoutBottom;

    /**
     * Not looked up by id: bind sets it to the root view itself, so it is the same instance as
     * rootView.
     */
    @NonNull
    public final RelativeLayout layoutRootView;

    @NonNull
    public final CustomConsecutiveScrollerLayout layoutScroller;

    @NonNull
    public final CoverView viewCover;

    @NonNull
    public final SimpleArticleNavigatorView viewNavigator;

    @NonNull
    public final NewCustomException viewPageStatus;

    @NonNull
    public final View viewSpaceContent;

    @NonNull
    public final Space viewSpaceTop;

    @NonNull
    public final SummaryView viewSummary;

    @NonNull
    public final TitleView viewTitle;

    @NonNull
    public final FrameLayout viewTopHalfCorner;

    @NonNull
    public final WebView viewWebContent;

    /**
     * Private so that bind is the only way to build an instance, which means every reference
     * passed in has already been found and checked for null.
     */
    private ActivitySimpleArticleBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView agreePrivacy, @NonNull TextView disagreePrivacy,
            @NonNull ImageView ivExceptionBack, @NonNull ImageView ivTopShade,
            @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutRootView,
            @NonNull CustomConsecutiveScrollerLayout layoutScroller, @NonNull CoverView viewCover,
            @NonNull SimpleArticleNavigatorView viewNavigator,
            @NonNull NewCustomException viewPageStatus, @NonNull View viewSpaceContent,
            @NonNull Space viewSpaceTop, @NonNull SummaryView viewSummary,
            @NonNull TitleView viewTitle, @NonNull FrameLayout viewTopHalfCorner,
            @NonNull WebView viewWebContent) {
        this.rootView = rootView;
        this.agreePrivacy = agreePrivacy;
        this.disagreePrivacy = disagreePrivacy;
        this.ivExceptionBack = ivExceptionBack;
        this.ivTopShade = ivTopShade;
        this.layoutBottom = layoutBottom;
        this.layoutRootView = layoutRootView;
        this.layoutScroller = layoutScroller;
        this.viewCover = viewCover;
        this.viewNavigator = viewNavigator;
        this.viewPageStatus = viewPageStatus;
        this.viewSpaceContent = viewSpaceContent;
        this.viewSpaceTop = viewSpaceTop;
        this.viewSummary = viewSummary;
        this.viewTitle = viewTitle;
        this.viewTopHalfCorner = viewTopHalfCorner;
        this.viewWebContent = viewWebContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so LayoutInflater builds no layout params for the root from a
     * container; the caller must attach getRoot itself, for example through setContentView.
     */
    @NonNull
    public static ActivitySimpleArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySimpleArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so the returned view is the layout root
        // rather than the parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_simple_article, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are checked in the order below, so when several are missing, only the first one in
     * this order is named in the exception.
     */
    @NonNull
    public static ActivitySimpleArticleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw, with
        // id still holding the id of the view that was not found. For example, if agree_privacy is
        // found but disagree_privacy is not, the break happens at the second check and the message
        // names disagree_privacy.
        missingId: {
            id = R.id.agree_privacy;
            // findChildViewById has a generic return type, so a view that has this id but another
            // class fails here with ClassCastException rather than with the missing-view error.
            TextView agreePrivacy = ViewBindings.findChildViewById(rootView, id);
            if (agreePrivacy == null) {
                break missingId;
            }

            id = R.id.disagree_privacy;
            TextView disagreePrivacy = ViewBindings.findChildViewById(rootView, id);
            if (disagreePrivacy == null) {
                break missingId;
            }

            id = R.id.iv_exception_back;
            ImageView ivExceptionBack = ViewBindings.findChildViewById(rootView, id);
            if (ivExceptionBack == null) {
                break missingId;
            }

            id = R.id.iv_top_shade;
            ImageView ivTopShade = ViewBindings.findChildViewById(rootView, id);
            if (ivTopShade == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            // This cast runs midway through the lookups, so a root that is not a RelativeLayout
            // throws ClassCastException here before the remaining views are checked.
            RelativeLayout layoutRootView = (RelativeLayout) rootView;

            id = R.id.layout_scroller;
            CustomConsecutiveScrollerLayout layoutScroller = ViewBindings.findChildViewById(rootView, id);
            if (layoutScroller == null) {
                break missingId;
            }

            id = R.id.view_cover;
            CoverView viewCover = ViewBindings.findChildViewById(rootView, id);
            if (viewCover == null) {
                break missingId;
            }

            id = R.id.view_navigator;
            SimpleArticleNavigatorView viewNavigator = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigator == null) {
                break missingId;
            }

            id = R.id.view_page_status;
            NewCustomException viewPageStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewPageStatus == null) {
                break missingId;
            }

            id = R.id.view_space_content;
            View viewSpaceContent = ViewBindings.findChildViewById(rootView, id);
            if (viewSpaceContent == null) {
                break missingId;
            }

            id = R.id.view_space_top;
            Space viewSpaceTop = ViewBindings.findChildViewById(rootView, id);
            if (viewSpaceTop == null) {
                break missingId;
            }

            id = R.id.view_summary;
            SummaryView viewSummary = ViewBindings.findChildViewById(rootView, id);
            if (viewSummary == null) {
                break missingId;
            }

            id = R.id.view_title;
            TitleView viewTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewTitle == null) {
                break missingId;
            }

            id = R.id.view_top_half_corner;
            FrameLayout viewTopHalfCorner = ViewBindings.findChildViewById(rootView, id);
            if (viewTopHalfCorner == null) {
                break missingId;
            }

            id = R.id.view_web_content;
            WebView viewWebContent = ViewBindings.findChildViewById(rootView, id);
            if (viewWebContent == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the root is passed twice, once as
            // rootView and once as layoutRootView.
            return new ActivitySimpleArticleBinding((RelativeLayout) rootView, agreePrivacy,
                    disagreePrivacy, ivExceptionBack, ivTopShade, layoutBottom, layoutRootView,
                    layoutScroller, viewCover, viewNavigator, viewPageStatus, viewSpaceContent,
                    viewSpaceTop, viewSummary, viewTitle, viewTopHalfCorner, viewWebContent);
        }
        // getResourceName returns the full package:type/entry form, such as
        // <package>:id/view_title when the title view is the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException although nothing was dereferenced, so callers that catch
        // the failure must expect this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
