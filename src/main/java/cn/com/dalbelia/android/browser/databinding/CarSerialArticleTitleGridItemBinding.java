/*
 * Gives typed access to the car_serial_article_title_grid_item layout: a RelativeLayout root with
 * one required TextView. The inflate overloads create the tree and pass it to bind, which finds
 * the TextView by id and throws if it is absent.
 */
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
 * A view binding for the {@code <R.layout.car_serial_article_title_grid_item>} layout.
 */
public final class CarSerialArticleTitleGridItemBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the received view to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView titleTextview;

    private CarSerialArticleTitleGridItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView titleTextview) {
        this.rootView = rootView;
        this.titleTextview = titleTextview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attaching, so the root gets no parent-derived layout params.
     */
    @NonNull
    public static CarSerialArticleTitleGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarSerialArticleTitleGridItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.car_serial_article_title_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single lookup there is nothing to fall through to, so the missing-view error is
     * thrown right where the lookup fails.
     */
    @NonNull
    public static CarSerialArticleTitleGridItemBinding bind(@NonNull View rootView) {
        int id = R.id.title_textview;
        TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
        if (titleTextview == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast runs after the lookup, so a root of another type throws ClassCastException only
        // when the TextView was found.
        return new CarSerialArticleTitleGridItemBinding((RelativeLayout) rootView, titleTextview);
    }
}
