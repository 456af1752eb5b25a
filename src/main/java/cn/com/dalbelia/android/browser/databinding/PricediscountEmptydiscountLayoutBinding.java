/*
 * Binds the pricediscount_emptydiscount_layout tree: a LinearLayout root and ten children, among
 * them two EditText inputs, a CheckBox and several TextViews. inflate builds the tree and passes
 * it to bind, which looks up each child in a fixed order inside the labeled block missingId. The
 * first null lookup stores its ID and breaks to one throw site, so at most one missing view is
 * named per call and no binding is built unless all ten are found. pricedownEmptyContainer is not
 * looked up, because it is the root itself.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * LayoutBinding class for R.layout.pricediscount_emptydiscount_layout.
 */
public final class PricediscountEmptydiscountLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is declared as TextView, not EditText, as is the city field below, so callers get
     * only the TextView API for both. The view under either ID only has to be a TextView or a
     * subclass.
     */
    @NonNull
    public final TextView inputCarnameEdittext;

    @NonNull
    public final TextView inputCityEdittext;

    /**
     * This field and the phone field are EditText, so the lookup fails with ClassCastException if
     * the layout puts a plain TextView under either ID.
     */
    @NonNull
    public final EditText inputNameEdittext;

    @NonNull
    public final EditText inputPhoneNumberEdittext;

    @NonNull
    public final TextView pricediscountEmptySumaryHeadPart1;

    @NonNull
    public final TextView pricediscountEmptySumaryHeadPart2;

    /**
     * This is the same object as rootView, assigned from the root cast rather than from a child
     * lookup.
     */
    @NonNull
    public final LinearLayout pricedownEmptyContainer;

    @NonNull
    public final TextView pricedownRegisterButton;

    @NonNull
    public final CheckBox protocol;

    @NonNull
    public final TextView protocolTv;

    @NonNull
    public final TextView tv1;

    private PricediscountEmptydiscountLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView inputCarnameEdittext, @NonNull TextView inputCityEdittext,
            @NonNull EditText inputNameEdittext, @NonNull EditText inputPhoneNumberEdittext,
            @NonNull TextView pricediscountEmptySumaryHeadPart1,
            @NonNull TextView pricediscountEmptySumaryHeadPart2,
            @NonNull LinearLayout pricedownEmptyContainer,
            @NonNull TextView pricedownRegisterButton, @NonNull CheckBox protocol,
            @NonNull TextView protocolTv, @NonNull TextView tv1) {
        this.rootView = rootView;
        this.inputCarnameEdittext = inputCarnameEdittext;
        this.inputCityEdittext = inputCityEdittext;
        this.inputNameEdittext = inputNameEdittext;
        this.inputPhoneNumberEdittext = inputPhoneNumberEdittext;
        this.pricediscountEmptySumaryHeadPart1 = pricediscountEmptySumaryHeadPart1;
        this.pricediscountEmptySumaryHeadPart2 = pricediscountEmptySumaryHeadPart2;
        this.pricedownEmptyContainer = pricedownEmptyContainer;
        this.pricedownRegisterButton = pricedownRegisterButton;
        this.protocol = protocol;
        this.protocolTv = protocolTv;
        this.tv1 = tv1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PricediscountEmptydiscountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PricediscountEmptydiscountLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches during inflation. When attachToParent is true the root is
        // added with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.pricediscount_emptydiscount_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PricediscountEmptydiscountLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID of the first missing view. Every path that breaks out of the block assigns
        // it first, which satisfies Java's definite-assignment rule for the read after the block.
        int id;
        missingId: {
            // The checks run in this order: carname, city, name, phone, the two summary head
            // parts, register button, protocol, protocol_tv, tv1. For example, if both protocol
            // and tv1 are absent, the exception names only protocol.
            TextView inputCarnameEdittext = ViewBindings.findChildViewById(rootView, R.id.input_carname_edittext);
            if (inputCarnameEdittext == null) {
                id = R.id.input_carname_edittext;
                break missingId;
            }

            TextView inputCityEdittext = ViewBindings.findChildViewById(rootView, R.id.input_city_edittext);
            if (inputCityEdittext == null) {
                id = R.id.input_city_edittext;
                break missingId;
            }

            EditText inputNameEdittext = ViewBindings.findChildViewById(rootView, R.id.input_name_edittext);
            if (inputNameEdittext == null) {
                id = R.id.input_name_edittext;
                break missingId;
            }

            EditText inputPhoneNumberEdittext = ViewBindings.findChildViewById(rootView, R.id.input_phone_number_edittext);
            if (inputPhoneNumberEdittext == null) {
                id = R.id.input_phone_number_edittext;
                break missingId;
            }

            TextView pricediscountEmptySumaryHeadPart1 = ViewBindings.findChildViewById(rootView, R.id.pricediscount_empty_sumary_head_part1);
            if (pricediscountEmptySumaryHeadPart1 == null) {
                id = R.id.pricediscount_empty_sumary_head_part1;
                break missingId;
            }

            TextView pricediscountEmptySumaryHeadPart2 = ViewBindings.findChildViewById(rootView, R.id.pricediscount_empty_sumary_head_part2);
            if (pricediscountEmptySumaryHeadPart2 == null) {
                id = R.id.pricediscount_empty_sumary_head_part2;
                break missingId;
            }

            // The cast sits between lookups, so it runs only if the first six children were found.
            // If the root is not a LinearLayout and an earlier child is also missing, the missing
            // ID is reported instead of a ClassCastException.
            LinearLayout pricedownEmptyContainer = (LinearLayout) rootView;

            TextView pricedownRegisterButton = ViewBindings.findChildViewById(rootView, R.id.pricedown_register_button);
            if (pricedownRegisterButton == null) {
                id = R.id.pricedown_register_button;
                break missingId;
            }

            CheckBox protocol = ViewBindings.findChildViewById(rootView, R.id.protocol);
            if (protocol == null) {
                id = R.id.protocol;
                break missingId;
            }

            TextView protocolTv = ViewBindings.findChildViewById(rootView, R.id.protocol_tv);
            if (protocolTv == null) {
                id = R.id.protocol_tv;
                break missingId;
            }

            TextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv1);
            if (tv1 == null) {
                id = R.id.tv1;
                break missingId;
            }

            return new PricediscountEmptydiscountLayoutBinding((LinearLayout) rootView,
                    inputCarnameEdittext, inputCityEdittext, inputNameEdittext,
                    inputPhoneNumberEdittext, pricediscountEmptySumaryHeadPart1,
                    pricediscountEmptySumaryHeadPart2, pricedownEmptyContainer,
                    pricedownRegisterButton, protocol, protocolTv, tv1);
        }
        // getResourceName turns the integer ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
