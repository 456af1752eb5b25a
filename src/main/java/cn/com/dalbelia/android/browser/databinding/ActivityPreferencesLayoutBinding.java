/*
 * Gives typed access to the 15 child views of the activity_preferences_layout layout, whose root
 * is a LinearLayout. Both inflate overloads funnel into bind, which looks up each child by id in
 * turn and builds the object only when all are present. If any lookup fails, bind throws with the
 * resource name of the first missing id, so no instance with a null field can exist. Fields are
 * final and fixed in the private constructor.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomPerferencePriceSeekBar;

/**
 * Instances come only from bind, since the constructor is private; getRoot satisfies the
 * ViewBinding contract.
 */
public final class ActivityPreferencesLayoutBinding implements ViewBinding {
  /**
   * Root view; bind casts its argument to LinearLayout, so a root of another type fails with
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horPreferences;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStatePic;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView preferencesRecycle;

  @NonNull
  public final RelativeLayout reBubbleContain;

  @NonNull
  public final RelativeLayout rePreferencesSave;

  @NonNull
  public final RelativeLayout reRe;

  @NonNull
  public final RelativeLayout reStateContain;

  @NonNull
  public final CustomPerferencePriceSeekBar seekbarPrice;

  @NonNull
  public final TextView tvClip;

  @NonNull
  public final TextView tvPreferencesTip;

  @NonNull
  public final TextView tvSelectPrice;

  @NonNull
  public final TextView tvStateText;

  @NonNull
  public final TextView tvStateText1;

  /**
   * Called only from bind, with arguments in field order. Same-typed neighbours such as the four
   * RelativeLayouts must not be swapped, because the compiler cannot catch that.
   */
  private ActivityPreferencesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horPreferences, @NonNull ImageView ivBack,
      @NonNull ImageView ivStatePic, @NonNull LinearLayout llContent,
      @NonNull RecyclerView preferencesRecycle, @NonNull RelativeLayout reBubbleContain,
      @NonNull RelativeLayout rePreferencesSave, @NonNull RelativeLayout reRe,
      @NonNull RelativeLayout reStateContain,
      @NonNull CustomPerferencePriceSeekBar seekbarPrice, @NonNull TextView tvClip,
      @NonNull TextView tvPreferencesTip, @NonNull TextView tvSelectPrice,
      @NonNull TextView tvStateText, @NonNull TextView tvStateText1) {
    this.rootView = rootView;
    this.horPreferences = horPreferences;
    this.ivBack = ivBack;
    this.ivStatePic = ivStatePic;
    this.llContent = llContent;
    this.preferencesRecycle = preferencesRecycle;
    this.reBubbleContain = reBubbleContain;
    this.rePreferencesSave = rePreferencesSave;
    this.reRe = reRe;
    this.reStateContain = reStateContain;
    this.seekbarPrice = seekbarPrice;
    this.tvClip = tvClip;
    this.tvPreferencesTip = tvPreferencesTip;
    this.tvSelectPrice = tvSelectPrice;
    this.tvStateText = tvStateText;
    this.tvStateText1 = tvStateText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, leaving the root without container layout params.
   */
  @NonNull
  public static ActivityPreferencesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferencesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; the parent, when
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_preferences_layout, parent, false);
    // Attaching is done by hand; a null parent with attachToParent true throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root: children are searched beneath it, and it is cast to
   * LinearLayout before construction.
   */
  @NonNull
  public static ActivityPreferencesLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends the block.
    int id;
    // Each step writes id before searching, so after a break id identifies the failed lookup. For
    // example, if seekbar_price is absent, the eight lookups before it succeed and the message
    // names seekbar_price.
    missingId: {
      id = R.id.hor_preferences;
      HorizontalScrollView horPreferences = ViewBindings.findChildViewById(rootView, id);
      if (horPreferences == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_state_pic;
      ImageView ivStatePic = ViewBindings.findChildViewById(rootView, id);
      if (ivStatePic == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.preferences_recycle;
      RecyclerView preferencesRecycle = ViewBindings.findChildViewById(rootView, id);
      if (preferencesRecycle == null) {
        break missingId;
      }

      id = R.id.re_bubble_contain;
      RelativeLayout reBubbleContain = ViewBindings.findChildViewById(rootView, id);
      if (reBubbleContain == null) {
        break missingId;
      }

      id = R.id.re_preferences_save;
      RelativeLayout rePreferencesSave = ViewBindings.findChildViewById(rootView, id);
      if (rePreferencesSave == null) {
        break missingId;
      }

      id = R.id.re_re;
      RelativeLayout reRe = ViewBindings.findChildViewById(rootView, id);
      if (reRe == null) {
        break missingId;
      }

      id = R.id.re_state_contain;
      RelativeLayout reStateContain = ViewBindings.findChildViewById(rootView, id);
      if (reStateContain == null) {
        break missingId;
      }

      id = R.id.seekbar_price;
      CustomPerferencePriceSeekBar seekbarPrice = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPrice == null) {
        break missingId;
      }

      id = R.id.tv_clip;
      TextView tvClip = ViewBindings.findChildViewById(rootView, id);
      if (tvClip == null) {
        break missingId;
      }

      id = R.id.tv_preferences_tip;
      TextView tvPreferencesTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferencesTip == null) {
        break missingId;
      }

      id = R.id.tv_select_price;
      TextView tvSelectPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPrice == null) {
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

      // Reached only after all 15 lookups found their views.
      return new ActivityPreferencesLayoutBinding((LinearLayout) rootView, horPreferences, ivBack,
          ivStatePic, llContent, preferencesRecycle, reBubbleContain, rePreferencesSave, reRe,
          reStateContain, seekbarPrice, tvClip, tvPreferencesTip, tvSelectPrice, tvStateText,
          tvStateText1);
    }
    // Converts the integer id to its package:type/entry resource name for a readable message; the
    // NullPointerException keeps bind from ever returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
