/*
 * Holds an inflated item_car_params_table_title2 layout under a ConstraintLayout root with eight
 * child views. It looks up the same two ids as ItemCarParamsTableTitleBinding,
 * carParams_deleteCarModel_btn and carparams_tabletitle_carmodelname, and adds six more: two
 * LinearLayoutCompat containers, two AppCompatTextViews, a TextView and a plain View. Both inflate
 * overloads hand the root to bind, which resolves every id in order and creates the binding
 * through the private constructor only if none is missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemCarParamsTableTitle2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView carParamsDeleteCarModelBtn;

    @NonNull
    public final TextView carparamsTabletitleCarmodelname;

    @NonNull
    public final LinearLayoutCompat idBottomLayout;

    @NonNull
    public final TextView idFlexBtn;

    @NonNull
    public final AppCompatTextView idGfprice;

    /**
     * Typed as plain View, so whatever widget carries id_item_line passes the lookup, and callers
     * get only View methods on it.
     */
    @NonNull
    public final View idItemLine;

    @NonNull
    public final LinearLayoutCompat idPriceLayout;

    @NonNull
    public final AppCompatTextView idVsBtn;

    /**
     * Reached only from bind, after each of the eight views was found, which is why every public
     * field can be read without a null check.
     */
    private ItemCarParamsTableTitle2Binding(@NonNull ConstraintLayout rootView,
                                            @NonNull ImageView carParamsDeleteCarModelBtn, @NonNull TextView carparamsTabletitleCarmodelname,
                                            @NonNull LinearLayoutCompat idBottomLayout, @NonNull TextView idFlexBtn,
                                            @NonNull AppCompatTextView idGfprice, @NonNull View idItemLine,
                                            @NonNull LinearLayoutCompat idPriceLayout, @NonNull AppCompatTextView idVsBtn) {
        this.rootView = rootView;
        this.carParamsDeleteCarModelBtn = carParamsDeleteCarModelBtn;
        this.carparamsTabletitleCarmodelname = carparamsTabletitleCarmodelname;
        this.idBottomLayout = idBottomLayout;
        this.idFlexBtn = idFlexBtn;
        this.idGfprice = idGfprice;
        this.idItemLine = idItemLine;
        this.idPriceLayout = idPriceLayout;
        this.idVsBtn = idVsBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarParamsTableTitle2Binding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument overload with no parent and no attach, so the root's layout_
        // attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarParamsTableTitle2Binding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes the inflater return the layout root rather than parent,
        // which is the view bind expects; with attachToParent true a null parent throws on
        // addView.
        View root = inflater.inflate(R.layout.item_car_params_table_title2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarParamsTableTitle2Binding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId:
        {
            // The first id checked; if it and any later id are both absent, this is the one the
            // error names.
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

            id = R.id.id_bottom_layout;
            LinearLayoutCompat idBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (idBottomLayout == null) {
                break missingId;
            }

            id = R.id.id_flex_btn;
            TextView idFlexBtn = ViewBindings.findChildViewById(rootView, id);
            if (idFlexBtn == null) {
                break missingId;
            }

            id = R.id.id_gfprice;
            AppCompatTextView idGfprice = ViewBindings.findChildViewById(rootView, id);
            if (idGfprice == null) {
                break missingId;
            }

            id = R.id.id_item_line;
            View idItemLine = ViewBindings.findChildViewById(rootView, id);
            if (idItemLine == null) {
                break missingId;
            }

            id = R.id.id_price_layout;
            LinearLayoutCompat idPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (idPriceLayout == null) {
                break missingId;
            }

            id = R.id.id_vs_btn;
            AppCompatTextView idVsBtn = ViewBindings.findChildViewById(rootView, id);
            if (idVsBtn == null) {
                break missingId;
            }

            // Several parameters share a type, such as idBottomLayout and idPriceLayout or
            // idGfprice and idVsBtn, so the argument order here alone keeps each view in its own
            // field.
            return new ItemCarParamsTableTitle2Binding((ConstraintLayout) rootView,
                    carParamsDeleteCarModelBtn, carparamsTabletitleCarmodelname, idBottomLayout,
                    idFlexBtn, idGfprice, idItemLine, idPriceLayout, idVsBtn);
        }
        // Builds the message from the full resource name of the id that was being checked when the
        // block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
