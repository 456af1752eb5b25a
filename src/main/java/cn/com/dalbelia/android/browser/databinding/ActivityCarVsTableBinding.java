/*
 * Wraps the activity_car_vs_table layout: a LinearLayout root with a title ConstraintLayout, a
 * left TextView, a CustomSlidingTabLayout and a HomeViewPager. inflate creates the view tree and
 * passes its root to bind. bind finds the four children in order and hands them to the private
 * constructor, so a binding exists only once all four were found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.HomeViewPager;
import cn.com.fentara.android.common.widget.CustomSlidingTabLayout;

public final class ActivityCarVsTableBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView appTopBannerLeftText;

    @NonNull
    public final ConstraintLayout idTitleLayout;

    @NonNull
    public final CustomSlidingTabLayout idTopTabLayout;

    @NonNull
    public final HomeViewPager idViewpager;

    private ActivityCarVsTableBinding(@NonNull LinearLayout rootView,
            @NonNull TextView appTopBannerLeftText, @NonNull ConstraintLayout idTitleLayout,
            @NonNull CustomSlidingTabLayout idTopTabLayout, @NonNull HomeViewPager idViewpager) {
        this.rootView = rootView;
        this.appTopBannerLeftText = appTopBannerLeftText;
        this.idTitleLayout = idTitleLayout;
        this.idTopTabLayout = idTopTabLayout;
        this.idViewpager = idViewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCarVsTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCarVsTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the view is added only by the explicit addView below, and that
        // addView needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_car_vs_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarVsTableBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // When a lookup returns null, control leaves this block with id still holding the failing
        // id, and the lines after the block build the error message from it.
        missingId: {
            id = R.id.app_top_banner_left_text;
            TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
            if (appTopBannerLeftText == null) {
                break missingId;
            }

            id = R.id.id_title_layout;
            ConstraintLayout idTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (idTitleLayout == null) {
                break missingId;
            }

            id = R.id.id_top_tab_layout;
            CustomSlidingTabLayout idTopTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (idTopTabLayout == null) {
                break missingId;
            }

            id = R.id.id_viewpager;
            HomeViewPager idViewpager = ViewBindings.findChildViewById(rootView, id);
            if (idViewpager == null) {
                break missingId;
            }

            // With all four children present, the result wraps the cast root and the four views in
            // constructor order. A root that is not a LinearLayout fails this cast with
            // ClassCastException.
            return new ActivityCarVsTableBinding((LinearLayout) rootView, appTopBannerLeftText,
                    idTitleLayout, idTopTabLayout, idViewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
