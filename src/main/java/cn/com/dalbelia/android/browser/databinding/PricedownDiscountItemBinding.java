/*
 * Binds the pricedown_discount_item tree: a RelativeLayout root containing nine required children,
 * namely seven TextViews, one ImageView and a nested RelativeLayout. inflate builds the tree from
 * the layout resource and passes it to bind, which can also wrap an already inflated view. bind
 * searches for each child in a fixed order inside the labeled block missingId. The first lookup
 * that returns null records its ID and jumps to a single throw, so the binding is built only when
 * all nine are found. pricedownDiscountContainer comes from a lookup under its own ID rather than
 * from the root.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * LayoutBinding class for R.layout.pricedown_discount_item.
 */
public final class PricedownDiscountItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView priceHead;

    @NonNull
    public final TextView pricedownDiscountCarName;

    /**
     * The lookup searches the root's children and their descendants, not the root itself, so this
     * is never the same object as rootView.
     */
    @NonNull
    public final RelativeLayout pricedownDiscountContainer;

    /**
     * The only ImageView field. Its assignment throws ClassCastException if the view under this ID
     * is not an ImageView.
     */
    @NonNull
    public final ImageView pricedownDiscountImageview;

    @NonNull
    public final TextView pricedownDiscountPrice;

    @NonNull
    public final TextView pricedownDiscountRegister;

    @NonNull
    public final TextView pricedownDiscountTime;

    @NonNull
    public final TextView pricedownDiscountTitle;

    @NonNull
    public final TextView usedCar;

    private PricedownDiscountItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView priceHead, @NonNull TextView pricedownDiscountCarName,
            @NonNull RelativeLayout pricedownDiscountContainer,
            @NonNull ImageView pricedownDiscountImageview,
            @NonNull TextView pricedownDiscountPrice, @NonNull TextView pricedownDiscountRegister,
            @NonNull TextView pricedownDiscountTime, @NonNull TextView pricedownDiscountTitle,
            @NonNull TextView usedCar) {
        this.rootView = rootView;
        this.priceHead = priceHead;
        this.pricedownDiscountCarName = pricedownDiscountCarName;
        this.pricedownDiscountContainer = pricedownDiscountContainer;
        this.pricedownDiscountImageview = pricedownDiscountImageview;
        this.pricedownDiscountPrice = pricedownDiscountPrice;
        this.pricedownDiscountRegister = pricedownDiscountRegister;
        this.pricedownDiscountTime = pricedownDiscountTime;
        this.pricedownDiscountTitle = pricedownDiscountTitle;
        this.usedCar = usedCar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PricedownDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PricedownDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is non-null it only shapes layout parameters during inflation. With
        // attachToParent true it must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.pricedown_discount_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PricedownDiscountItemBinding bind(@NonNull View rootView) {
        // Each failing path sets this just before break, so whenever it is read after the block it
        // holds the ID that was missing.
        int id;
        missingId: {
            // The lookups run in this order: price_head, car name, container, image, price,
            // register, time, title, used_car. For example, with both price_head and used_car
            // absent, only price_head is named.
            TextView priceHead = ViewBindings.findChildViewById(rootView, R.id.price_head);
            if (priceHead == null) {
                id = R.id.price_head;
                break missingId;
            }

            TextView pricedownDiscountCarName = ViewBindings.findChildViewById(rootView, R.id.pricedown_discount_car_name);
            if (pricedownDiscountCarName == null) {
                id = R.id.pricedown_discount_car_name;
                break missingId;
            }

            RelativeLayout pricedownDiscountContainer = ViewBindings.findChildViewById(rootView, R.id.pricedown_discount_container);
            if (pricedownDiscountContainer == null) {
                id = R.id.pricedown_discount_container;
                break missingId;
            }

            ImageView pricedownDiscountImageview = ViewBindings.findChildViewById(rootView, R.id.pricedown_discount_imageview);
            if (pricedownDiscountImageview == null) {
                id = R.id.pricedown_discount_imageview;
                break missingId;
            }

            TextView pricedownDiscountPrice = ViewBindings.findChildViewById(rootView, R.id.pricedown_discount_price);
            if (pricedownDiscountPrice == null) {
                id = R.id.pricedown_discount_price;
                break missingId;
            }

            TextView pricedownDiscountRegister = ViewBindings.findChildViewById(rootView, R.id.pricedown_discount_register);
            if (pricedownDiscountRegister == null) {
                id = R.id.pricedown_discount_register;
                break missingId;
            }

            TextView pricedownDiscountTime = ViewBindings.findChildViewById(rootView, R.id.pricedown_discount_time);
            if (pricedownDiscountTime == null) {
                id = R.id.pricedown_discount_time;
                break missingId;
            }

            TextView pricedownDiscountTitle = ViewBindings.findChildViewById(rootView, R.id.pricedown_discount_title);
            if (pricedownDiscountTitle == null) {
                id = R.id.pricedown_discount_title;
                break missingId;
            }

            TextView usedCar = ViewBindings.findChildViewById(rootView, R.id.used_car);
            if (usedCar == null) {
                id = R.id.used_car;
                break missingId;
            }

            // The root cast runs last, after all nine lookups pass. A view that has every child
            // but is not a RelativeLayout throws ClassCastException here.
            return new PricedownDiscountItemBinding((RelativeLayout) rootView, priceHead,
                    pricedownDiscountCarName, pricedownDiscountContainer, pricedownDiscountImageview,
                    pricedownDiscountPrice, pricedownDiscountRegister, pricedownDiscountTime,
                    pricedownDiscountTitle, usedCar);
        }
        // The message joins the fixed prefix with the package-qualified resource name of the
        // missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
