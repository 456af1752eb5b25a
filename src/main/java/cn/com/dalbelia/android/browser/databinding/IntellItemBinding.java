/*
 * Turns an inflated intell_item layout into a holder with its ConstraintLayout root, a
 * LinearLayout, an ImageView and two TextViews. Both inflate overloads read the layout and pass
 * its root to bind. bind looks up the four children by id in a fixed order and builds the holder,
 * or throws naming the first child it cannot find. Every call returns a new holder, and because
 * the fields are final, a holder keeps pointing at the views of the root it was built from.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class IntellItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout electcarParamsLayout;

    @NonNull
    public final TextView intellBrandPrice;

    @NonNull
    public final TextView intellBrandTv;

    @NonNull
    public final ImageView intellItemImage;

    private IntellItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout electcarParamsLayout,
            @NonNull TextView intellBrandPrice, @NonNull TextView intellBrandTv, @NonNull ImageView intellItemImage) {
        this.rootView = rootView;
        this.electcarParamsLayout = electcarParamsLayout;
        this.intellBrandPrice = intellBrandPrice;
        this.intellBrandTv = intellBrandTv;
        this.intellItemImage = intellItemImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntellItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntellItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the layout root rather than parent, and parent, when
        // given, supplies LayoutParams; attachToParent true requires a non-null parent, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.intell_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntellItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first miss: if the params layout and price
        // view are found but intell_brand_tv is not, id holds R.id.intell_brand_tv, the image
        // lookup never runs, and that name goes into the exception message.
        missingId: {
            id = R.id.electcar_params_layout;
            LinearLayout electcarParamsLayout = ViewBindings.findChildViewById(rootView, id);
            if (electcarParamsLayout == null) {
                break missingId;
            }
            id = R.id.intell_brand_price;
            TextView intellBrandPrice = ViewBindings.findChildViewById(rootView, id);
            if (intellBrandPrice == null) {
                break missingId;
            }
            id = R.id.intell_brand_tv;
            TextView intellBrandTv = ViewBindings.findChildViewById(rootView, id);
            if (intellBrandTv == null) {
                break missingId;
            }
            id = R.id.intell_item_image;
            ImageView intellItemImage = ViewBindings.findChildViewById(rootView, id);
            if (intellItemImage == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; any other root type fails here
            // even when all four children exist.
            return new IntellItemBinding((ConstraintLayout) rootView, electcarParamsLayout, intellBrandPrice,
                    intellBrandTv, intellItemImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
