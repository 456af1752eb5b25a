/*
 * Binds the home page layout's widgets to typed fields so callers can reach each one without doing
 * their own lookups. A caller gets an instance from inflate, which builds the layout and may add
 * it to a parent, or from bind, which takes a root that already exists; both routes end in bind.
 * bind looks up every required child by resource ID in a fixed order and stops at the first one
 * that is absent, throwing with that ID's resource name. Only when every view is present does it
 * pass the views to the private constructor. The root must itself be a HomeRelativeLayout, because
 * it is cast to that type and also serves as the homeRoot field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.HomeRelativeLayout;
import cn.com.fentara.android.browser.module.home.HomeViewPager;
import cn.com.fentara.android.browser.module.home.RecommendTextView;
import cn.com.fentara.android.browser.module.home.ViewPagerIndicator;
import cn.com.fentara.android.browser.module.recommand.BuoyView;
import cn.com.fentara.android.common.widget.SpannableTextView;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewHeader;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds one reference per required view plus the root. Every field is final and set once in the
 * constructor, so the object does not follow later changes to the view tree, such as a child that
 * is removed or replaced after binding.
 */
public final class FragmentHomeTempBinding implements ViewBinding {
    /**
     * The inflated or supplied root, returned by getRoot; it is the same object as homeRoot.
     */
    @NonNull
    private final HomeRelativeLayout rootView;

    /**
     * Like every field below, this is non-null once the binding exists, because bind throws before
     * construction if any lookup returns null.
     */
    @NonNull
    public final TextView adTag;

    @NonNull
    public final ImageView aiIcon;

    @NonNull
    public final BuoyView buoyView;

    @NonNull
    public final ImageView camera2;

    @NonNull
    public final ConstraintLayout clNewbieTask;

    @NonNull
    public final ConstraintLayout clNewbieTaskBottom;

    @NonNull
    public final ConstraintLayout clNewbieTaskTop;

    @NonNull
    public final FrameLayout flScrollView;

    @NonNull
    public final ImageView homeMessage;

    /**
     * Not found by ID lookup but taken from the root by cast, so it refers to the very object held
     * in rootView.
     */
    @NonNull
    public final HomeRelativeLayout homeRoot;

    @NonNull
    public final ImageView iconCity;

    @NonNull
    public final RelativeLayout imCountLayout;

    @NonNull
    public final ImageView imMessage;

    @NonNull
    public final TextView imMessageCount;

    @NonNull
    public final RelativeLayout imMessageLayout;

    @NonNull
    public final ImageView imgGradient;

    @NonNull
    public final ViewPagerIndicator indicator;

    @NonNull
    public final ImageView ivHomeAd;

    @NonNull
    public final ImageView ivNewbieBottomClose;

    @NonNull
    public final AppCompatImageView ivNewbieTaskClose;

    @NonNull
    public final AppCompatImageView ivNewbieTaskGift;

    @NonNull
    public final ImageView ivNewbieTopClose;

    @NonNull
    public final FrameLayout layoutImgGradient;

    @NonNull
    public final ImageView middleAdIcon;

    @NonNull
    public final LinearLayout myscrollview;

    @NonNull
    public final LottieAnimationView newbieGuideBottom;

    @NonNull
    public final LottieAnimationView newbieGuideTop;

    @NonNull
    public final RelativeLayout reCity;

    @NonNull
    public final RelativeLayout reCityClose;

    @NonNull
    public final RelativeLayout reSearch2;

    @NonNull
    public final RelativeLayout reToast;

    @NonNull
    public final RecommendTextView recommendTv;

    @NonNull
    public final PullToRefreshListViewHeader refreshLayout;

    @NonNull
    public final FrameLayout refreshLayoutAd;

    @NonNull
    public final ImageView rightAdExpand;

    @NonNull
    public final ImageView rightAdIcon;

    @NonNull
    public final SpannableTextView search2;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final FrameLayout searchLayout;

    @NonNull
    public final ImageView tagMore;

    @NonNull
    public final ImageView tagMoreBg;

    @NonNull
    public final ImageView title2;

    @NonNull
    public final RelativeLayout topLayout2;

    @NonNull
    public final TextView tvChangeCity;

    @NonNull
    public final TextView tvCityLocation;

    @NonNull
    public final TextView tvCityLocationTip;

    @NonNull
    public final AppCompatTextView tvNewbieTaskTips;

    @NonNull
    public final AppCompatTextView tvNewbieTaskToFinish;

    @NonNull
    public final TextView tvToast;

    /**
     * Its lookup is the last one in bind, so it is reported missing only when every other required
     * view is present.
     */
    @NonNull
    public final HomeViewPager viewPager;

    /**
     * Private, so bind is the only way to build an instance; it does no checking of its own and
     * relies on bind having already rejected any null view. The argument order must match the call
     * inside bind, because many parameters share a type (dozens are ImageView) and a swapped pair
     * would compile yet bind the wrong widgets.
     */
    private FragmentHomeTempBinding(@NonNull HomeRelativeLayout rootView, @NonNull TextView adTag,
            @NonNull ImageView aiIcon, @NonNull BuoyView buoyView, @NonNull ImageView camera2,
            @NonNull ConstraintLayout clNewbieTask, @NonNull ConstraintLayout clNewbieTaskBottom,
            @NonNull ConstraintLayout clNewbieTaskTop, @NonNull FrameLayout flScrollView,
            @NonNull ImageView homeMessage, @NonNull HomeRelativeLayout homeRoot, @NonNull ImageView iconCity,
            @NonNull RelativeLayout imCountLayout, @NonNull ImageView imMessage, @NonNull TextView imMessageCount,
            @NonNull RelativeLayout imMessageLayout, @NonNull ImageView imgGradient,
            @NonNull ViewPagerIndicator indicator, @NonNull ImageView ivHomeAd,
            @NonNull ImageView ivNewbieBottomClose, @NonNull AppCompatImageView ivNewbieTaskClose,
            @NonNull AppCompatImageView ivNewbieTaskGift, @NonNull ImageView ivNewbieTopClose,
            @NonNull FrameLayout layoutImgGradient, @NonNull ImageView middleAdIcon,
            @NonNull LinearLayout myscrollview, @NonNull LottieAnimationView newbieGuideBottom,
            @NonNull LottieAnimationView newbieGuideTop, @NonNull RelativeLayout reCity,
            @NonNull RelativeLayout reCityClose, @NonNull RelativeLayout reSearch2, @NonNull RelativeLayout reToast,
            @NonNull RecommendTextView recommendTv, @NonNull PullToRefreshListViewHeader refreshLayout,
            @NonNull FrameLayout refreshLayoutAd, @NonNull ImageView rightAdExpand, @NonNull ImageView rightAdIcon,
            @NonNull SpannableTextView search2, @NonNull ImageView searchIcon, @NonNull FrameLayout searchLayout,
            @NonNull ImageView tagMore, @NonNull ImageView tagMoreBg, @NonNull ImageView title2,
            @NonNull RelativeLayout topLayout2, @NonNull TextView tvChangeCity, @NonNull TextView tvCityLocation,
            @NonNull TextView tvCityLocationTip, @NonNull AppCompatTextView tvNewbieTaskTips,
            @NonNull AppCompatTextView tvNewbieTaskToFinish, @NonNull TextView tvToast,
            @NonNull HomeViewPager viewPager) {
        // rootView and homeRoot receive the same object from bind and are kept under two names.
        this.rootView = rootView;
        this.adTag = adTag;
        this.aiIcon = aiIcon;
        this.buoyView = buoyView;
        this.camera2 = camera2;
        this.clNewbieTask = clNewbieTask;
        this.clNewbieTaskBottom = clNewbieTaskBottom;
        this.clNewbieTaskTop = clNewbieTaskTop;
        this.flScrollView = flScrollView;
        this.homeMessage = homeMessage;
        this.homeRoot = homeRoot;
        this.iconCity = iconCity;
        this.imCountLayout = imCountLayout;
        this.imMessage = imMessage;
        this.imMessageCount = imMessageCount;
        this.imMessageLayout = imMessageLayout;
        this.imgGradient = imgGradient;
        this.indicator = indicator;
        this.ivHomeAd = ivHomeAd;
        this.ivNewbieBottomClose = ivNewbieBottomClose;
        this.ivNewbieTaskClose = ivNewbieTaskClose;
        this.ivNewbieTaskGift = ivNewbieTaskGift;
        this.ivNewbieTopClose = ivNewbieTopClose;
        this.layoutImgGradient = layoutImgGradient;
        this.middleAdIcon = middleAdIcon;
        this.myscrollview = myscrollview;
        this.newbieGuideBottom = newbieGuideBottom;
        this.newbieGuideTop = newbieGuideTop;
        this.reCity = reCity;
        this.reCityClose = reCityClose;
        this.reSearch2 = reSearch2;
        this.reToast = reToast;
        this.recommendTv = recommendTv;
        this.refreshLayout = refreshLayout;
        this.refreshLayoutAd = refreshLayoutAd;
        this.rightAdExpand = rightAdExpand;
        this.rightAdIcon = rightAdIcon;
        this.search2 = search2;
        this.searchIcon = searchIcon;
        this.searchLayout = searchLayout;
        this.tagMore = tagMore;
        this.tagMoreBg = tagMoreBg;
        this.title2 = title2;
        this.topLayout2 = topLayout2;
        this.tvChangeCity = tvChangeCity;
        this.tvCityLocation = tvCityLocation;
        this.tvCityLocationTip = tvCityLocationTip;
        this.tvNewbieTaskTips = tvNewbieTaskTips;
        this.tvNewbieTaskToFinish = tvNewbieTaskToFinish;
        this.tvToast = tvToast;
        this.viewPager = viewPager;
    }

    /**
     * Overrides the interface method with the narrower HomeRelativeLayout return type, so callers
     * can use that class's members without a cast.
     */
    @Override
    @NonNull
    public HomeRelativeLayout getRoot() {
        // Returns the stored reference; nothing is looked up again after construction.
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attaching; with a null parent
     * the inflater has no container from which to build layout parameters for the root.
     */
    @NonNull
    public static FragmentHomeTempBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false is required here, since a true value with a null parent would fail when
        // the other overload tries to add the view.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it is dereferenced to add the
     * view; when it is false, parent may be null and is used only during inflation.
     */
    @NonNull
    public static FragmentHomeTempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent but forcing attach to false lets the inflater build layout parameters
        // suited to the parent's type, while the add itself is left to the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_home_temp, parent, false);
        // The add happens before bind, so if bind throws, the new root stays inside the parent and
        // the caller has an attached view but no binding.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every lookup runs against the fresh root, so a layout that lacks a required ID fails
        // here rather than at some later use.
        return bind(root);
    }

    /**
     * Binds a view tree that already exists; rootView must be a HomeRelativeLayout whose
     * descendants include every required ID, or this throws. The library lookup searches the
     * root's children and their descendants, not the root itself, which is why homeRoot comes from
     * a cast below.
     */
    @NonNull
    public static FragmentHomeTempBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // Labeled block: any lookup that returns null breaks out to the throw after the block,
        // with id still set to the missing view, and the normal path leaves only through the
        // return at the end. For example, if ad_tag and ai_icon exist but buoy_view does not, the
        // block exits at the third check with id equal to R.id.buoy_view, and no later ID is
        // looked up.
        missingId: {
            // Lookups follow the field order, so when several views are missing, only the first
            // one in this sequence is reported.
            id = R.id.ad_tag;
            // The lookup is generic and its result is cast to the assigned type, so a view with
            // this ID but an unrelated class fails with ClassCastException here instead of the
            // missing-view error.
            TextView adTag = ViewBindings.findChildViewById(rootView, id);
            // Breaking rather than throwing in place lets one throw site after the block serve all
            // the lookups.
            if (adTag == null) {
                break missingId;
            }

            id = R.id.ai_icon;
            ImageView aiIcon = ViewBindings.findChildViewById(rootView, id);
            if (aiIcon == null) {
                break missingId;
            }

            id = R.id.buoy_view;
            BuoyView buoyView = ViewBindings.findChildViewById(rootView, id);
            if (buoyView == null) {
                break missingId;
            }

            id = R.id.camera_2;
            ImageView camera2 = ViewBindings.findChildViewById(rootView, id);
            if (camera2 == null) {
                break missingId;
            }

            id = R.id.cl_newbie_task;
            ConstraintLayout clNewbieTask = ViewBindings.findChildViewById(rootView, id);
            if (clNewbieTask == null) {
                break missingId;
            }

            id = R.id.cl_newbie_task_bottom;
            ConstraintLayout clNewbieTaskBottom = ViewBindings.findChildViewById(rootView, id);
            if (clNewbieTaskBottom == null) {
                break missingId;
            }

            id = R.id.cl_newbie_task_top;
            ConstraintLayout clNewbieTaskTop = ViewBindings.findChildViewById(rootView, id);
            if (clNewbieTaskTop == null) {
                break missingId;
            }

            id = R.id.fl_scroll_view;
            FrameLayout flScrollView = ViewBindings.findChildViewById(rootView, id);
            if (flScrollView == null) {
                break missingId;
            }

            id = R.id.home_message;
            ImageView homeMessage = ViewBindings.findChildViewById(rootView, id);
            if (homeMessage == null) {
                break missingId;
            }

            // This cast runs only after the first nine lookups succeed, so a root of the wrong
            // type is reported as ClassCastException only when those nine views exist; otherwise
            // the missing-view exception is raised first.
            HomeRelativeLayout homeRoot = (HomeRelativeLayout) rootView;

            // Lookups resume with the remaining IDs; the pattern of setting id, looking up and
            // breaking on null repeats unchanged down to viewPager.
            id = R.id.icon_city;
            ImageView iconCity = ViewBindings.findChildViewById(rootView, id);
            if (iconCity == null) {
                break missingId;
            }

            id = R.id.im_count_layout;
            RelativeLayout imCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (imCountLayout == null) {
                break missingId;
            }

            id = R.id.im_message;
            ImageView imMessage = ViewBindings.findChildViewById(rootView, id);
            if (imMessage == null) {
                break missingId;
            }

            id = R.id.im_message_count;
            TextView imMessageCount = ViewBindings.findChildViewById(rootView, id);
            if (imMessageCount == null) {
                break missingId;
            }

            id = R.id.im_message_layout;
            RelativeLayout imMessageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imMessageLayout == null) {
                break missingId;
            }

            id = R.id.img_gradient;
            ImageView imgGradient = ViewBindings.findChildViewById(rootView, id);
            if (imgGradient == null) {
                break missingId;
            }

            id = R.id.indicator;
            ViewPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.iv_home_ad;
            ImageView ivHomeAd = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeAd == null) {
                break missingId;
            }

            id = R.id.iv_newbie_bottom_close;
            ImageView ivNewbieBottomClose = ViewBindings.findChildViewById(rootView, id);
            if (ivNewbieBottomClose == null) {
                break missingId;
            }

            id = R.id.iv_newbie_task_close;
            AppCompatImageView ivNewbieTaskClose = ViewBindings.findChildViewById(rootView, id);
            if (ivNewbieTaskClose == null) {
                break missingId;
            }

            id = R.id.iv_newbie_task_gift;
            AppCompatImageView ivNewbieTaskGift = ViewBindings.findChildViewById(rootView, id);
            if (ivNewbieTaskGift == null) {
                break missingId;
            }

            id = R.id.iv_newbie_top_close;
            ImageView ivNewbieTopClose = ViewBindings.findChildViewById(rootView, id);
            if (ivNewbieTopClose == null) {
                break missingId;
            }

            id = R.id.layout_img_gradient;
            FrameLayout layoutImgGradient = ViewBindings.findChildViewById(rootView, id);
            if (layoutImgGradient == null) {
                break missingId;
            }

            id = R.id.middle_ad_icon;
            ImageView middleAdIcon = ViewBindings.findChildViewById(rootView, id);
            if (middleAdIcon == null) {
                break missingId;
            }

            id = R.id.myscrollview;
            LinearLayout myscrollview = ViewBindings.findChildViewById(rootView, id);
            if (myscrollview == null) {
                break missingId;
            }

            id = R.id.newbie_guide_bottom;
            LottieAnimationView newbieGuideBottom = ViewBindings.findChildViewById(rootView, id);
            if (newbieGuideBottom == null) {
                break missingId;
            }

            id = R.id.newbie_guide_top;
            LottieAnimationView newbieGuideTop = ViewBindings.findChildViewById(rootView, id);
            if (newbieGuideTop == null) {
                break missingId;
            }

            id = R.id.re_city;
            RelativeLayout reCity = ViewBindings.findChildViewById(rootView, id);
            if (reCity == null) {
                break missingId;
            }

            id = R.id.re_city_close;
            RelativeLayout reCityClose = ViewBindings.findChildViewById(rootView, id);
            if (reCityClose == null) {
                break missingId;
            }

            id = R.id.re_search_2;
            RelativeLayout reSearch2 = ViewBindings.findChildViewById(rootView, id);
            if (reSearch2 == null) {
                break missingId;
            }

            id = R.id.re_toast;
            RelativeLayout reToast = ViewBindings.findChildViewById(rootView, id);
            if (reToast == null) {
                break missingId;
            }

            id = R.id.recommend_tv;
            RecommendTextView recommendTv = ViewBindings.findChildViewById(rootView, id);
            if (recommendTv == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            PullToRefreshListViewHeader refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.refresh_layout_ad;
            FrameLayout refreshLayoutAd = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayoutAd == null) {
                break missingId;
            }

            id = R.id.right_ad_expand;
            ImageView rightAdExpand = ViewBindings.findChildViewById(rootView, id);
            if (rightAdExpand == null) {
                break missingId;
            }

            id = R.id.right_ad_icon;
            ImageView rightAdIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightAdIcon == null) {
                break missingId;
            }

            id = R.id.search_2;
            SpannableTextView search2 = ViewBindings.findChildViewById(rootView, id);
            if (search2 == null) {
                break missingId;
            }

            id = R.id.search_icon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.search_layout;
            FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.tag_more;
            ImageView tagMore = ViewBindings.findChildViewById(rootView, id);
            if (tagMore == null) {
                break missingId;
            }

            id = R.id.tag_more_bg;
            ImageView tagMoreBg = ViewBindings.findChildViewById(rootView, id);
            if (tagMoreBg == null) {
                break missingId;
            }

            id = R.id.title_2;
            ImageView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }

            id = R.id.top_layout_2;
            RelativeLayout topLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (topLayout2 == null) {
                break missingId;
            }

            id = R.id.tv_change_city;
            TextView tvChangeCity = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeCity == null) {
                break missingId;
            }

            id = R.id.tv_city_location;
            TextView tvCityLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvCityLocation == null) {
                break missingId;
            }

            id = R.id.tv_city_location_tip;
            TextView tvCityLocationTip = ViewBindings.findChildViewById(rootView, id);
            if (tvCityLocationTip == null) {
                break missingId;
            }

            id = R.id.tv_newbie_task_tips;
            AppCompatTextView tvNewbieTaskTips = ViewBindings.findChildViewById(rootView, id);
            if (tvNewbieTaskTips == null) {
                break missingId;
            }

            id = R.id.tv_newbie_task_to_finish;
            AppCompatTextView tvNewbieTaskToFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvNewbieTaskToFinish == null) {
                break missingId;
            }

            id = R.id.tv_toast;
            TextView tvToast = ViewBindings.findChildViewById(rootView, id);
            if (tvToast == null) {
                break missingId;
            }

            // If this lookup succeeds, control goes straight to the return, so id keeps a value
            // only when it names a view that was missing.
            id = R.id.viewPager;
            HomeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when every local is non-null. The root is cast again here, which cannot
            // fail because the same cast already succeeded for homeRoot.
            return new FragmentHomeTempBinding((HomeRelativeLayout) rootView, adTag, aiIcon, buoyView, camera2,
                    clNewbieTask, clNewbieTaskBottom, clNewbieTaskTop, flScrollView, homeMessage, homeRoot, iconCity,
                    imCountLayout, imMessage, imMessageCount, imMessageLayout, imgGradient, indicator, ivHomeAd,
                    ivNewbieBottomClose, ivNewbieTaskClose, ivNewbieTaskGift, ivNewbieTopClose, layoutImgGradient,
                    middleAdIcon, myscrollview, newbieGuideBottom, newbieGuideTop, reCity, reCityClose, reSearch2,
                    reToast, recommendTv, refreshLayout, refreshLayoutAd, rightAdExpand, rightAdIcon, search2,
                    searchIcon, searchLayout, tagMore, tagMoreBg, title2, topLayout2, tvChangeCity, tvCityLocation,
                    tvCityLocationTip, tvNewbieTaskTips, tvNewbieTaskToFinish, tvToast, viewPager);
        }
        // Runs only after a break; getResourceName turns the numeric ID into its full
        // package:type/entry name for the message, so a missing tv_toast is reported by the name
        // of R.id.tv_toast rather than by a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned: callers get either a complete object or this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
