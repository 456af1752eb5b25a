/*
 * Maps the activity_car_serial_plus_529 layout to typed public fields. The layout is a
 * ConstraintLayout tree with an AppBarLayout, a CollapsingToolbarLayout, a ViewPager with its
 * indicator, top bars and buttons, a CarDetailBottomBarView, a BaseWebView and an included header.
 * Both inflate overloads end in bind, which searches the root's descendants for each required id
 * in a fixed order and stops at the first miss. The included header is wrapped in its own nested
 * binding, so its children are reached through head. The root is held twice: privately for getRoot
 * and publicly as rootView.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.view.CommonViewPager2Indicator;
import cn.com.fentara.android.browser.module.library.serial.ui.BuoyView;
import cn.com.fentara.android.browser.module.library.serial.ui.CarDetailBottomBarView;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.NewCustomException;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityCarSerialPlus529Binding implements ViewBinding {
    /**
     * Root returned by getRoot. It is named rootView_ because rootView is already taken by a
     * public field, and both fields end up holding the same cast root passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final NewCustomException acex;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView appTopBannerCityArrow;

    @NonNull
    public final ImageView appTopBannerRightImage;

    @NonNull
    public final ImageView appTopBannerSearch;

    @NonNull
    public final ImageView backTv;

    @NonNull
    public final ImageView backTv2;

    @NonNull
    public final CarDetailBottomBarView bottomLayout;

    @NonNull
    public final BuoyView buoyView;

    @NonNull
    public final TextView city;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final CoordinatorLayout contentLayout;

    @NonNull
    public final ImageView favImg1;

    @NonNull
    public final RelativeLayout favorite;

    @NonNull
    public final LinearLayout floatTopBar;

    @NonNull
    public final LinearLayout floatTopBar2;

    /**
     * Declared as a plain View, so bind accepts any widget type under floatTopBarBg, and callers
     * get only View methods without a cast.
     */
    @NonNull
    public final View floatTopBarBg;

    /**
     * A binding for the included header layout, not a view. bind finds the view under R.id.head
     * and wraps it with CarSerialPlusLayout5390Binding.bind, and the header's own children are
     * reached through this object.
     */
    @NonNull
    public final CarSerialPlusLayout5390Binding head;

    @NonNull
    public final LinearLayout headLayout;

    @NonNull
    public final BaseWebView homeAdFull;

    @NonNull
    public final FrameLayout idSuperCarModelLayout;

    @NonNull
    public final CommonViewPager2Indicator indicator;

    /**
     * Public copy of the root. bind passes the same cast instance here and to rootView_, so this
     * field and getRoot() return the identical object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView serialImQuesBtn;

    @NonNull
    public final ImageView superCarModelBtn;

    @NonNull
    public final Toolbar tbAtfToolbar;

    @NonNull
    public final RelativeLayout topLayout2;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so a binding can only be obtained through bind, which has already found each child
     * view. The constructor just stores its 29 arguments.
     */
    private ActivityCarSerialPlus529Binding(@NonNull ConstraintLayout rootView_,
            @NonNull NewCustomException acex, @NonNull AppBarLayout appBarLayout,
            @NonNull ImageView appTopBannerCityArrow, @NonNull ImageView appTopBannerRightImage,
            @NonNull ImageView appTopBannerSearch, @NonNull ImageView backTv,
            @NonNull ImageView backTv2, @NonNull CarDetailBottomBarView bottomLayout,
            @NonNull BuoyView buoyView, @NonNull TextView city,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull CoordinatorLayout contentLayout, @NonNull ImageView favImg1,
            @NonNull RelativeLayout favorite, @NonNull LinearLayout floatTopBar,
            @NonNull LinearLayout floatTopBar2, @NonNull View floatTopBarBg,
            @NonNull CarSerialPlusLayout5390Binding head, @NonNull LinearLayout headLayout,
            @NonNull BaseWebView homeAdFull, @NonNull FrameLayout idSuperCarModelLayout,
            @NonNull CommonViewPager2Indicator indicator, @NonNull ConstraintLayout rootView,
            @NonNull ImageView serialImQuesBtn, @NonNull ImageView superCarModelBtn,
            @NonNull Toolbar tbAtfToolbar, @NonNull RelativeLayout topLayout2,
            @NonNull ViewPager viewPager) {
        this.rootView_ = rootView_;
        this.acex = acex;
        this.appBarLayout = appBarLayout;
        this.appTopBannerCityArrow = appTopBannerCityArrow;
        this.appTopBannerRightImage = appTopBannerRightImage;
        this.appTopBannerSearch = appTopBannerSearch;
        this.backTv = backTv;
        this.backTv2 = backTv2;
        this.bottomLayout = bottomLayout;
        this.buoyView = buoyView;
        this.city = city;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.contentLayout = contentLayout;
        this.favImg1 = favImg1;
        this.favorite = favorite;
        this.floatTopBar = floatTopBar;
        this.floatTopBar2 = floatTopBar2;
        this.floatTopBarBg = floatTopBarBg;
        this.head = head;
        this.headLayout = headLayout;
        this.homeAdFull = homeAdFull;
        this.idSuperCarModelLayout = idSuperCarModelLayout;
        this.indicator = indicator;
        this.rootView = rootView;
        this.serialImQuesBtn = serialImQuesBtn;
        this.superCarModelBtn = superCarModelBtn;
        this.tbAtfToolbar = tbAtfToolbar;
        this.topLayout2 = topLayout2;
        this.viewPager = viewPager;
    }

    /**
     * Returns the view that was inflated or passed to bind, not any looked-up child.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivityCarSerialPlus529Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root takes no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCarSerialPlus529Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching. If attachToParent is true the root is added
        // below instead, and parent must then be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_car_serial_plus_529, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarSerialPlus529Binding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in a fixed order and stop at the first miss. Example: if backTv2 is absent,
        // the six earlier lookups succeed and id is set to R.id.backTv2. The break then skips the
        // remaining lookups and the return, and the message reports backTv2 even if later views
        // are missing too.
        missingId: {
            id = R.id.acex;
            // findChildViewById searches only the descendants of rootView, so a root that itself
            // carries one of these ids does not satisfy the lookup.
            NewCustomException acex = ViewBindings.findChildViewById(rootView, id);
            if (acex == null) {
                break missingId;
            }

            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.app_top_banner_city_arrow;
            ImageView appTopBannerCityArrow = ViewBindings.findChildViewById(rootView, id);
            if (appTopBannerCityArrow == null) {
                break missingId;
            }

            id = R.id.app_top_banner_right_image;
            ImageView appTopBannerRightImage = ViewBindings.findChildViewById(rootView, id);
            if (appTopBannerRightImage == null) {
                break missingId;
            }

            id = R.id.app_top_banner_search;
            ImageView appTopBannerSearch = ViewBindings.findChildViewById(rootView, id);
            if (appTopBannerSearch == null) {
                break missingId;
            }

            id = R.id.backTv;
            ImageView backTv = ViewBindings.findChildViewById(rootView, id);
            if (backTv == null) {
                break missingId;
            }

            id = R.id.backTv2;
            ImageView backTv2 = ViewBindings.findChildViewById(rootView, id);
            if (backTv2 == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            CarDetailBottomBarView bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.buoy_view;
            BuoyView buoyView = ViewBindings.findChildViewById(rootView, id);
            if (buoyView == null) {
                break missingId;
            }

            id = R.id.city;
            TextView city = ViewBindings.findChildViewById(rootView, id);
            if (city == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            CoordinatorLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.favImg1;
            ImageView favImg1 = ViewBindings.findChildViewById(rootView, id);
            if (favImg1 == null) {
                break missingId;
            }

            id = R.id.favorite;
            RelativeLayout favorite = ViewBindings.findChildViewById(rootView, id);
            if (favorite == null) {
                break missingId;
            }

            id = R.id.floatTopBar;
            LinearLayout floatTopBar = ViewBindings.findChildViewById(rootView, id);
            if (floatTopBar == null) {
                break missingId;
            }

            id = R.id.floatTopBar2;
            LinearLayout floatTopBar2 = ViewBindings.findChildViewById(rootView, id);
            if (floatTopBar2 == null) {
                break missingId;
            }

            id = R.id.floatTopBarBg;
            View floatTopBarBg = ViewBindings.findChildViewById(rootView, id);
            if (floatTopBarBg == null) {
                break missingId;
            }

            id = R.id.head;
            // The include is first found as a plain View, so a missing include is reported under
            // R.id.head like any other view.
            View head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }
            // The nested binding is built before the remaining lookups run. Nothing here catches
            // what that call does when its own views are missing, so any exception reaches the
            // caller of this bind directly.
            CarSerialPlusLayout5390Binding headBinding = CarSerialPlusLayout5390Binding.bind(head);

            id = R.id.head_layout;
            LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
            if (headLayout == null) {
                break missingId;
            }

            id = R.id.home_ad_full;
            BaseWebView homeAdFull = ViewBindings.findChildViewById(rootView, id);
            if (homeAdFull == null) {
                break missingId;
            }

            id = R.id.id_super_car_model_layout;
            FrameLayout idSuperCarModelLayout = ViewBindings.findChildViewById(rootView, id);
            if (idSuperCarModelLayout == null) {
                break missingId;
            }

            id = R.id.indicator;
            CommonViewPager2Indicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            // The cast root is taken here, partway through the sequence, because it is also the
            // public rootView constructor argument. A root that is not a ConstraintLayout fails at
            // this line with ClassCastException before the later lookups run.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            id = R.id.serial_im_ques_btn;
            ImageView serialImQuesBtn = ViewBindings.findChildViewById(rootView, id);
            if (serialImQuesBtn == null) {
                break missingId;
            }

            id = R.id.super_car_model_btn;
            ImageView superCarModelBtn = ViewBindings.findChildViewById(rootView, id);
            if (superCarModelBtn == null) {
                break missingId;
            }

            id = R.id.tb_atf_toolbar;
            Toolbar tbAtfToolbar = ViewBindings.findChildViewById(rootView, id);
            if (tbAtfToolbar == null) {
                break missingId;
            }

            id = R.id.top_layout_2;
            RelativeLayout topLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (topLayout2 == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The first argument, a fresh cast of rootView, fills the private rootView_ field, and
            // the local rootView_ fills the public rootView field, so both hold the same object.
            // headBinding, not the head view, goes into head.
            return new ActivityCarSerialPlus529Binding((ConstraintLayout) rootView, acex, appBarLayout,
                    appTopBannerCityArrow, appTopBannerRightImage, appTopBannerSearch, backTv,
                    backTv2, bottomLayout, buoyView, city, collapsingToolbarLayout, contentLayout,
                    favImg1, favorite, floatTopBar, floatTopBar2, floatTopBarBg, headBinding,
                    headLayout, homeAdFull, idSuperCarModelLayout, indicator, rootView_,
                    serialImQuesBtn, superCarModelBtn, tbAtfToolbar, topLayout2, viewPager);
        }
        // Reached only through a break, so id names the first missing view. getResourceName turns
        // it into the full package:id/entry form, for example ending in id/backTv2 in the case
        // traced above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
