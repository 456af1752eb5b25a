/*
 * Exposes the views of the infor_account_manager_layout resource as typed final fields, so callers
 * reach each row, title and icon without their own findViewById calls. Control enters through
 * either inflate overload, which inflates the resource and hands the new root to bind; code that
 * already holds an inflated tree calls bind directly. bind looks up twenty-three child views by ID
 * in a fixed order. It stops at the first one that is absent and reports its resource name, and
 * only when all are present does it call the private constructor. The resulting object keeps no
 * state beyond these references, and getRoot returns the same LinearLayout every time.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomException;

/**
 * Every instance is built by bind through the private constructor, so a caller holding one can
 * rely on all public view fields being set; each call to bind creates a new instance over whatever
 * tree it was given.
 */
public final class InforAccountManagerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appSettingBanner;

  @NonNull
  public final AppCompatImageView appTopBannerLeftText;

  @NonNull
  public final CustomException customException;

  @NonNull
  public final ImageView imageViewRightCancellation;

  @NonNull
  public final ImageView imageViewRightChangephone;

  @NonNull
  public final ImageView imageViewRightInfo;

  @NonNull
  public final ImageView imageViewRightUpdatepwd;

  @NonNull
  public final ImageView imageViewRightWxbind;

  @NonNull
  public final LinearLayout linearLayoutMain;

  @NonNull
  public final RelativeLayout relativeLayoutCancellation;

  @NonNull
  public final RelativeLayout relativeLayoutChangephone;

  @NonNull
  public final RelativeLayout relativeLayoutInfo;

  @NonNull
  public final RelativeLayout relativeLayoutPwd;

  @NonNull
  public final RelativeLayout relativeLayoutWxbind;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTitleCancellation;

  @NonNull
  public final TextView textViewTitleChangephone;

  @NonNull
  public final TextView textViewTitleInfo;

  @NonNull
  public final TextView textViewTitlePwd;

  @NonNull
  public final TextView textViewTitleWxbind;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvBindState;

  /**
   * Only stores the references and performs no lookups or checks, which is why it is private and
   * reached only after bind has confirmed that every argument is non-null.
   */
  private InforAccountManagerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appSettingBanner, @NonNull AppCompatImageView appTopBannerLeftText,
      @NonNull CustomException customException, @NonNull ImageView imageViewRightCancellation,
      @NonNull ImageView imageViewRightChangephone, @NonNull ImageView imageViewRightInfo,
      @NonNull ImageView imageViewRightUpdatepwd, @NonNull ImageView imageViewRightWxbind,
      @NonNull LinearLayout linearLayoutMain,
      @NonNull RelativeLayout relativeLayoutCancellation,
      @NonNull RelativeLayout relativeLayoutChangephone, @NonNull RelativeLayout relativeLayoutInfo,
      @NonNull RelativeLayout relativeLayoutPwd, @NonNull RelativeLayout relativeLayoutWxbind,
      @NonNull ScrollView scrollView, @NonNull TextView textViewTitle,
      @NonNull TextView textViewTitleCancellation, @NonNull TextView textViewTitleChangephone,
      @NonNull TextView textViewTitleInfo, @NonNull TextView textViewTitlePwd,
      @NonNull TextView textViewTitleWxbind, @NonNull TextView tvBind,
      @NonNull TextView tvBindState) {
    this.rootView = rootView;
    this.appSettingBanner = appSettingBanner;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.customException = customException;
    this.imageViewRightCancellation = imageViewRightCancellation;
    this.imageViewRightChangephone = imageViewRightChangephone;
    this.imageViewRightInfo = imageViewRightInfo;
    this.imageViewRightUpdatepwd = imageViewRightUpdatepwd;
    this.imageViewRightWxbind = imageViewRightWxbind;
    this.linearLayoutMain = linearLayoutMain;
    this.relativeLayoutCancellation = relativeLayoutCancellation;
    this.relativeLayoutChangephone = relativeLayoutChangephone;
    this.relativeLayoutInfo = relativeLayoutInfo;
    this.relativeLayoutPwd = relativeLayoutPwd;
    this.relativeLayoutWxbind = relativeLayoutWxbind;
    this.scrollView = scrollView;
    this.textViewTitle = textViewTitle;
    this.textViewTitleCancellation = textViewTitleCancellation;
    this.textViewTitleChangephone = textViewTitleChangephone;
    this.textViewTitleInfo = textViewTitleInfo;
    this.textViewTitlePwd = textViewTitlePwd;
    this.textViewTitleWxbind = textViewTitleWxbind;
    this.tvBind = tvBind;
    this.tvBindState = tvBindState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InforAccountManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InforAccountManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the inflated root itself rather than parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.infor_account_manager_layout, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly;
    // adding happens before bind, so if a view is missing the root is already attached to parent
    // when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InforAccountManagerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when a lookup fails and breaks out of this
    // labeled block, id still holds the ID that was missing; later lookups are skipped, so only
    // the first absent view is reported even if several are missing.
    missingId: {
      id = R.id.app_setting_banner;
      // The generic result is cast to the declared local type on assignment, so a view with the
      // right ID but another class throws ClassCastException here instead of breaking out to the
      // missing-ID path.
      RelativeLayout appSettingBanner = ViewBindings.findChildViewById(rootView, id);
      if (appSettingBanner == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      AppCompatImageView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.custom_exception;
      CustomException customException = ViewBindings.findChildViewById(rootView, id);
      if (customException == null) {
        break missingId;
      }

      id = R.id.imageView_right_cancellation;
      ImageView imageViewRightCancellation = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightCancellation == null) {
        break missingId;
      }

      id = R.id.imageView_right_changephone;
      ImageView imageViewRightChangephone = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightChangephone == null) {
        break missingId;
      }

      id = R.id.imageView_right_info;
      ImageView imageViewRightInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightInfo == null) {
        break missingId;
      }

      id = R.id.imageView_right_updatepwd;
      ImageView imageViewRightUpdatepwd = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightUpdatepwd == null) {
        break missingId;
      }

      id = R.id.imageView_right_wxbind;
      ImageView imageViewRightWxbind = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightWxbind == null) {
        break missingId;
      }

      id = R.id.linearLayout_main;
      LinearLayout linearLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMain == null) {
        break missingId;
      }

      id = R.id.relativeLayout_cancellation;
      RelativeLayout relativeLayoutCancellation = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCancellation == null) {
        break missingId;
      }

      id = R.id.relativeLayout_changephone;
      RelativeLayout relativeLayoutChangephone = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutChangephone == null) {
        break missingId;
      }

      id = R.id.relativeLayout_info;
      RelativeLayout relativeLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutInfo == null) {
        break missingId;
      }

      id = R.id.relativeLayout_pwd;
      RelativeLayout relativeLayoutPwd = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPwd == null) {
        break missingId;
      }

      id = R.id.relativeLayout_wxbind;
      RelativeLayout relativeLayoutWxbind = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutWxbind == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textView_title_cancellation;
      TextView textViewTitleCancellation = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleCancellation == null) {
        break missingId;
      }

      id = R.id.textView_title_changephone;
      TextView textViewTitleChangephone = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleChangephone == null) {
        break missingId;
      }

      id = R.id.textView_title_info;
      TextView textViewTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleInfo == null) {
        break missingId;
      }

      id = R.id.textView_title_pwd;
      TextView textViewTitlePwd = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitlePwd == null) {
        break missingId;
      }

      id = R.id.textView_title_wxbind;
      TextView textViewTitleWxbind = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleWxbind == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_bind_state;
      TextView tvBindState = ViewBindings.findChildViewById(rootView, id);
      if (tvBindState == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the cast of rootView happens last,
      // after every child has been checked.
      return new InforAccountManagerLayoutBinding((LinearLayout) rootView, appSettingBanner,
          appTopBannerLeftText, customException, imageViewRightCancellation,
          imageViewRightChangephone, imageViewRightInfo, imageViewRightUpdatepwd,
          imageViewRightWxbind, linearLayoutMain, relativeLayoutCancellation,
          relativeLayoutChangephone, relativeLayoutInfo, relativeLayoutPwd, relativeLayoutWxbind,
          scrollView, textViewTitle, textViewTitleCancellation, textViewTitleChangephone,
          textViewTitleInfo, textViewTitlePwd, textViewTitleWxbind, tvBind, tvBindState);
    }
    // getResourceName turns the numeric ID into a package:type/entry string; for example, if
    // tv_bind is the first one absent, the message ends with id/tv_bind after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result, and the message names only
    // the first missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
