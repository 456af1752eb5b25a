/*
 * Wraps the pricedown_carbrand_choose_layout tree, holding its LinearLayout root and a
 * CarSerialViewPager found beneath it. inflate creates the tree and delegates to bind. bind throws
 * a NullPointerException with the resource name when the pager is missing, and otherwise builds
 * the binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.CarSerialViewPager;

/**
 * LayoutBinding class for R.layout.pricedown_carbrand_choose_layout.
 */
public final class PricedownCarbrandChooseLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as CarSerialViewPager, so the view under R.id.viewpager in this layout must be that
     * class or a subclass. Otherwise the assignment after the lookup throws ClassCastException.
     */
    @NonNull
    public final CarSerialViewPager viewpager;

    private PricedownCarbrandChooseLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull CarSerialViewPager viewpager) {
        this.rootView = rootView;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PricedownCarbrandChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PricedownCarbrandChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pricedown_carbrand_choose_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PricedownCarbrandChooseLayoutBinding bind(@NonNull View rootView) {
        CarSerialViewPager viewpager = ViewBindings.findChildViewById(rootView, R.id.viewpager);
        if (viewpager == null) {
            String missingId = rootView.getResources().getResourceName(R.id.viewpager);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only here, after the pager check, so a missing pager is reported before
        // a wrong root type.
        return new PricedownCarbrandChooseLayoutBinding((LinearLayout) rootView, viewpager);
    }
}
