/*
 * Inflates the bbs_post_gopage_dialog_layout, or binds a view already built from it, and exposes
 * its LinearLayout root plus twenty image, container and text children as final public fields. The
 * inflate overloads funnel into bind, which looks the children up one by one. It returns a binding
 * only when every lookup succeeds, and otherwise throws a NullPointerException carrying the
 * resource name of the first missing id. getRoot and the public idRootView hand out the same
 * LinearLayout.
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
 * A binding cannot be built except through bind, so callers can read any field without a null
 * check.
 */
public final class BbsPostGopageDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root LinearLayout itself, the same object getRoot returns, rather than a child found
   * by id.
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
   * Parameters are taken in the same order bind passes them; since most share a type, reordering
   * either side without the other still compiles but misassigns views.
   */
  private BbsPostGopageDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idRootView, @NonNull ImageView ivApplyEssence,
      @NonNull ImageView ivDayOrNight, @NonNull ImageView ivLandlordOrAll,
      @NonNull ImageView ivNotWifiImage, @NonNull ImageView ivPaging,
      @NonNull LinearLayout llApplyEssence, @NonNull LinearLayout llBbsFeedback,
      @NonNull LinearLayout llDayOrNight, @NonNull LinearLayout llLandlordOrAll,
      @NonNull LinearLayout llManagerPost, @NonNull LinearLayout llModifyPost,
      @NonNull LinearLayout llNotWifiImage, @NonNull LinearLayout llPaging,
      @NonNull LinearLayout llTextsizeSetting, @NonNull TextView tvApplyEssence,
      @NonNull TextView tvCancel, @NonNull TextView tvDayOrNight,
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
  public static BbsPostGopageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params are not generated from a parent and the view is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsPostGopageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only informs layout params, and the following
    // addView attaches, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.bbs_post_gopage_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment precedes binding, so a missing child throws after the root has already joined
    // parent.
    return bind(root);
  }

  /**
   * Works on any view built from this layout, provided its root is a LinearLayout and every
   * required id is found beneath it.
   */
  @NonNull
  public static BbsPostGopageDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // The root cast comes before the child lookups, so a non-LinearLayout root throws
      // ClassCastException before any id is checked.
      LinearLayout idRootView = (LinearLayout) rootView;

      // Checks run images first, then containers, then text views, each group in field order; with
      // iv_paging and tv_paging both absent, iv_paging is reported.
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

      // After ll_paging the checks move straight to ll_textsize_setting, so this binding requires
      // nine containers in all.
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

      // The root goes in twice, once cast as rootView and once as idRootView, so both fields refer
      // to one view.
      return new BbsPostGopageDialogLayoutBinding((LinearLayout) rootView, idRootView,
          ivApplyEssence, ivDayOrNight, ivLandlordOrAll, ivNotWifiImage, ivPaging, llApplyEssence,
          llBbsFeedback, llDayOrNight, llLandlordOrAll, llManagerPost, llModifyPost, llNotWifiImage,
          llPaging, llTextsizeSetting, tvApplyEssence, tvCancel, tvDayOrNight, tvLandlordOrAll,
          tvNotWifiImage, tvPaging);
    }
    // id holds the value set just before the failing lookup, and getResourceName renders it as a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
