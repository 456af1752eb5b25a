/*
 * Wraps the view tree of the newest_price_popup_view layout so that callers reach its children
 * through typed final fields instead of repeated id lookups. Callers get an instance from either
 * inflate overload, which inflates the layout and passes the root to bind, or by calling bind on a
 * view tree that already exists. bind resolves each child id beneath the root, and only when every
 * one is found does it call the private constructor, which stores each view in its matching field.
 * The object keeps nothing but these references, so getRoot returns the same ConstraintLayout that
 * bind received.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomExceptionAskPrice;

/**
 * Instances cannot change after creation: every field is final and set once by the private
 * constructor, and only bind creates one, either directly or through inflate.
 */
public final class NewestPricePopupViewBinding implements ViewBinding {
    /**
     * The root of the layout itself, not a child found by id. bind casts its argument to
     * ConstraintLayout, so this is the very object passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is a view found by id beneath the root. None can be null, because
     * bind throws before the constructor runs if any lookup fails.
     */
    @NonNull
    public final ConstraintLayout clBar;

    @NonNull
    public final ConstraintLayout clCarInfo;

    @NonNull
    public final ConstraintLayout clCity;

    @NonNull
    public final ConstraintLayout clCode;

    @NonNull
    public final ConstraintLayout clEmpty;

    @NonNull
    public final View codeDivider;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivAgree;

    @NonNull
    public final ImageView ivAskPriceClose;

    @NonNull
    public final ImageView ivCitySelect;

    @NonNull
    public final ImageView ivCodeClean;

    @NonNull
    public final ImageView ivGo;

    @NonNull
    public final ImageView ivNameClean;

    @NonNull
    public final ImageView ivPhoneClean;

    @NonNull
    public final ImageView ivPhoto;

    /**
     * CustomExceptionAskPrice comes from another package, so bind accepts only a view of that
     * class under the layoutEx id.
     */
    @NonNull
    public final CustomExceptionAskPrice layoutEx;

    @NonNull
    public final LinearLayout llFilling;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final LinearLayout llPriceDetail;

    @NonNull
    public final LinearLayout llTip;

    @NonNull
    public final NestedScrollView nslAskPricePopupView;

    @NonNull
    public final RecyclerView rvMoreCar;

    @NonNull
    public final TextView tvAskPrice;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvContract;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvModelName;

    @NonNull
    public final TextView tvOneClickFilling;

    @NonNull
    public final TextView tvPercentage;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceAskedCount;

    @NonNull
    public final TextView tvPriceTip;

    @NonNull
    public final TextView tvSerialName;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that no instance can exist with unchecked views. bind is its only caller and
     * passes the arguments in field order, the root first.
     */
    private NewestPricePopupViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBar,
            @NonNull ConstraintLayout clCarInfo, @NonNull ConstraintLayout clCity, @NonNull ConstraintLayout clCode,
            @NonNull ConstraintLayout clEmpty, @NonNull View codeDivider, @NonNull EditText etCode,
            @NonNull EditText etName, @NonNull EditText etPhone, @NonNull ImageView ivAgree,
            @NonNull ImageView ivAskPriceClose, @NonNull ImageView ivCitySelect, @NonNull ImageView ivCodeClean,
            @NonNull ImageView ivGo, @NonNull ImageView ivNameClean, @NonNull ImageView ivPhoneClean,
            @NonNull ImageView ivPhoto, @NonNull CustomExceptionAskPrice layoutEx, @NonNull LinearLayout llFilling,
            @NonNull LinearLayout llPrice, @NonNull LinearLayout llPriceDetail, @NonNull LinearLayout llTip,
            @NonNull NestedScrollView nslAskPricePopupView, @NonNull RecyclerView rvMoreCar,
            @NonNull TextView tvAskPrice, @NonNull TextView tvCity, @NonNull TextView tvContract,
            @NonNull TextView tvGetCode, @NonNull TextView tvModelName, @NonNull TextView tvOneClickFilling,
            @NonNull TextView tvPercentage, @NonNull TextView tvPrice, @NonNull TextView tvPriceAskedCount,
            @NonNull TextView tvPriceTip, @NonNull TextView tvSerialName, @NonNull TextView tvTitle) {
        // Plain assignments with no null checks. They rely on bind having already rejected any
        // missing view.
        this.rootView = rootView;
        this.clBar = clBar;
        this.clCarInfo = clCarInfo;
        this.clCity = clCity;
        this.clCode = clCode;
        this.clEmpty = clEmpty;
        this.codeDivider = codeDivider;
        this.etCode = etCode;
        this.etName = etName;
        this.etPhone = etPhone;
        this.ivAgree = ivAgree;
        this.ivAskPriceClose = ivAskPriceClose;
        this.ivCitySelect = ivCitySelect;
        this.ivCodeClean = ivCodeClean;
        this.ivGo = ivGo;
        this.ivNameClean = ivNameClean;
        this.ivPhoneClean = ivPhoneClean;
        this.ivPhoto = ivPhoto;
        this.layoutEx = layoutEx;
        this.llFilling = llFilling;
        this.llPrice = llPrice;
        this.llPriceDetail = llPriceDetail;
        this.llTip = llTip;
        this.nslAskPricePopupView = nslAskPricePopupView;
        this.rvMoreCar = rvMoreCar;
        this.tvAskPrice = tvAskPrice;
        this.tvCity = tvCity;
        this.tvContract = tvContract;
        this.tvGetCode = tvGetCode;
        this.tvModelName = tvModelName;
        this.tvOneClickFilling = tvOneClickFilling;
        this.tvPercentage = tvPercentage;
        this.tvPrice = tvPrice;
        this.tvPriceAskedCount = tvPriceAskedCount;
        this.tvPriceTip = tvPriceTip;
        this.tvSerialName = tvSerialName;
        this.tvTitle = tvTitle;
    }

    /**
     * Meets the ViewBinding contract by returning the stored root. On the inflate paths this is
     * the view that was just inflated from the layout resource.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for a detached view: the null parent and false flag leave the new root
     * without a parent, so the caller must add it to a hierarchy.
     */
    @NonNull
    public static NewestPricePopupViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     * Passing the parent to the inflater with attachToRoot false still lets LayoutInflater build
     * the root's LayoutParams from that parent, without adding the view.
     */
    @NonNull
    public static NewestPricePopupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.newest_price_popup_view, parent, false);
        if (attachToParent) {
            // The view is added to the parent before bind runs. If bind then throws, the root
            // stays attached to the parent even though no binding is returned.
            parent.addView(root);
        }
        // A missing child in the inflated layout makes bind throw, so inflate never returns a
        // partly filled binding.
        return bind(root);
    }

    /**
     * Looks up 36 child views in declaration order and stops at the first one that is absent. Any
     * view whose subtree holds all these ids is accepted, but the root itself must be a
     * ConstraintLayout, or the final cast fails.
     */
    @NonNull
    public static NewestPricePopupViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing child can be reported by name.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path below, with id
        // still holding the failing resource id. Control cannot reach the code after the block
        // except by a break, because the success path returns from inside it.
        missingId: {
            id = R.id.cl_bar;
            // ViewBindings.findChildViewById returns null when no descendant has the id. Its
            // generic result takes the type of the local variable, so a view of some other class
            // under this id fails with ClassCastException rather than producing null.
            ConstraintLayout clBar = ViewBindings.findChildViewById(rootView, id);
            if (clBar == null) {
                break missingId;
            }

            id = R.id.cl_car_info;
            ConstraintLayout clCarInfo = ViewBindings.findChildViewById(rootView, id);
            if (clCarInfo == null) {
                break missingId;
            }

            id = R.id.cl_city;
            ConstraintLayout clCity = ViewBindings.findChildViewById(rootView, id);
            if (clCity == null) {
                break missingId;
            }

            id = R.id.cl_code;
            ConstraintLayout clCode = ViewBindings.findChildViewById(rootView, id);
            if (clCode == null) {
                break missingId;
            }

            id = R.id.cl_empty;
            ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
            if (clEmpty == null) {
                break missingId;
            }

            // Declared as plain View, so any view class under code_divider passes this check.
            id = R.id.code_divider;
            View codeDivider = ViewBindings.findChildViewById(rootView, id);
            if (codeDivider == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.iv_agree;
            ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
            if (ivAgree == null) {
                break missingId;
            }

            id = R.id.iv_ask_price_close;
            ImageView ivAskPriceClose = ViewBindings.findChildViewById(rootView, id);
            if (ivAskPriceClose == null) {
                break missingId;
            }

            id = R.id.iv_city_select;
            ImageView ivCitySelect = ViewBindings.findChildViewById(rootView, id);
            if (ivCitySelect == null) {
                break missingId;
            }

            id = R.id.iv_code_clean;
            ImageView ivCodeClean = ViewBindings.findChildViewById(rootView, id);
            if (ivCodeClean == null) {
                break missingId;
            }

            id = R.id.iv_go;
            ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
            if (ivGo == null) {
                break missingId;
            }

            id = R.id.iv_name_clean;
            ImageView ivNameClean = ViewBindings.findChildViewById(rootView, id);
            if (ivNameClean == null) {
                break missingId;
            }

            id = R.id.iv_phone_clean;
            ImageView ivPhoneClean = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoneClean == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.layoutEx;
            CustomExceptionAskPrice layoutEx = ViewBindings.findChildViewById(rootView, id);
            if (layoutEx == null) {
                break missingId;
            }

            id = R.id.ll_filling;
            LinearLayout llFilling = ViewBindings.findChildViewById(rootView, id);
            if (llFilling == null) {
                break missingId;
            }

            id = R.id.ll_price;
            LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
            if (llPrice == null) {
                break missingId;
            }

            id = R.id.ll_price_detail;
            LinearLayout llPriceDetail = ViewBindings.findChildViewById(rootView, id);
            if (llPriceDetail == null) {
                break missingId;
            }

            id = R.id.ll_tip;
            LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
            if (llTip == null) {
                break missingId;
            }

            // Every lookup searches from rootView on its own, even for views nested inside other
            // bound containers. The order of lookups therefore only decides which missing id gets
            // reported: if both et_name and tv_title were absent, the message would name et_name,
            // since it is checked first.
            id = R.id.nsl_ask_price_popup_view;
            NestedScrollView nslAskPricePopupView = ViewBindings.findChildViewById(rootView, id);
            if (nslAskPricePopupView == null) {
                break missingId;
            }

            id = R.id.rv_more_car;
            RecyclerView rvMoreCar = ViewBindings.findChildViewById(rootView, id);
            if (rvMoreCar == null) {
                break missingId;
            }

            id = R.id.tv_ask_price;
            TextView tvAskPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvAskPrice == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_contract;
            TextView tvContract = ViewBindings.findChildViewById(rootView, id);
            if (tvContract == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tv_model_name;
            TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
            if (tvModelName == null) {
                break missingId;
            }

            id = R.id.tv_one_click_filling;
            TextView tvOneClickFilling = ViewBindings.findChildViewById(rootView, id);
            if (tvOneClickFilling == null) {
                break missingId;
            }

            id = R.id.tv_percentage;
            TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentage == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_asked_count;
            TextView tvPriceAskedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceAskedCount == null) {
                break missingId;
            }

            id = R.id.tv_price_tip;
            TextView tvPriceTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTip == null) {
                break missingId;
            }

            id = R.id.tv_serial_name;
            TextView tvSerialName = ViewBindings.findChildViewById(rootView, id);
            if (tvSerialName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only here, after all 36 lookups. A root that is not a
            // ConstraintLayout passes every lookup and then fails with ClassCastException at this
            // point.
            return new NewestPricePopupViewBinding((ConstraintLayout) rootView, clBar, clCarInfo, clCity, clCode,
                    clEmpty, codeDivider, etCode, etName, etPhone, ivAgree, ivAskPriceClose, ivCitySelect, ivCodeClean,
                    ivGo, ivNameClean, ivPhoneClean, ivPhoto, layoutEx, llFilling, llPrice, llPriceDetail, llTip,
                    nslAskPricePopupView, rvMoreCar, tvAskPrice, tvCity, tvContract, tvGetCode, tvModelName,
                    tvOneClickFilling, tvPercentage, tvPrice, tvPriceAskedCount, tvPriceTip, tvSerialName, tvTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, so a missing et_code is reported by a name ending in id/et_code rather
        // than by a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // An exception is thrown instead of returning null, so callers never receive a binding
        // with an unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
