/*
 * Binds the item_my_address layout, a ConstraintLayout root holding delete and edit buttons, a
 * default checkbox, and text views for the address and for the name and phone. inflate builds the
 * tree and hands it to bind. bind resolves the five children by id in the order btn_delete,
 * btn_edit, cb_default, tv_address, tv_name_phone. It returns a holder only when all five exist;
 * otherwise it throws a NullPointerException that names the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.personal.widget.CommonButton;

public final class ItemMyAddressBinding implements ViewBinding {
    /**
     * The inflated top view, returned through getRoot; bind assumes it is a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both buttons are typed as CommonButton, so the views in the layout at these ids must be that
     * class or the assignment in bind fails.
     */
    @NonNull
    public final CommonButton btnDelete;

    @NonNull
    public final CommonButton btnEdit;

    @NonNull
    public final CheckBox cbDefault;

    @NonNull
    public final AppCompatTextView tvAddress;

    @NonNull
    public final AppCompatTextView tvNamePhone;

    private ItemMyAddressBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonButton btnDelete, @NonNull CommonButton btnEdit,
            @NonNull CheckBox cbDefault, @NonNull AppCompatTextView tvAddress,
            @NonNull AppCompatTextView tvNamePhone) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.cbDefault = cbDefault;
        this.tvAddress = tvAddress;
        this.tvNamePhone = tvNamePhone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attaching leave the row free to be added elsewhere, with its root
        // layout_ attributes unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false means the parent is used only for layout params and the row root is
        // what comes back.
        View root = inflater.inflate(R.layout.item_my_address, parent, false);
        // With true and a null parent, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyAddressBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed lookup a single exit with id still set. For
        // example, with both buttons present but cb_default missing, the error names cb_default
        // and neither text view is searched.
        missingId: {
            id = R.id.btn_delete;
            CommonButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            CommonButton btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.cb_default;
            CheckBox cbDefault = ViewBindings.findChildViewById(rootView, id);
            if (cbDefault == null) {
                break missingId;
            }

            id = R.id.tv_address;
            AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_name_phone;
            AppCompatTextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
            if (tvNamePhone == null) {
                break missingId;
            }

            // Any root type other than ConstraintLayout throws ClassCastException here, after all
            // five children were found.
            return new ItemMyAddressBinding((ConstraintLayout) rootView, btnDelete, btnEdit,
                    cbDefault, tvAddress, tvNamePhone);
        }
        // Reached only through a break; the resource name identifies the missing view in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
