/*
 * Binds a pager layout with a LinearLayout root to a PagerIndicator, a ViewPager and a
 * linearLayout field. linearLayout is not looked up by id: it is the root itself, so it always
 * equals getRoot. bind finds the indicator and then the pager, and throws with the first missing
 * id.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.widget.PagerIndicator;

public final class LibAppFavorateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PagerIndicator indicator;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ViewPager viewpager;

    private LibAppFavorateBinding(@NonNull LinearLayout rootView,
            @NonNull PagerIndicator indicator, @NonNull LinearLayout linearLayout,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.linearLayout = linearLayout;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LibAppFavorateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibAppFavorateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so a given parent only sets layout params; attachment depends
        // on attachToParent alone, which requires a non-null parent.
        View root = inflater.inflate(R.layout.lib_app_favorate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibAppFavorateBinding bind(@NonNull View rootView) {
        // A view that is not found breaks out with its id for the error message.
        int id;
        // id is written before each lookup, so after a break it names the missing view. If both
        // the indicator and the pager were absent, only indicator would be reported.
        missingId: {
            id = R.id.indicator;
            PagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            // The root is reused as linearLayout, and this cast runs before the pager lookup, so a
            // non-LinearLayout root throws ClassCastException even if viewpager is missing.
            LinearLayout linearLayout = (LinearLayout) rootView;

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // rootView and linearLayout refer to the same view, so the constructor receives that
            // one object twice.
            return new LibAppFavorateBinding((LinearLayout) rootView, indicator, linearLayout,
                    viewpager);
        }
        // getResourceName turns the saved id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
