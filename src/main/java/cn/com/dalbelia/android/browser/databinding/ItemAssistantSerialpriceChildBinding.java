/*
 * Binds the item_assistant_serialprice_child layout, a LinearLayout root with three TextViews:
 * tvModelname, tvPrice and tvPriceq. inflate produces the view tree and passes it to bind. bind
 * resolves tv_modelname, tv_price and tv_priceq in that order and returns a binding only when all
 * three exist.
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

public final class ItemAssistantSerialpriceChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvModelname;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceq;

    private ItemAssistantSerialpriceChildBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvModelname, @NonNull TextView tvPrice, @NonNull TextView tvPriceq) {
        this.rootView = rootView;
        this.tvModelname = tvModelname;
        this.tvPrice = tvPrice;
        this.tvPriceq = tvPriceq;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAssistantSerialpriceChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAssistantSerialpriceChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout root because attaching is deferred. When attachToParent
        // is true the root is added to parent afterward, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.item_assistant_serialprice_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAssistantSerialpriceChildBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block with id holding that lookup's id; code after
        // the block runs only on failure.
        missingId: {
            id = R.id.tv_modelname;
            TextView tvModelname = ViewBindings.findChildViewById(rootView, id);
            if (tvModelname == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_priceq;
            // Checked last, so tv_priceq is reported only when tv_modelname and tv_price were both
            // found.
            TextView tvPriceq = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceq == null) {
                break missingId;
            }

            return new ItemAssistantSerialpriceChildBinding((LinearLayout) rootView, tvModelname,
                    tvPrice, tvPriceq);
        }
        // The id is turned into its resource name, and the binding fails with a
        // NullPointerException instead of returning partial fields.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
