/*
 * Holds direct references to the views of the activity_preference_match_result__layout layout, so
 * callers can reach each one without looking it up again. A caller either inflates the layout
 * through one of the two inflate methods, both of which end in bind, or passes an already inflated
 * view straight to bind. bind looks up all 24 child views by id in a fixed order and builds the
 * object only when every one is found; otherwise it throws, naming the first id that was missing.
 * Every field is final and set once in the private constructor.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.widget.FixedGridView;

/**
 * Implementing ViewBinding lets code that accepts any binding call getRoot; the constructor is
 * private, so bind is the only way to get an instance.
 */
public final class ActivityPreferenceMatchResultLayoutBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the view it receives to RelativeLayout only after all
   * lookups succeed, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The child fields are public and final, so callers read them directly. None can be null,
   * because bind refuses to construct the object if any lookup returned null.
   */
  @NonNull
  public final FixedGridView gvMatchResult;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivMatchProgress;

  @NonNull
  public final ImageView ivStatePic;

  @NonNull
  public final ImageView ivTimeDegress;

  @NonNull
  public final LinearLayout llResetPreference;

  @NonNull
  public final RelativeLayout reCarseriesMatchDegress;

  @NonNull
  public final RelativeLayout reContain;

  @NonNull
  public final RelativeLayout reContents;

  @NonNull
  public final RelativeLayout reMatchLoading;

  @NonNull
  public final RelativeLayout reRematch;

  @NonNull
  public final RelativeLayout reResultLook;

  @NonNull
  public final RelativeLayout reStateContain;

  @NonNull
  public final RelativeLayout reTimeDegress;

  @NonNull
  public final TextView tvCarseriesMatchDegress;

  @NonNull
  public final TextView tvFinishText;

  @NonNull
  public final TextView tvMatchCount;

  @NonNull
  public final TextView tvMatchResult;

  @NonNull
  public final TextView tvRePreferences;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStateText;

  @NonNull
  public final TextView tvStateText1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, with arguments in the same order as the fields. Several arguments share
   * a type (five ImageViews, eight RelativeLayouts, nine TextViews), so swapping two of them would
   * still compile but would store the wrong views.
   */
  private ActivityPreferenceMatchResultLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FixedGridView gvMatchResult, @NonNull ImageView ivBack, @NonNull ImageView ivEnd,
      @NonNull ImageView ivMatchProgress, @NonNull ImageView ivStatePic,
      @NonNull ImageView ivTimeDegress, @NonNull LinearLayout llResetPreference,
      @NonNull RelativeLayout reCarseriesMatchDegress, @NonNull RelativeLayout reContain,
      @NonNull RelativeLayout reContents, @NonNull RelativeLayout reMatchLoading,
      @NonNull RelativeLayout reRematch, @NonNull RelativeLayout reResultLook,
      @NonNull RelativeLayout reStateContain, @NonNull RelativeLayout reTimeDegress,
      @NonNull TextView tvCarseriesMatchDegress, @NonNull TextView tvFinishText,
      @NonNull TextView tvMatchCount, @NonNull TextView tvMatchResult,
      @NonNull TextView tvRePreferences, @NonNull TextView tvReset, @NonNull TextView tvStateText,
      @NonNull TextView tvStateText1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gvMatchResult = gvMatchResult;
    this.ivBack = ivBack;
    this.ivEnd = ivEnd;
    this.ivMatchProgress = ivMatchProgress;
    this.ivStatePic = ivStatePic;
    this.ivTimeDegress = ivTimeDegress;
    this.llResetPreference = llResetPreference;
    this.reCarseriesMatchDegress = reCarseriesMatchDegress;
    this.reContain = reContain;
    this.reContents = reContents;
    this.reMatchLoading = reMatchLoading;
    this.reRematch = reRematch;
    this.reResultLook = reResultLook;
    this.reStateContain = reStateContain;
    this.reTimeDegress = reTimeDegress;
    this.tvCarseriesMatchDegress = tvCarseriesMatchDegress;
    this.tvFinishText = tvFinishText;
    this.tvMatchCount = tvMatchCount;
    this.tvMatchResult = tvMatchResult;
    this.tvRePreferences = tvRePreferences;
    this.tvReset = tvReset;
    this.tvStateText = tvStateText;
    this.tvStateText1 = tvStateText1;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view bind received, so repeated calls give the identical object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container; this suits callers that
   * place the root themselves.
   */
  @NonNull
  public static ActivityPreferenceMatchResultLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferenceMatchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent still
    // supplies layout params for the root, but attaching is done by the explicit addView below, so
    // the View returned here is always the layout root rather than the parent that bind would
    // otherwise receive.
    View root = inflater.inflate(R.layout.activity_preference_match_result__layout, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated view, not only one produced by inflate. rootView must be the root
   * of this layout, since ids are looked up beneath it and it is cast to RelativeLayout.
   */
  @NonNull
  public static ActivityPreferenceMatchResultLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends the block.
    int id;
    // id is assigned before every lookup, so after a break it still holds the id that was not
    // found. Lookups run in a fixed sequence, so when several views are missing the earliest is
    // reported: with iv_back and tv_title both absent, the message names iv_back.
    missingId: {
      id = R.id.gv_match_result;
      FixedGridView gvMatchResult = ViewBindings.findChildViewById(rootView, id);
      if (gvMatchResult == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_end;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_match_progress;
      ImageView ivMatchProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchProgress == null) {
        break missingId;
      }

      id = R.id.iv_state_pic;
      ImageView ivStatePic = ViewBindings.findChildViewById(rootView, id);
      if (ivStatePic == null) {
        break missingId;
      }

      id = R.id.iv_time_degress;
      ImageView ivTimeDegress = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeDegress == null) {
        break missingId;
      }

      id = R.id.ll_reset_preference;
      LinearLayout llResetPreference = ViewBindings.findChildViewById(rootView, id);
      if (llResetPreference == null) {
        break missingId;
      }

      id = R.id.re_carseries_match_degress;
      RelativeLayout reCarseriesMatchDegress = ViewBindings.findChildViewById(rootView, id);
      if (reCarseriesMatchDegress == null) {
        break missingId;
      }

      id = R.id.re_contain;
      RelativeLayout reContain = ViewBindings.findChildViewById(rootView, id);
      if (reContain == null) {
        break missingId;
      }

      id = R.id.re_contents;
      RelativeLayout reContents = ViewBindings.findChildViewById(rootView, id);
      if (reContents == null) {
        break missingId;
      }

      id = R.id.re_match_loading;
      RelativeLayout reMatchLoading = ViewBindings.findChildViewById(rootView, id);
      if (reMatchLoading == null) {
        break missingId;
      }

      id = R.id.re_rematch;
      RelativeLayout reRematch = ViewBindings.findChildViewById(rootView, id);
      if (reRematch == null) {
        break missingId;
      }

      id = R.id.re_result_look;
      RelativeLayout reResultLook = ViewBindings.findChildViewById(rootView, id);
      if (reResultLook == null) {
        break missingId;
      }

      id = R.id.re_state_contain;
      RelativeLayout reStateContain = ViewBindings.findChildViewById(rootView, id);
      if (reStateContain == null) {
        break missingId;
      }

      id = R.id.re_time_degress;
      RelativeLayout reTimeDegress = ViewBindings.findChildViewById(rootView, id);
      if (reTimeDegress == null) {
        break missingId;
      }

      id = R.id.tv_carseries_match_degress;
      TextView tvCarseriesMatchDegress = ViewBindings.findChildViewById(rootView, id);
      if (tvCarseriesMatchDegress == null) {
        break missingId;
      }

      id = R.id.tv_finish_text;
      TextView tvFinishText = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishText == null) {
        break missingId;
      }

      id = R.id.tv_match_count;
      TextView tvMatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchCount == null) {
        break missingId;
      }

      id = R.id.tv_match_result;
      TextView tvMatchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchResult == null) {
        break missingId;
      }

      id = R.id.tv_re_preferences;
      TextView tvRePreferences = ViewBindings.findChildViewById(rootView, id);
      if (tvRePreferences == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_state_text;
      TextView tvStateText = ViewBindings.findChildViewById(rootView, id);
      if (tvStateText == null) {
        break missingId;
      }

      id = R.id.tv_state_text1;
      TextView tvStateText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStateText1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when none of the 24 lookups broke out; returning here skips the throw below.
      return new ActivityPreferenceMatchResultLayoutBinding((RelativeLayout) rootView,
          gvMatchResult, ivBack, ivEnd, ivMatchProgress, ivStatePic, ivTimeDegress,
          llResetPreference, reCarseriesMatchDegress, reContain, reContents, reMatchLoading,
          reRematch, reResultLook, reStateContain, reTimeDegress, tvCarseriesMatchDegress,
          tvFinishText, tvMatchCount, tvMatchResult, tvRePreferences, tvReset, tvStateText,
          tvStateText1, tvTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, such as one
    // ending in id/gv_match_result, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
