/*
 * Inflates the bbs_operation_dialog_layout, or binds a view already built from it, and exposes its
 * LinearLayout root with twenty-one image, container and text children as final public fields.
 * Both inflate overloads hand the root to bind, which checks the children one after another in a
 * fixed order. It either returns a fully populated binding or throws a NullPointerException naming
 * the first id it could not find. The root is held twice, as the private rootView returned by
 * getRoot and as the public idRootView, and both point at the same LinearLayout.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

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

import cn.com.fentara.android.bbs.browser.module.bbs.R;

/**
 * The private constructor only assigns fields; every check that a view exists happens in bind
 * before the constructor is reached.
 */
public final class BbsOperationDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, not to a separate child, because bind
   * casts the root itself into this variable.
   */
  @NonNull
  public final LinearLayout idRootView;

  @NonNull
  public final ImageView ivApplyEssence;

  @NonNull
  public final ImageView ivDayOrNight;

  @NonNull
  public final ImageView ivLandlordOrAll;

  @NonNull
  public final ImageView ivNotWifiImage;

  @NonNull
  public final ImageView ivPaging;

  @NonNull
  public final LinearLayout llApplyEssence;

  @NonNull
  public final LinearLayout llBbsFeedback;

  @NonNull
  public final LinearLayout llDayOrNight;

  @NonNull
  public final LinearLayout llLandlordOrAll;

  @NonNull
  public final LinearLayout llManagerPost;

  @NonNull
  public final LinearLayout llModifyPost;

  @NonNull
  public final LinearLayout llNotWifiImage;

  @NonNull
  public final LinearLayout llPaging;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llTextsizeSetting;

  @NonNull
  public final TextView tvApplyEssence;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDayOrNight;

  @NonNull
  public final TextView tvLandlordOrAll;

  @NonNull
  public final TextView tvNotWifiImage;

  @NonNull
  public final TextView tvPaging;

  /**
   * Argument order must match the order in bind's return statement; many parameters share a type,
   * so a swapped pair would still compile yet attach fields to the wrong views.
   */
  private BbsOperationDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idRootView, @NonNull ImageView ivApplyEssence,
      @NonNull ImageView ivDayOrNight, @NonNull ImageView ivLandlordOrAll,
      @NonNull ImageView ivNotWifiImage, @NonNull ImageView ivPaging,
      @NonNull LinearLayout llApplyEssence, @NonNull LinearLayout llBbsFeedback,
      @NonNull LinearLayout llDayOrNight, @NonNull LinearLayout llLandlordOrAll,
      @NonNull LinearLayout llManagerPost, @NonNull LinearLayout llModifyPost,
      @NonNull LinearLayout llNotWifiImage, @NonNull LinearLayout llPaging,
      @NonNull LinearLayout llReport, @NonNull LinearLayout llTextsizeSetting,
      @NonNull TextView tvApplyEssence, @NonNull TextView tvCancel, @NonNull TextView tvDayOrNight,
      @NonNull TextView tvLandlordOrAll, @NonNull TextView tvNotWifiImage,
      @NonNull TextView tvPaging) {
    this.rootView = rootView;
    this.idRootView = idRootView;
    this.ivApplyEssence = ivApplyEssence;
    this.ivDayOrNight = ivDayOrNight;
    this.ivLandlordOrAll = ivLandlordOrAll;
    this.ivNotWifiImage = ivNotWifiImage;
    this.ivPaging = ivPaging;
    this.llApplyEssence = llApplyEssence;
    this.llBbsFeedback = llBbsFeedback;
    this.llDayOrNight = llDayOrNight;
    this.llLandlordOrAll = llLandlordOrAll;
    this.llManagerPost = llManagerPost;
    this.llModifyPost = llModifyPost;
    this.llNotWifiImage = llNotWifiImage;
    this.llPaging = llPaging;
    this.llReport = llReport;
    this.llTextsizeSetting = llTextsizeSetting;
    this.tvApplyEssence = tvApplyEssence;
    this.tvCancel = tvCancel;
    this.tvDayOrNight = tvDayOrNight;
    this.tvLandlordOrAll = tvLandlordOrAll;
    this.tvNotWifiImage = tvNotWifiImage;
    this.tvPaging = tvPaging;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsOperationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsOperationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows parent for layout params; the explicit
    // addView below does the attaching, which means attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.bbs_operation_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a required child is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere as long as it is a LinearLayout holding every required id;
   * otherwise it throws instead of returning a partial binding.
   */
  @NonNull
  public static BbsOperationDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child exists.
      LinearLayout idRootView = (LinearLayout) rootView;

      // The five image views are checked first, then the ten containers, then the six text views;
      // if both ll_paging and tv_cancel are absent, ll_paging is the one reported.
      id = R.id.iv_apply_essence;
      ImageView ivApplyEssence = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyEssence == null) {
        break missingId;
      }

      id = R.id.iv_day_or_night;
      ImageView ivDayOrNight = ViewBindings.findChildViewById(rootView, id);
      if (ivDayOrNight == null) {
        break missingId;
      }

      id = R.id.iv_landlord_or_all;
      ImageView ivLandlordOrAll = ViewBindings.findChildViewById(rootView, id);
      if (ivLandlordOrAll == null) {
        break missingId;
      }

      id = R.id.iv_not_wifi_image;
      ImageView ivNotWifiImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNotWifiImage == null) {
        break missingId;
      }

      id = R.id.iv_paging;
      ImageView ivPaging = ViewBindings.findChildViewById(rootView, id);
      if (ivPaging == null) {
        break missingId;
      }

      id = R.id.ll_apply_essence;
      LinearLayout llApplyEssence = ViewBindings.findChildViewById(rootView, id);
      if (llApplyEssence == null) {
        break missingId;
      }

      id = R.id.ll_bbs_feedback;
      LinearLayout llBbsFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llBbsFeedback == null) {
        break missingId;
      }

      id = R.id.ll_day_or_night;
      LinearLayout llDayOrNight = ViewBindings.findChildViewById(rootView, id);
      if (llDayOrNight == null) {
        break missingId;
      }

      id = R.id.ll_landlord_or_all;
      LinearLayout llLandlordOrAll = ViewBindings.findChildViewById(rootView, id);
      if (llLandlordOrAll == null) {
        break missingId;
      }

      id = R.id.ll_manager_post;
      LinearLayout llManagerPost = ViewBindings.findChildViewById(rootView, id);
      if (llManagerPost == null) {
        break missingId;
      }

      id = R.id.ll_modify_post;
      LinearLayout llModifyPost = ViewBindings.findChildViewById(rootView, id);
      if (llModifyPost == null) {
        break missingId;
      }

      id = R.id.ll_not_wifi_image;
      LinearLayout llNotWifiImage = ViewBindings.findChildViewById(rootView, id);
      if (llNotWifiImage == null) {
        break missingId;
      }

      id = R.id.ll_paging;
      LinearLayout llPaging = ViewBindings.findChildViewById(rootView, id);
      if (llPaging == null) {
        break missingId;
      }

      // ll_report is required as well, so a layout without that id fails at this step.
      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.ll_textsize_setting;
      LinearLayout llTextsizeSetting = ViewBindings.findChildViewById(rootView, id);
      if (llTextsizeSetting == null) {
        break missingId;
      }

      id = R.id.tv_apply_essence;
      TextView tvApplyEssence = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyEssence == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_day_or_night;
      TextView tvDayOrNight = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOrNight == null) {
        break missingId;
      }

      id = R.id.tv_landlord_or_all;
      TextView tvLandlordOrAll = ViewBindings.findChildViewById(rootView, id);
      if (tvLandlordOrAll == null) {
        break missingId;
      }

      id = R.id.tv_not_wifi_image;
      TextView tvNotWifiImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotWifiImage == null) {
        break missingId;
      }

      id = R.id.tv_paging;
      TextView tvPaging = ViewBindings.findChildViewById(rootView, id);
      if (tvPaging == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside idRootView, which keeps the binding's two
      // root fields on one object.
      return new BbsOperationDialogLayoutBinding((LinearLayout) rootView, idRootView,
          ivApplyEssence, ivDayOrNight, ivLandlordOrAll, ivNotWifiImage, ivPaging, llApplyEssence,
          llBbsFeedback, llDayOrNight, llLandlordOrAll, llManagerPost, llModifyPost, llNotWifiImage,
          llPaging, llReport, llTextsizeSetting, tvApplyEssence, tvCancel, tvDayOrNight,
          tvLandlordOrAll, tvNotWifiImage, tvPaging);
    }
    // getResourceName turns the numeric id held by the failed lookup back into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
