/*
 * Holds an inflated item_car_params_table_title layout with a FrameLayout root, an ImageView and a
 * TextView, read by the same two ids that ItemCarParamsTableTitle2Binding uses. bind resolves both
 * and calls the private constructor; both inflate overloads end there.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemCarParamsTableTitleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView carParamsDeleteCarModelBtn;

    @NonNull
    public final TextView carparamsTabletitleCarmodelname;

    private ItemCarParamsTableTitleBinding(@NonNull FrameLayout rootView,
                                           @NonNull ImageView carParamsDeleteCarModelBtn, @NonNull TextView carparamsTabletitleCarmodelname) {
        this.rootView = rootView;
        this.carParamsDeleteCarModelBtn = carParamsDeleteCarModelBtn;
        this.carparamsTabletitleCarmodelname = carparamsTabletitleCarmodelname;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarParamsTableTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the inflater drops the root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarParamsTableTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root itself, and parent serves
        // only to build its layout params; a true attachToParent with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.item_car_params_table_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarParamsTableTitleBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId:
        {
            // Checked before carparams_tabletitle_carmodelname, so when both are absent this is
            // the id reported.
            id = R.id.carParams_deleteCarModel_btn;
            ImageView carParamsDeleteCarModelBtn = ViewBindings.findChildViewById(rootView, id);
            if (carParamsDeleteCarModelBtn == null) {
                break missingId;
            }

            id = R.id.carparams_tabletitle_carmodelname;
            TextView carparamsTabletitleCarmodelname = ViewBindings.findChildViewById(rootView, id);
            if (carparamsTabletitleCarmodelname == null) {
                break missingId;
            }

            // The root must be a FrameLayout; the cast throws ClassCastException otherwise.
            return new ItemCarParamsTableTitleBinding((FrameLayout) rootView,
                    carParamsDeleteCarModelBtn, carparamsTabletitleCarmodelname);
        }
        // The resource name of the id still held in id becomes the NullPointerException message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
