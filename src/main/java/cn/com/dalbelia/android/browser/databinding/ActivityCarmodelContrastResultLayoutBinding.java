/*
 * Wraps the view tree inflated from activity_carmodel_contrast_result_layout and exposes its
 * RelativeLayout root and two required descendants as final fields. A caller either uses inflate,
 * which inflates the layout and passes the new root to bind, or calls bind on a tree it already
 * holds. bind looks up each required view by id and either builds the binding or throws naming the
 * first view it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ActivityCarmodelContrastResultLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout carParamFragmentLayout;

    @NonNull
    public final RelativeLayout carVsActivityAddTop;

    private ActivityCarmodelContrastResultLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout carParamFragmentLayout,
            @NonNull RelativeLayout carVsActivityAddTop) {
        this.rootView = rootView;
        this.carParamFragmentLayout = carParamFragmentLayout;
        this.carVsActivityAddTop = carVsActivityAddTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCarmodelContrastResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against any container and the
        // view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCarmodelContrastResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params suited to it; attaching happens
        // separately below, so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_carmodel_contrast_result_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarmodelContrastResultLayoutBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds the id that was not found.
        int id;
        // Each step sets id before searching, so breaking out of this block leaves id on the first
        // required view that was missing. Lookups run in field order and stop at the first miss.
        missingId: {
            id = R.id.carParamFragment_layout;
            FrameLayout carParamFragmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (carParamFragmentLayout == null) {
                break missingId;
            }

            id = R.id.car_vs_activity_add_top;
            RelativeLayout carVsActivityAddTop = ViewBindings.findChildViewById(rootView, id);
            if (carVsActivityAddTop == null) {
                break missingId;
            }

            // The root is cast unchecked, so a tree whose root is not a RelativeLayout throws
            // ClassCastException rather than the missing-view error.
            return new ActivityCarmodelContrastResultLayoutBinding((RelativeLayout) rootView,
                    carParamFragmentLayout, carVsActivityAddTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
