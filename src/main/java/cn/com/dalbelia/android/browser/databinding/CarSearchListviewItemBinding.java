/*
 * Gives typed access to the car_search_listview_item layout: a LinearLayout root and two required
 * TextViews. The inflate overloads create the tree and pass it to bind, which finds both children
 * by id before building the instance. If a lookup fails, bind throws instead of returning a partly
 * filled binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * A view binding for the {@code <R.layout.car_search_listview_item>} layout.
 */
public final class CarSearchListviewItemBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the view it receives to LinearLayout, so any other root type
     * fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView carSearchListviewDivider;

    @NonNull
    public final TextView carSearchListviewText;

    private CarSearchListviewItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView carSearchListviewDivider, @NonNull TextView carSearchListviewText) {
        this.rootView = rootView;
        this.carSearchListviewDivider = carSearchListviewDivider;
        this.carSearchListviewText = carSearchListviewText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching, so the root gets no
     * parent-derived layout params.
     */
    @NonNull
    public static CarSearchListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarSearchListviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds to the parent afterwards, so the returned binding is the same
        // whether or not attachToParent is set; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.car_search_listview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the divider first and then the text, so if both are absent the exception names the
     * divider.
     */
    @NonNull
    public static CarSearchListviewItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported.
        int id;
        missingId: {
            id = R.id.car_search_listview_divider;
            TextView carSearchListviewDivider = ViewBindings.findChildViewById(rootView, id);
            if (carSearchListviewDivider == null) {
                break missingId;
            }

            id = R.id.car_search_listview_text;
            TextView carSearchListviewText = ViewBindings.findChildViewById(rootView, id);
            if (carSearchListviewText == null) {
                break missingId;
            }

            return new CarSearchListviewItemBinding((LinearLayout) rootView,
                    carSearchListviewDivider, carSearchListviewText);
        }
        // id holds the lookup that broke out of the block; the message adds its resource name to
        // the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
