/*
 * Turns an inflated information_video_series_group_item layout into a holder with its LinearLayout
 * root and a single TextView. Both inflate overloads read the layout and pass the root to bind.
 * bind looks the TextView up by id and either builds the holder or throws; each call returns a new
 * holder.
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

public final class InformationVideoSeriesGroupItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView carBrandListviewHeader;

    private InformationVideoSeriesGroupItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView carBrandListviewHeader) {
        this.rootView = rootView;
        this.carBrandListviewHeader = carBrandListviewHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InformationVideoSeriesGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InformationVideoSeriesGroupItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so inflate returns the layout root, not parent; parent only
        // supplies LayoutParams. When attachToParent is true the root is added to parent by hand,
        // so parent must then be non-null.
        View root = inflater.inflate(R.layout.information_video_series_group_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InformationVideoSeriesGroupItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id is stored before the search so the failure path below can name it; with one
            // child, a miss always reports R.id.car_brand_listview_header.
            id = R.id.car_brand_listview_header;
            TextView carBrandListviewHeader = ViewBindings.findChildViewById(rootView, id);
            if (carBrandListviewHeader == null) {
                break missingId;
            }

            return new InformationVideoSeriesGroupItemBinding((LinearLayout) rootView, carBrandListviewHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
