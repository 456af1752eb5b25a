/*
 * Collects six views from the activity_car_vs_add_item_years layout, whose root is a
 * RelativeLayout: a PagerIndicator and its ViewPager, a HorizontalScrollView, a
 * CustomExceptionWhite view, a LinearLayout and a RelativeLayout. Control always ends in bind. The
 * one-argument inflate delegates to the three-argument form with no parent, which inflates the
 * layout, attaches the root if asked, then calls bind. bind resolves each view in a fixed order
 * and either returns a fully populated binding or throws for the first view it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.widget.PagerIndicator;
import cn.com.fentara.android.common.widget.CustomExceptionWhite;

public final class ActivityCarVsAddItemYearsBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. It is the same object passed to bind, not
     * a looked-up child.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PagerIndicator carSerialChooseIndicator;

    @NonNull
    public final LinearLayout carSerialChooseLayout;

    @NonNull
    public final ViewPager carSerialChooseViewpager;

    @NonNull
    public final CustomExceptionWhite carSerialLoadview;

    @NonNull
    public final RelativeLayout carVsAddItemActivityAddTop;

    @NonNull
    public final HorizontalScrollView scrollView;

    private ActivityCarVsAddItemYearsBinding(@NonNull RelativeLayout rootView,
            @NonNull PagerIndicator carSerialChooseIndicator,
            @NonNull LinearLayout carSerialChooseLayout,
            @NonNull ViewPager carSerialChooseViewpager,
            @NonNull CustomExceptionWhite carSerialLoadview,
            @NonNull RelativeLayout carVsAddItemActivityAddTop,
            @NonNull HorizontalScrollView scrollView) {
        this.rootView = rootView;
        this.carSerialChooseIndicator = carSerialChooseIndicator;
        this.carSerialChooseLayout = carSerialChooseLayout;
        this.carSerialChooseViewpager = carSerialChooseViewpager;
        this.carSerialLoadview = carSerialLoadview;
        this.carVsAddItemActivityAddTop = carVsAddItemActivityAddTop;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCarVsAddItemYearsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCarVsAddItemYearsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_car_vs_add_item_years, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarVsAddItemYearsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Example: if car_serial_choose_layout is absent, the indicator lookup succeeds and id is
        // then set to the layout's id. The null check breaks out, the viewpager and later views
        // are never searched, and the message names car_serial_choose_layout.
        missingId: {
            id = R.id.car_serial_choose_indicator;
            PagerIndicator carSerialChooseIndicator = ViewBindings.findChildViewById(rootView, id);
            if (carSerialChooseIndicator == null) {
                break missingId;
            }

            id = R.id.car_serial_choose_layout;
            LinearLayout carSerialChooseLayout = ViewBindings.findChildViewById(rootView, id);
            if (carSerialChooseLayout == null) {
                break missingId;
            }

            id = R.id.car_serial_choose_viewpager;
            ViewPager carSerialChooseViewpager = ViewBindings.findChildViewById(rootView, id);
            if (carSerialChooseViewpager == null) {
                break missingId;
            }

            id = R.id.car_serial_loadview;
            CustomExceptionWhite carSerialLoadview = ViewBindings.findChildViewById(rootView, id);
            if (carSerialLoadview == null) {
                break missingId;
            }

            id = R.id.car_vs_add_item_activity_add_top;
            RelativeLayout carVsAddItemActivityAddTop = ViewBindings.findChildViewById(rootView, id);
            if (carVsAddItemActivityAddTop == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Reached only after all six lookups returned non-null, so every public field of the
            // result is set.
            return new ActivityCarVsAddItemYearsBinding((RelativeLayout) rootView,
                    carSerialChooseIndicator, carSerialChooseLayout, carSerialChooseViewpager,
                    carSerialLoadview, carVsAddItemActivityAddTop, scrollView);
        }
        // getResourceName turns the int id into its full package:id/entry name, so the exception
        // names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
