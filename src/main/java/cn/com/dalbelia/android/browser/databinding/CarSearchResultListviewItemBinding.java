/*
 * Gives typed access to the car_search_result_listview_item layout: a RelativeLayout root, a
 * RecyclingImageView and three TextViews. The inflate overloads create the tree and pass it to
 * bind, which finds each child by id in a fixed order and throws on the first one missing. One
 * field, carSearchResultListviewItem, is not found by lookup: bind fills it with the root itself,
 * so it and getRoot return the same view. Instances exist only once all four child lookups have
 * succeeded.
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
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

/**
 * A view binding for the {@code <R.layout.car_search_result_listview_item>} layout.
 */
public final class CarSearchResultListviewItemBinding implements ViewBinding {

    /**
     * The root of the tree; bind also stores this same view in carSearchResultListviewItem.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclingImageView carSearchResultListviewImage;

    /**
     * Same object as rootView, because bind casts the root into this field instead of searching
     * for it.
     */
    @NonNull
    public final RelativeLayout carSearchResultListviewItem;

    @NonNull
    public final TextView carSearchResultListviewPrice;

    @NonNull
    public final TextView carSearchResultListviewQueryPrice;

    @NonNull
    public final TextView carSearchResultListviewTitle;

    /**
     * Private; bind passes the root twice, once as rootView and once as
     * carSearchResultListviewItem.
     */
    private CarSearchResultListviewItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclingImageView carSearchResultListviewImage,
            @NonNull RelativeLayout carSearchResultListviewItem,
            @NonNull TextView carSearchResultListviewPrice,
            @NonNull TextView carSearchResultListviewQueryPrice,
            @NonNull TextView carSearchResultListviewTitle) {
        this.rootView = rootView;
        this.carSearchResultListviewImage = carSearchResultListviewImage;
        this.carSearchResultListviewItem = carSearchResultListviewItem;
        this.carSearchResultListviewPrice = carSearchResultListviewPrice;
        this.carSearchResultListviewQueryPrice = carSearchResultListviewQueryPrice;
        this.carSearchResultListviewTitle = carSearchResultListviewTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attaching, so the root's layout_ attributes have no parent to
     * build layout params from.
     */
    @NonNull
    public static CarSearchResultListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarSearchResultListviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the real attach is the addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.car_search_result_listview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is image, price, query_price, title; the first one absent is the one named in
     * the thrown NullPointerException.
     */
    @NonNull
    public static CarSearchResultListviewItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported.
        int id;
        missingId: {
            id = R.id.car_search_result_listview_image;
            RecyclingImageView carSearchResultListviewImage = ViewBindings.findChildViewById(rootView, id);
            if (carSearchResultListviewImage == null) {
                break missingId;
            }

            // ViewBindings.findChildViewById searches only the children of rootView, so the view
            // whose id is on the root itself is taken by casting the root; no id is recorded, as
            // this step can fail only by ClassCastException.
            RelativeLayout carSearchResultListviewItem = (RelativeLayout) rootView;

            id = R.id.car_search_result_listview_price;
            TextView carSearchResultListviewPrice = ViewBindings.findChildViewById(rootView, id);
            if (carSearchResultListviewPrice == null) {
                break missingId;
            }

            id = R.id.car_search_result_listview_query_price;
            TextView carSearchResultListviewQueryPrice = ViewBindings.findChildViewById(rootView, id);
            if (carSearchResultListviewQueryPrice == null) {
                break missingId;
            }

            id = R.id.car_search_result_listview_title;
            TextView carSearchResultListviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (carSearchResultListviewTitle == null) {
                break missingId;
            }

            return new CarSearchResultListviewItemBinding((RelativeLayout) rootView,
                    carSearchResultListviewImage, carSearchResultListviewItem,
                    carSearchResultListviewPrice, carSearchResultListviewQueryPrice,
                    carSearchResultListviewTitle);
        }
        // Reached only by a break; id was set just before the failed lookup, so the message names
        // that view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
