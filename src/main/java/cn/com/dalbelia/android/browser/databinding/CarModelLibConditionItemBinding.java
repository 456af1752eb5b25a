package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * The type Car model lib condition item binding.
 */
public final class CarModelLibConditionItemBinding implements ViewBinding {
    /**
     * Binding for car_model_lib_condition_item, with a RelativeLayout root and a single required
     * child.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The Re hot item root.
     */
    @NonNull
    public final RelativeLayout reHotItemRoot;

    /**
     * The Tv item.
     */
    @NonNull
    public final TextView tvItem;

    private CarModelLibConditionItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout reHotItemRoot, @NonNull TextView tvItem) {
        this.rootView = rootView;
        this.reHotItemRoot = reHotItemRoot;
        this.tvItem = tvItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate car model lib condition item binding.
     *
     * @param inflater the inflater
     * @return the car model lib condition item binding
     */
    @NonNull
    public static CarModelLibConditionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate car model lib condition item binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the car model lib condition item binding
     */
    @NonNull
    public static CarModelLibConditionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Same contract as the other bindings: parent only supplies LayoutParams, and it must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.car_model_lib_condition_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind car model lib condition item binding.
     *
     * @param rootView the root view
     * @return the car model lib condition item binding
     */
    @NonNull
    public static CarModelLibConditionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // findChildViewById never returns the root itself, so reHotItemRoot is taken by cast
            // instead. rootView and reHotItemRoot are therefore the same object. A
            // non-RelativeLayout root throws ClassCastException here.
            RelativeLayout reHotItemRoot = (RelativeLayout) rootView;

            // The only lookup, so a missing-view failure always names tv_item.
            id = R.id.tv_item;
            TextView tvItem = ViewBindings.findChildViewById(rootView, id);
            if (tvItem == null) {
                break missingId;
            }

            return new CarModelLibConditionItemBinding((RelativeLayout) rootView, reHotItemRoot,
                    tvItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
