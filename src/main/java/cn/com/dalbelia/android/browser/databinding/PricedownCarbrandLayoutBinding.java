/*
 * Wraps the pricedown_carbrand_layout tree: a LinearLayout root holding a FrameLayout with the ID
 * fragment_container. Callers either inflate the layout, optionally adding it to a parent, or bind
 * an existing view. Both paths require the FrameLayout to be present, and bind throws a
 * NullPointerException naming it otherwise.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * LayoutBinding class for R.layout.pricedown_carbrand_layout.
 */
public final class PricedownCarbrandLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    private PricedownCarbrandLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PricedownCarbrandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PricedownCarbrandLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and calling addView separately keeps parent as the source of layout
        // parameters. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.pricedown_carbrand_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PricedownCarbrandLayoutBinding bind(@NonNull View rootView) {
        FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_container);
        if (fragmentContainer == null) {
            String missingId = rootView.getResources().getResourceName(R.id.fragment_container);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast comes after the lookup, so the FrameLayout check runs first even if the
        // view passed in is not a LinearLayout.
        return new PricedownCarbrandLayoutBinding((LinearLayout) rootView, fragmentContainer);
    }
}
