/*
 * Binds the item_model_special_price_view layout, a LinearLayout root holding a price text view
 * and a tips image view. inflate creates the views and calls bind, which looks up price and then
 * tips. If both are found, bind returns a holder with fixed references; if either is missing, it
 * throws a NullPointerException naming that id.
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

public final class ItemModelSpecialPriceViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView price;

    @NonNull
    public final ImageView tips;

    private ItemModelSpecialPriceViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView price, @NonNull ImageView tips) {
        this.rootView = rootView;
        this.price = price;
        this.tips = tips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemModelSpecialPriceViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent without attaching, so the caller decides where the root goes and its
        // layout_ attributes are not resolved here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemModelSpecialPriceViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with false so that it supplies layout params without making the
        // inflater return the parent.
        View root = inflater.inflate(R.layout.item_model_special_price_view, parent, false);
        // A null parent here together with true throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemModelSpecialPriceViewBinding bind(@NonNull View rootView) {
        int id;
        // If price is missing, the break happens with id equal to R.id.price and tips is never
        // searched; if only tips is missing, the error names tips.
        missingId: {
            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.tips;
            ImageView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a LinearLayout; any other root throws
            // ClassCastException.
            return new ItemModelSpecialPriceViewBinding((LinearLayout) rootView, price, tips);
        }
        // Converts the id from the failed lookup into a resource name for the error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
