/*
 * Inflates or wraps the price_down_layout2 view tree and holds typed references to its
 * LinearLayout root and the ViewPager beneath it. Both inflate overloads end in bind, which looks
 * up the pager once and throws if it is absent. The constructor is private and only bind calls it,
 * so every instance holds non-null views.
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
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;

/**
 * LayoutBinding class for R.layout.price_down_layout2.
 */
public final class PriceDownLayout2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same view object as rootView, because bind casts the root itself into this field
     * rather than looking up a child.
     */
    @NonNull
    public final LinearLayout outLayout;

    @NonNull
    public final ViewPager viewpager;

    private PriceDownLayout2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout outLayout,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.outLayout = outLayout;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PriceDownLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PriceDownLayout2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the parent only supplies layout parameters.
        // Attaching is done separately below, and passing true requires a non-null parent because
        // addView is called on it.
        View root = inflater.inflate(R.layout.price_down_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PriceDownLayout2Binding bind(@NonNull View rootView) {
        LinearLayout outLayout = (LinearLayout) rootView;

        // Searches the root's descendants for the ID. A null result means the inflated tree lacks
        // it, and bind then throws instead of building a binding with a missing pager.
        ViewPager viewpager = ViewBindings.findChildViewById(rootView, R.id.viewpager);
        if (viewpager == null) {
            String missingId = rootView.getResources().getResourceName(R.id.viewpager);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new PriceDownLayout2Binding((LinearLayout) rootView, outLayout, viewpager);
    }
}
