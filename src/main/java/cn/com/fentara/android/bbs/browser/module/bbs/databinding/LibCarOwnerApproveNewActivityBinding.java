/*
 * Holds typed, final references to the views of layout lib_car_owner_approve_new_activity, so
 * callers reach its widgets without their own lookups. An instance comes from inflate, which
 * inflates that layout and passes the root to bind, or from bind called on a root that is already
 * inflated. bind looks up each required child by id in a fixed order, wraps the title_root view in
 * a LibAppTopBannerSimpleBinding, and passes everything to the private constructor. The first
 * lookup that returns null stops the search and ends in a NullPointerException naming that id.
 * Because every field is final, a binding shows only the views found when bind ran.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.ui.view.AspectRatioImageView;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.widget.ImageCaptchaView;

/**
 * Instances can only come from bind, which checks every child before calling the private
 * constructor, so each public field here is non-null once an instance exists.
 */
public final class LibCarOwnerApproveNewActivityBinding implements ViewBinding {
  /**
   * The layout's top view, which bind casts to RelativeLayout; getRoot hands it out, and it is not
   * itself one of the id lookups.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView approveCarScrollview;

  @NonNull
  public final RelativeLayout approveCarSelect;

  @NonNull
  public final TextView approveCarSelectSerial;

  @NonNull
  public final TextView approveCarSelectTitle;

  @NonNull
  public final TextView approveCityName;

  @NonNull
  public final RelativeLayout approveCitySelect;

  @NonNull
  public final LinearLayout approveCommit;

  @NonNull
  public final ProgressBar approveCommitLoading;

  @NonNull
  public final TextView approveCommitText;

  @NonNull
  public final TextView approveInfoTitle;

  @NonNull
  public final EditText approveName;

  @NonNull
  public final LinearLayout approvePhoneLayout;

  @NonNull
  public final EditText approvePhoneNumber;

  @NonNull
  public final TextView approvePickCarName;

  @NonNull
  public final RelativeLayout approvePickCarTime;

  @NonNull
  public final RelativeLayout approveTypeElseLayout;

  @NonNull
  public final ImageView approveTypeElsePhoto;

  @NonNull
  public final ImageView approveTypeElsePhotoBlank;

  @NonNull
  public final ImageView approveTypeElsePhotoDelete;

  @NonNull
  public final ImageView approveTypeElsePhotoTip;

  @NonNull
  public final RadioGroup approveTypeGroup;

  @NonNull
  public final TextView approveTypeInstruction;

  @NonNull
  public final RadioButton approveTypeInvoice;

  @NonNull
  public final RadioButton approveTypeLicense;

  @NonNull
  public final RadioButton approveTypePost;

  @NonNull
  public final RelativeLayout approveTypePostLayout;

  @NonNull
  public final TextView approveTypePostTitle;

  @NonNull
  public final TextView approveTypeTitle;

  @NonNull
  public final EditText approveVerification;

  @NonNull
  public final TextView approveVerificationGet;

  /**
   * Typed as the custom AspectRatioImageView, so the view with id bannerIv must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AspectRatioImageView bannerIv;

  /**
   * Same rule as bannerIv: the view with id phone_approve_captchaview has to be an
   * ImageCaptchaView for bind to succeed.
   */
  @NonNull
  public final ImageCaptchaView phoneApproveCaptchaview;

  /**
   * A nested binding rather than a View: bind finds the title_root view and wraps it, so callers
   * reach the title bar's children through this object.
   */
  @NonNull
  public final LibAppTopBannerSimpleBinding titleRoot;

  @NonNull
  public final ImageView typeTipClose;

  @NonNull
  public final ImageView typeTipImage;

  @NonNull
  public final LinearLayout typeTipLayout;

  @NonNull
  public final TextView typeTipTitle;

  /**
   * Private, so bind is the only way in and no caller can pass a null or an unchecked view; it
   * only stores the arguments and does no checking of its own.
   */
  private LibCarOwnerApproveNewActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView approveCarScrollview, @NonNull RelativeLayout approveCarSelect,
      @NonNull TextView approveCarSelectSerial, @NonNull TextView approveCarSelectTitle,
      @NonNull TextView approveCityName, @NonNull RelativeLayout approveCitySelect,
      @NonNull LinearLayout approveCommit, @NonNull ProgressBar approveCommitLoading,
      @NonNull TextView approveCommitText, @NonNull TextView approveInfoTitle,
      @NonNull EditText approveName, @NonNull LinearLayout approvePhoneLayout,
      @NonNull EditText approvePhoneNumber, @NonNull TextView approvePickCarName,
      @NonNull RelativeLayout approvePickCarTime, @NonNull RelativeLayout approveTypeElseLayout,
      @NonNull ImageView approveTypeElsePhoto, @NonNull ImageView approveTypeElsePhotoBlank,
      @NonNull ImageView approveTypeElsePhotoDelete, @NonNull ImageView approveTypeElsePhotoTip,
      @NonNull RadioGroup approveTypeGroup, @NonNull TextView approveTypeInstruction,
      @NonNull RadioButton approveTypeInvoice, @NonNull RadioButton approveTypeLicense,
      @NonNull RadioButton approveTypePost, @NonNull RelativeLayout approveTypePostLayout,
      @NonNull TextView approveTypePostTitle, @NonNull TextView approveTypeTitle,
      @NonNull EditText approveVerification, @NonNull TextView approveVerificationGet,
      @NonNull AspectRatioImageView bannerIv, @NonNull ImageCaptchaView phoneApproveCaptchaview,
      @NonNull LibAppTopBannerSimpleBinding titleRoot, @NonNull ImageView typeTipClose,
      @NonNull ImageView typeTipImage, @NonNull LinearLayout typeTipLayout,
      @NonNull TextView typeTipTitle) {
    this.rootView = rootView;
    this.approveCarScrollview = approveCarScrollview;
    this.approveCarSelect = approveCarSelect;
    this.approveCarSelectSerial = approveCarSelectSerial;
    this.approveCarSelectTitle = approveCarSelectTitle;
    this.approveCityName = approveCityName;
    this.approveCitySelect = approveCitySelect;
    this.approveCommit = approveCommit;
    this.approveCommitLoading = approveCommitLoading;
    this.approveCommitText = approveCommitText;
    this.approveInfoTitle = approveInfoTitle;
    this.approveName = approveName;
    this.approvePhoneLayout = approvePhoneLayout;
    this.approvePhoneNumber = approvePhoneNumber;
    this.approvePickCarName = approvePickCarName;
    this.approvePickCarTime = approvePickCarTime;
    this.approveTypeElseLayout = approveTypeElseLayout;
    this.approveTypeElsePhoto = approveTypeElsePhoto;
    this.approveTypeElsePhotoBlank = approveTypeElsePhotoBlank;
    this.approveTypeElsePhotoDelete = approveTypeElsePhotoDelete;
    this.approveTypeElsePhotoTip = approveTypeElsePhotoTip;
    this.approveTypeGroup = approveTypeGroup;
    this.approveTypeInstruction = approveTypeInstruction;
    this.approveTypeInvoice = approveTypeInvoice;
    this.approveTypeLicense = approveTypeLicense;
    this.approveTypePost = approveTypePost;
    this.approveTypePostLayout = approveTypePostLayout;
    this.approveTypePostTitle = approveTypePostTitle;
    this.approveTypeTitle = approveTypeTitle;
    this.approveVerification = approveVerification;
    this.approveVerificationGet = approveVerificationGet;
    this.bannerIv = bannerIv;
    this.phoneApproveCaptchaview = phoneApproveCaptchaview;
    this.titleRoot = titleRoot;
    this.typeTipClose = typeTipClose;
    this.typeTipImage = typeTipImage;
    this.typeTipLayout = typeTipLayout;
    this.typeTipTitle = typeTipTitle;
  }

  /**
   * The return type is narrowed from View to RelativeLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibCarOwnerApproveNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibCarOwnerApproveNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching is left as
    // false here and done by hand below, so the method returns this layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.lib_car_owner_approve_new_activity, parent, false);
    // If attachToParent is true while parent is null, parent.addView throws NullPointerException;
    // callers must give a parent whenever they ask for attaching.
    if (attachToParent) {
      // The view is added before bind runs, so even if bind throws for a missing id, the root
      // stays attached to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing view tree, for example one inflated elsewhere; rootView must be a
   * RelativeLayout that holds every id below, or the call throws.
   */
  @NonNull
  public static LibCarOwnerApproveNewActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id for the error message.
    int id;
    // The labelled block holds every lookup; each failed lookup does break missingId, skipping the
    // return and leaving id set to the resource that was not found.
    missingId: {
      id = R.id.approve_car_scrollview;
      // findChildViewById is generic, so its result is cast to ScrollView on assignment; a view
      // that has this id but a different class throws ClassCastException here instead of the
      // missing-view error.
      ScrollView approveCarScrollview = ViewBindings.findChildViewById(rootView, id);
      if (approveCarScrollview == null) {
        break missingId;
      }

      // The checks run in this fixed order, not the layout's order, so when several ids are absent
      // only the first one in this sequence is reported.
      id = R.id.approve_car_select;
      RelativeLayout approveCarSelect = ViewBindings.findChildViewById(rootView, id);
      if (approveCarSelect == null) {
        break missingId;
      }

      id = R.id.approve_car_select_serial;
      TextView approveCarSelectSerial = ViewBindings.findChildViewById(rootView, id);
      if (approveCarSelectSerial == null) {
        break missingId;
      }

      id = R.id.approve_car_select_title;
      TextView approveCarSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (approveCarSelectTitle == null) {
        break missingId;
      }

      id = R.id.approve_city_name;
      TextView approveCityName = ViewBindings.findChildViewById(rootView, id);
      if (approveCityName == null) {
        break missingId;
      }

      id = R.id.approve_city_select;
      RelativeLayout approveCitySelect = ViewBindings.findChildViewById(rootView, id);
      if (approveCitySelect == null) {
        break missingId;
      }

      id = R.id.approve_commit;
      LinearLayout approveCommit = ViewBindings.findChildViewById(rootView, id);
      if (approveCommit == null) {
        break missingId;
      }

      id = R.id.approve_commit_loading;
      ProgressBar approveCommitLoading = ViewBindings.findChildViewById(rootView, id);
      if (approveCommitLoading == null) {
        break missingId;
      }

      id = R.id.approve_commit_text;
      TextView approveCommitText = ViewBindings.findChildViewById(rootView, id);
      if (approveCommitText == null) {
        break missingId;
      }

      id = R.id.approve_info_title;
      TextView approveInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (approveInfoTitle == null) {
        break missingId;
      }

      id = R.id.approve_name;
      EditText approveName = ViewBindings.findChildViewById(rootView, id);
      if (approveName == null) {
        break missingId;
      }

      id = R.id.approve_phone_layout;
      LinearLayout approvePhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (approvePhoneLayout == null) {
        break missingId;
      }

      id = R.id.approve_phone_number;
      EditText approvePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (approvePhoneNumber == null) {
        break missingId;
      }

      id = R.id.approve_pick_car_name;
      TextView approvePickCarName = ViewBindings.findChildViewById(rootView, id);
      if (approvePickCarName == null) {
        break missingId;
      }

      id = R.id.approve_pick_car_time;
      RelativeLayout approvePickCarTime = ViewBindings.findChildViewById(rootView, id);
      if (approvePickCarTime == null) {
        break missingId;
      }

      id = R.id.approve_type_else_layout;
      RelativeLayout approveTypeElseLayout = ViewBindings.findChildViewById(rootView, id);
      if (approveTypeElseLayout == null) {
        break missingId;
      }

      id = R.id.approve_type_else_photo;
      ImageView approveTypeElsePhoto = ViewBindings.findChildViewById(rootView, id);
      if (approveTypeElsePhoto == null) {
        break missingId;
      }

      id = R.id.approve_type_else_photo_blank;
      ImageView approveTypeElsePhotoBlank = ViewBindings.findChildViewById(rootView, id);
      if (approveTypeElsePhotoBlank == null) {
        break missingId;
      }

      id = R.id.approve_type_else_photo_delete;
      ImageView approveTypeElsePhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (approveTypeElsePhotoDelete == null) {
        break missingId;
      }

      id = R.id.approve_type_else_photo_tip;
      ImageView approveTypeElsePhotoTip = ViewBindings.findChildViewById(rootView, id);
      if (approveTypeElsePhotoTip == null) {
        break missingId;
      }

      id = R.id.approve_type_group;
      RadioGroup approveTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (approveTypeGroup == null) {
        break missingId;
      }

      id = R.id.approve_type_instruction;
      TextView approveTypeInstruction = ViewBindings.findChildViewById(rootView, id);
      if (approveTypeInstruction == null) {
        break missingId;
      }

      id = R.id.approve_type_invoice;
      RadioButton approveTypeInvoice = ViewBindings.findChildViewById(rootView, id);
      if (approveTypeInvoice == null) {
        break missingId;
      }

      id = R.id.approve_type_license;
      RadioButton approveTypeLicense = ViewBindings.findChildViewById(rootView, id);
      if (approveTypeLicense == null) {
        break missingId;
      }

      id = R.id.approve_type_post;
      RadioButton approveTypePost = ViewBindings.findChildViewById(rootView, id);
      if (approveTypePost == null) {
        break missingId;
      }

      id = R.id.approve_type_post_layout;
      RelativeLayout approveTypePostLayout = ViewBindings.findChildViewById(rootView, id);
      if (approveTypePostLayout == null) {
        break missingId;
      }

      id = R.id.approve_type_post_title;
      TextView approveTypePostTitle = ViewBindings.findChildViewById(rootView, id);
      if (approveTypePostTitle == null) {
        break missingId;
      }

      id = R.id.approve_type_title;
      TextView approveTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (approveTypeTitle == null) {
        break missingId;
      }

      id = R.id.approve_verification;
      EditText approveVerification = ViewBindings.findChildViewById(rootView, id);
      if (approveVerification == null) {
        break missingId;
      }

      id = R.id.approve_verification_get;
      TextView approveVerificationGet = ViewBindings.findChildViewById(rootView, id);
      if (approveVerificationGet == null) {
        break missingId;
      }

      id = R.id.bannerIv;
      AspectRatioImageView bannerIv = ViewBindings.findChildViewById(rootView, id);
      if (bannerIv == null) {
        break missingId;
      }

      id = R.id.phone_approve_captchaview;
      ImageCaptchaView phoneApproveCaptchaview = ViewBindings.findChildViewById(rootView, id);
      if (phoneApproveCaptchaview == null) {
        break missingId;
      }

      // Fetched as a plain View because only its id is needed here; its own children are resolved
      // by the nested bind on the next step.
      id = R.id.title_root;
      View titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }
      // LibAppTopBannerSimpleBinding.bind runs before the four type_tip lookups below, so any
      // error it raises comes before theirs.
      LibAppTopBannerSimpleBinding binding_titleRoot = LibAppTopBannerSimpleBinding.bind(titleRoot);

      id = R.id.type_tip_close;
      ImageView typeTipClose = ViewBindings.findChildViewById(rootView, id);
      if (typeTipClose == null) {
        break missingId;
      }

      id = R.id.type_tip_image;
      ImageView typeTipImage = ViewBindings.findChildViewById(rootView, id);
      if (typeTipImage == null) {
        break missingId;
      }

      id = R.id.type_tip_layout;
      LinearLayout typeTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeTipLayout == null) {
        break missingId;
      }

      id = R.id.type_tip_title;
      TextView typeTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTipTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast of rootView to RelativeLayout throws
      // ClassCastException if the layout's root was changed to another type.
      return new LibCarOwnerApproveNewActivityBinding((RelativeLayout) rootView,
          approveCarScrollview, approveCarSelect, approveCarSelectSerial, approveCarSelectTitle,
          approveCityName, approveCitySelect, approveCommit, approveCommitLoading, approveCommitText,
          approveInfoTitle, approveName, approvePhoneLayout, approvePhoneNumber, approvePickCarName,
          approvePickCarTime, approveTypeElseLayout, approveTypeElsePhoto, approveTypeElsePhotoBlank,
          approveTypeElsePhotoDelete, approveTypeElsePhotoTip, approveTypeGroup,
          approveTypeInstruction, approveTypeInvoice, approveTypeLicense, approveTypePost,
          approveTypePostLayout, approveTypePostTitle, approveTypeTitle, approveVerification,
          approveVerificationGet, bannerIv, phoneApproveCaptchaview, binding_titleRoot, typeTipClose,
          typeTipImage, typeTipLayout, typeTipTitle);
    }
    // Reached only through a break, so id holds the failing lookup; for example, if approve_name
    // is absent, the lookups up to approve_info_title succeed, id is R.id.approve_name, and
    // getResourceName gives a name ending in id/approve_name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the readable
    // resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
