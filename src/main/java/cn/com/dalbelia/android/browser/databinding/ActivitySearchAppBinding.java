/*
 * Binds the activity_search_app layout to twenty-five typed child fields, mixing platform widgets
 * with search-module custom views. inflate builds the tree and passes its root to bind. bind looks
 * up each child by ID in field order and passes them all, with the root, to the private
 * constructor. Every child is required: bind fails on the first absent one, so code holding a
 * binding can use any field without null checks. The fields are final, so a binding keeps pointing
 * at the views of the tree it was built from.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.search.ui.MyFlowLayout;
import cn.com.fentara.android.browser.module.search.ui.SearchChooseView;
import cn.com.fentara.android.browser.module.search.ui.SearchGuessView;
import cn.com.fentara.android.browser.module.search.ui.SearchRankView;
import cn.com.fentara.android.browser.module.search.ui.SearchTitleBarView;
import cn.com.fentara.android.browser.module.widget.SuperBrandBannerAdView;
import cn.com.fentara.android.common.widget.CustomException;

public final class ActivitySearchAppBinding implements ViewBinding {
    /**
     * Root of the tree, cast from the view passed to bind; a root of another type makes that cast
     * throw ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView bottomAdImage;

    @NonNull
    public final RelativeLayout bottomAdLayout;

    @NonNull
    public final TextView bottomAdTitle;

    @NonNull
    public final RelativeLayout carinfoLayout;

    /**
     * Typed as TextView, so text can be set on it directly through this field.
     */
    @NonNull
    public final TextView closeImage;

    @NonNull
    public final RelativeLayout defaultRl;

    /**
     * Declared only as View, so type-specific calls need a cast by the caller. In exchange, bind
     * accepts any view type under this ID.
     */
    @NonNull
    public final View deleteHistoryBtn;

    @NonNull
    public final ImageView deleteHistoryIv;

    /**
     * CustomException must be a View subclass for findChildViewById to return it. It is a child
     * view held like the others, not something thrown.
     */
    @NonNull
    public final CustomException exception;

    @NonNull
    public final ImageView guessRefreshIv;

    @NonNull
    public final TextView guessTitleTipsTv;

    @NonNull
    public final LinearLayout historyContainLl;

    @NonNull
    public final LinearLayout llGuessContain;

    /**
     * A ListView shows nothing until the caller sets an adapter; the binding sets none.
     */
    @NonNull
    public final ListView lvSearchTips;

    @NonNull
    public final SearchGuessView quickGuessFly;

    @NonNull
    public final LinearLayout recommendSgLl;

    @NonNull
    public final RelativeLayout resultRl;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The binding only holds references to the custom search views and does not configure any of
     * them.
     */
    @NonNull
    public final SearchChooseView searchChooseView;

    @NonNull
    public final MyFlowLayout searchHistoryFly;

    @NonNull
    public final LinearLayout searchHistoryLl;

    @NonNull
    public final RelativeLayout searchListRl;

    @NonNull
    public final SearchRankView searchRankView;

    @NonNull
    public final SearchTitleBarView searchTitleBarView;

    @NonNull
    public final SuperBrandBannerAdView viewSuperBrandAd;

    /**
     * Takes the root plus all 25 children in the same order as the fields. bind is the only caller
     * and passes its arguments in matching order. Reordering one list without the other still
     * compiles but silently swaps same-typed views, such as the several RelativeLayouts and
     * LinearLayouts.
     */
    private ActivitySearchAppBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView bottomAdImage, @NonNull RelativeLayout bottomAdLayout,
            @NonNull TextView bottomAdTitle, @NonNull RelativeLayout carinfoLayout,
            @NonNull TextView closeImage, @NonNull RelativeLayout defaultRl,
            @NonNull View deleteHistoryBtn, @NonNull ImageView deleteHistoryIv,
            @NonNull CustomException exception, @NonNull ImageView guessRefreshIv,
            @NonNull TextView guessTitleTipsTv, @NonNull LinearLayout historyContainLl,
            @NonNull LinearLayout llGuessContain, @NonNull ListView lvSearchTips,
            @NonNull SearchGuessView quickGuessFly, @NonNull LinearLayout recommendSgLl,
            @NonNull RelativeLayout resultRl, @NonNull NestedScrollView scrollView,
            @NonNull SearchChooseView searchChooseView, @NonNull MyFlowLayout searchHistoryFly,
            @NonNull LinearLayout searchHistoryLl, @NonNull RelativeLayout searchListRl,
            @NonNull SearchRankView searchRankView, @NonNull SearchTitleBarView searchTitleBarView,
            @NonNull SuperBrandBannerAdView viewSuperBrandAd) {
        this.rootView = rootView;
        this.bottomAdImage = bottomAdImage;
        this.bottomAdLayout = bottomAdLayout;
        this.bottomAdTitle = bottomAdTitle;
        this.carinfoLayout = carinfoLayout;
        this.closeImage = closeImage;
        this.defaultRl = defaultRl;
        this.deleteHistoryBtn = deleteHistoryBtn;
        this.deleteHistoryIv = deleteHistoryIv;
        this.exception = exception;
        this.guessRefreshIv = guessRefreshIv;
        this.guessTitleTipsTv = guessTitleTipsTv;
        this.historyContainLl = historyContainLl;
        this.llGuessContain = llGuessContain;
        this.lvSearchTips = lvSearchTips;
        this.quickGuessFly = quickGuessFly;
        this.recommendSgLl = recommendSgLl;
        this.resultRl = resultRl;
        this.scrollView = scrollView;
        this.searchChooseView = searchChooseView;
        this.searchHistoryFly = searchHistoryFly;
        this.searchHistoryLl = searchHistoryLl;
        this.searchListRl = searchListRl;
        this.searchRankView = searchRankView;
        this.searchTitleBarView = searchTitleBarView;
        this.viewSuperBrandAd = viewSuperBrandAd;
    }

    /**
     * Returns the RelativeLayout root, the view to hand to setContentView or to add to a parent;
     * every view held in the fields sits below it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params until it is added
     * somewhere.
     */
    @NonNull
    public static ActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root. The parent, if any, only
        // supplies layout params until addView below. Passing attachToParent true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.activity_search_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchAppBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup leaves this block through break, with id naming the view that was
        // missing; the return at its end is reached only when all 25 lookups succeed.
        missingId: {
            // findChildViewById returns the view cast to the local's type. A view that exists
            // under this ID but has another type therefore throws ClassCastException here instead
            // of reaching the missing-ID message.
            id = R.id.bottom_ad_image;
            ImageView bottomAdImage = ViewBindings.findChildViewById(rootView, id);
            if (bottomAdImage == null) {
                break missingId;
            }

            id = R.id.bottom_ad_layout;
            RelativeLayout bottomAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomAdLayout == null) {
                break missingId;
            }

            id = R.id.bottom_ad_title;
            TextView bottomAdTitle = ViewBindings.findChildViewById(rootView, id);
            if (bottomAdTitle == null) {
                break missingId;
            }

            id = R.id.carinfo_layout;
            RelativeLayout carinfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (carinfoLayout == null) {
                break missingId;
            }

            id = R.id.close_image;
            TextView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.defaultRl;
            RelativeLayout defaultRl = ViewBindings.findChildViewById(rootView, id);
            if (defaultRl == null) {
                break missingId;
            }

            // Looked up as a plain View, so no type-mismatch cast can fail for this ID.
            id = R.id.deleteHistoryBtn;
            View deleteHistoryBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteHistoryBtn == null) {
                break missingId;
            }

            id = R.id.deleteHistoryIv;
            ImageView deleteHistoryIv = ViewBindings.findChildViewById(rootView, id);
            if (deleteHistoryIv == null) {
                break missingId;
            }

            // The local named exception holds a view; the only exception bind itself throws is the
            // NullPointerException built after this block.
            id = R.id.exception;
            CustomException exception = ViewBindings.findChildViewById(rootView, id);
            if (exception == null) {
                break missingId;
            }

            id = R.id.guessRefreshIv;
            ImageView guessRefreshIv = ViewBindings.findChildViewById(rootView, id);
            if (guessRefreshIv == null) {
                break missingId;
            }

            id = R.id.guessTitleTipsTv;
            TextView guessTitleTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (guessTitleTipsTv == null) {
                break missingId;
            }

            id = R.id.historyContainLl;
            LinearLayout historyContainLl = ViewBindings.findChildViewById(rootView, id);
            if (historyContainLl == null) {
                break missingId;
            }

            id = R.id.ll_guess_contain;
            LinearLayout llGuessContain = ViewBindings.findChildViewById(rootView, id);
            if (llGuessContain == null) {
                break missingId;
            }

            id = R.id.lv_search_tips;
            ListView lvSearchTips = ViewBindings.findChildViewById(rootView, id);
            if (lvSearchTips == null) {
                break missingId;
            }

            id = R.id.quick_guess_fly;
            SearchGuessView quickGuessFly = ViewBindings.findChildViewById(rootView, id);
            if (quickGuessFly == null) {
                break missingId;
            }

            id = R.id.recommendSgLl;
            LinearLayout recommendSgLl = ViewBindings.findChildViewById(rootView, id);
            if (recommendSgLl == null) {
                break missingId;
            }

            id = R.id.resultRl;
            RelativeLayout resultRl = ViewBindings.findChildViewById(rootView, id);
            if (resultRl == null) {
                break missingId;
            }

            // If scrollView is absent, the seventeen lookups before it have all passed, id now
            // holds the scrollView ID, and the thrown message names that ID. The lookups after it
            // are never tried.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.searchChooseView;
            SearchChooseView searchChooseView = ViewBindings.findChildViewById(rootView, id);
            if (searchChooseView == null) {
                break missingId;
            }

            id = R.id.searchHistoryFly;
            MyFlowLayout searchHistoryFly = ViewBindings.findChildViewById(rootView, id);
            if (searchHistoryFly == null) {
                break missingId;
            }

            id = R.id.searchHistoryLl;
            LinearLayout searchHistoryLl = ViewBindings.findChildViewById(rootView, id);
            if (searchHistoryLl == null) {
                break missingId;
            }

            id = R.id.searchListRl;
            RelativeLayout searchListRl = ViewBindings.findChildViewById(rootView, id);
            if (searchListRl == null) {
                break missingId;
            }

            id = R.id.searchRankView;
            SearchRankView searchRankView = ViewBindings.findChildViewById(rootView, id);
            if (searchRankView == null) {
                break missingId;
            }

            id = R.id.searchTitleBarView;
            SearchTitleBarView searchTitleBarView = ViewBindings.findChildViewById(rootView, id);
            if (searchTitleBarView == null) {
                break missingId;
            }

            // This is the last required view; once it is found, every local is non-null and the
            // binding can be built.
            id = R.id.view_super_brand_ad;
            SuperBrandBannerAdView viewSuperBrandAd = ViewBindings.findChildViewById(rootView, id);
            if (viewSuperBrandAd == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order. The root is cast here, which
            // throws ClassCastException if the layout root is not a RelativeLayout.
            return new ActivitySearchAppBinding((RelativeLayout) rootView, bottomAdImage,
                    bottomAdLayout, bottomAdTitle, carinfoLayout, closeImage, defaultRl,
                    deleteHistoryBtn, deleteHistoryIv, exception, guessRefreshIv, guessTitleTipsTv,
                    historyContainLl, llGuessContain, lvSearchTips, quickGuessFly, recommendSgLl,
                    resultRl, scrollView, searchChooseView, searchHistoryFly, searchHistoryLl,
                    searchListRl, searchRankView, searchTitleBarView, viewSuperBrandAd);
        }
        // Converts the numeric ID left in id into its full resource name so the message is
        // readable. Only the first missing view is reported, even if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
