/*
 * Turns an inflated information_video_series_child_item layout into a holder of typed views: a
 * RelativeLayout root with two TextViews and a RecyclingImageView. Both inflate overloads read the
 * layout and pass its root to bind. bind finds each required child by id and builds the holder, or
 * throws on the first id it cannot find. Callers then use the public final fields; nothing is
 * cached, so every inflate or bind call returns a new holder.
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

public final class InformationVideoSeriesChildItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView carBrandListviewHotList;

    @NonNull
    public final RecyclingImageView carBrandListviewImage;

    @NonNull
    public final TextView carBrandListviewName;

    private InformationVideoSeriesChildItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView carBrandListviewHotList, @NonNull RecyclingImageView carBrandListviewImage,
            @NonNull TextView carBrandListviewName) {
        this.rootView = rootView;
        this.carBrandListviewHotList = carBrandListviewHotList;
        this.carBrandListviewImage = carBrandListviewImage;
        this.carBrandListviewName = carBrandListviewName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InformationVideoSeriesChildItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InformationVideoSeriesChildItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes inflate return the layout's own root rather than
        // parent, while a non-null parent still supplies LayoutParams; attachToParent true calls
        // addView on parent, so parent must then be non-null.
        View root = inflater.inflate(R.layout.information_video_series_child_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InformationVideoSeriesChildItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id naming the first missing
        // child: if the hot-list and image views are found but the name view is not, id is
        // R.id.car_brand_listview_name and the message ends with that resource's name.
        missingId: {
            id = R.id.car_brand_listview_hot_list;
            TextView carBrandListviewHotList = ViewBindings.findChildViewById(rootView, id);
            if (carBrandListviewHotList == null) {
                break missingId;
            }
            id = R.id.car_brand_listview_image;
            RecyclingImageView carBrandListviewImage = ViewBindings.findChildViewById(rootView, id);
            if (carBrandListviewImage == null) {
                break missingId;
            }
            id = R.id.car_brand_listview_name;
            TextView carBrandListviewName = ViewBindings.findChildViewById(rootView, id);
            if (carBrandListviewName == null) {
                break missingId;
            }

            // Only reached when all three children were found; the cast requires rootView to be a
            // RelativeLayout.
            return new InformationVideoSeriesChildItemBinding((RelativeLayout) rootView, carBrandListviewHotList,
                    carBrandListviewImage, carBrandListviewName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
