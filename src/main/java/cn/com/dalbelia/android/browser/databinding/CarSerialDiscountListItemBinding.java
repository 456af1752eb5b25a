/*
 * Inflates or wraps the car_serial_discount_list_item layout and keeps typed references to its
 * eight TextViews and one LinearLayout, all under a RelativeLayout root, so callers never look
 * views up by id themselves. Both inflate overloads end in bind. bind is the single place that
 * resolves every child and builds the object through the private constructor. It checks the
 * children in a fixed order, stops at the first one that is absent, and throws an exception
 * carrying that view's resource name. Every field is final and set once, so an instance stays tied
 * to the one view tree it was built from.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarSerialDiscountListItemBinding implements ViewBinding {
    @NonNull
    public final TextView carDealerAskPriceBtn;
    @NonNull
    public final TextView carDealerAskTelBtn;
    @NonNull
    public final TextView carModelCalBtn;
    @NonNull
    public final TextView carModelDiscount;
    @NonNull
    public final TextView carModelName;
    @NonNull
    public final TextView carModelPrice;
    @NonNull
    public final TextView carShopName;
    @NonNull
    public final TextView dealerCity;
    @NonNull
    public final LinearLayout topv;
    /**
     * Kept private and handed out only through getRoot, which narrows the ViewBinding return type
     * to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Only bind calls this, and only after it has confirmed that every argument is non-null.
     */
    private CarSerialDiscountListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView carDealerAskPriceBtn, @NonNull TextView carDealerAskTelBtn, @NonNull TextView carModelCalBtn, @NonNull TextView carModelDiscount, @NonNull TextView carModelName, @NonNull TextView carModelPrice, @NonNull TextView carShopName, @NonNull TextView dealerCity, @NonNull LinearLayout topv) {
        this.rootView = rootView;
        this.carDealerAskPriceBtn = carDealerAskPriceBtn;
        this.carDealerAskTelBtn = carDealerAskTelBtn;
        this.carModelCalBtn = carModelCalBtn;
        this.carModelDiscount = carModelDiscount;
        this.carModelName = carModelName;
        this.carModelPrice = carModelPrice;
        this.carShopName = carShopName;
        this.dealerCity = dealerCity;
        this.topv = topv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarSerialDiscountListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no LayoutParams from a container, so
        // the caller must add it somewhere later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarSerialDiscountListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build LayoutParams that
        // match that parent without adding the view yet. Attaching is done by hand just below, and
        // it needs a non-null parent when attachToParent is true, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.car_serial_discount_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarSerialDiscountListItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores its id before searching, so a break leaves id holding exactly the view
        // that was not found. For example, if car_model_name is absent, the four earlier lookups
        // have succeeded and id still holds car_model_name's id when the error path runs.
        missingId: {
            id = R.id.car_dealer_ask_price_btn;
            TextView carDealerAskPriceBtn = ViewBindings.findChildViewById(rootView, id);
            if (carDealerAskPriceBtn == null) {
                break missingId;
            }

            id = R.id.car_dealer_ask_tel_btn;
            TextView carDealerAskTelBtn = ViewBindings.findChildViewById(rootView, id);
            if (carDealerAskTelBtn == null) {
                break missingId;
            }

            id = R.id.car_model_cal_btn;
            TextView carModelCalBtn = ViewBindings.findChildViewById(rootView, id);
            if (carModelCalBtn == null) {
                break missingId;
            }

            id = R.id.car_model_discount;
            TextView carModelDiscount = ViewBindings.findChildViewById(rootView, id);
            if (carModelDiscount == null) {
                break missingId;
            }

            id = R.id.car_model_name;
            TextView carModelName = ViewBindings.findChildViewById(rootView, id);
            if (carModelName == null) {
                break missingId;
            }

            id = R.id.car_model_price;
            TextView carModelPrice = ViewBindings.findChildViewById(rootView, id);
            if (carModelPrice == null) {
                break missingId;
            }

            id = R.id.car_shop_name;
            TextView carShopName = ViewBindings.findChildViewById(rootView, id);
            if (carShopName == null) {
                break missingId;
            }

            id = R.id.dealer_city;
            TextView dealerCity = ViewBindings.findChildViewById(rootView, id);
            if (dealerCity == null) {
                break missingId;
            }

            id = R.id.topv;
            LinearLayout topv = ViewBindings.findChildViewById(rootView, id);
            if (topv == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The cast throws ClassCastException if
            // the given root is not a RelativeLayout.
            return new CarSerialDiscountListItemBinding((RelativeLayout) rootView, carDealerAskPriceBtn,
                    carDealerAskTelBtn, carModelCalBtn, carModelDiscount, carModelName, carModelPrice, carShopName,
                    dealerCity, topv);
        }
        // getResourceName turns the numeric id into its full package:type/name form, so the
        // message names which view of the layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
