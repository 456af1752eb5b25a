/*
 * Wraps the car_serial_like_item layout, a LinearLayout root holding the TextViews btn, name and
 * price and the ImageView image, in typed final fields. Both inflate overloads feed the inflated
 * root into bind. bind searches the four children in a fixed order: btn, image, name, price. It
 * either builds the instance through the private constructor or throws at the first missing one,
 * naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarSerialLikeItemBinding implements ViewBinding {
    @NonNull
    public final TextView btn;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView price;
    /**
     * Private root, handed out by getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    private CarSerialLikeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btn,
            @NonNull ImageView image, @NonNull TextView name, @NonNull TextView price) {
        this.rootView = rootView;
        this.btn = btn;
        this.image = image;
        this.name = name;
        this.price = price;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarSerialLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached, with default LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarSerialLikeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for LayoutParams, and when attachToParent is true it must be
        // non-null because addView is called on it below.
        View root = inflater.inflate(R.layout.car_serial_like_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarSerialLikeItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A single error path serves all four lookups. id always holds the last id searched, so it
        // identifies the failure.
        missingId: {
            id = R.id.btn;
            TextView btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.image;
            // The result is cast to ImageView at this assignment, so a view of another class under
            // this id throws ClassCastException.
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            // Reached only with all four children found. The cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new CarSerialLikeItemBinding((LinearLayout) rootView, btn, image, name, price);
        }
        // If image is absent, btn was found, name and price are never searched, and the message
        // names image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
