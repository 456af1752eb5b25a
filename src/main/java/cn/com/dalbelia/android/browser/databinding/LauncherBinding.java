/*
 * Holds typed references to the views of the launcher layout, with a FrameLayout as root and nine
 * required children of mixed types (frames, text views, image views, a SurfaceView and a
 * ConstraintLayout). inflate creates the tree and always hands it to bind. bind looks up each
 * child by id in a fixed order and throws a NullPointerException naming the first missing one. If
 * all are found, it builds the single immutable binding through the private constructor, so
 * callers can read the public final fields without null checks.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LauncherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout idAdTitle;

  @NonNull
  public final AppCompatTextView idAdTitleTv;

  @NonNull
  public final TextView launcherAdCancelButton;

  @NonNull
  public final TextView launcherAdTv;

  @NonNull
  public final ImageView launcherAdView;

  @NonNull
  public final ImageView launcherBlurView;

  @NonNull
  public final SurfaceView launcherMp4View;

  @NonNull
  public final FrameLayout reSkip;

  @NonNull
  public final ConstraintLayout rlAdRoot;

  private LauncherBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout idAdTitle,
      @NonNull AppCompatTextView idAdTitleTv, @NonNull TextView launcherAdCancelButton,
      @NonNull TextView launcherAdTv, @NonNull ImageView launcherAdView,
      @NonNull ImageView launcherBlurView, @NonNull SurfaceView launcherMp4View,
      @NonNull FrameLayout reSkip, @NonNull ConstraintLayout rlAdRoot) {
    this.rootView = rootView;
    this.idAdTitle = idAdTitle;
    this.idAdTitleTv = idAdTitleTv;
    this.launcherAdCancelButton = launcherAdCancelButton;
    this.launcherAdTv = launcherAdTv;
    this.launcherAdView = launcherAdView;
    this.launcherBlurView = launcherBlurView;
    this.launcherMp4View = launcherMp4View;
    this.reSkip = reSkip;
    this.rlAdRoot = rlAdRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attachment, so the root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside the inflater; with true it would return the parent, and bind would
    // then look for the children under the wrong root.
    View root = inflater.inflate(R.layout.launcher, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById is generic and casts its result to the variable's type, so a view found
      // under the right id but of a different class, such as a TextView where SurfaceView is
      // expected, throws ClassCastException here instead of the missing-view error. Checks run in
      // field order; if both re_skip and rl_ad_root are absent, re_skip is reported.
      id = R.id.id_ad_title;
      FrameLayout idAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (idAdTitle == null) {
        break missingId;
      }

      id = R.id.id_ad_title_tv;
      AppCompatTextView idAdTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idAdTitleTv == null) {
        break missingId;
      }

      id = R.id.launcher_ad_cancel_button;
      TextView launcherAdCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (launcherAdCancelButton == null) {
        break missingId;
      }

      id = R.id.launcher_ad_tv;
      TextView launcherAdTv = ViewBindings.findChildViewById(rootView, id);
      if (launcherAdTv == null) {
        break missingId;
      }

      id = R.id.launcher_ad_view;
      ImageView launcherAdView = ViewBindings.findChildViewById(rootView, id);
      if (launcherAdView == null) {
        break missingId;
      }

      id = R.id.launcher_blur_view;
      ImageView launcherBlurView = ViewBindings.findChildViewById(rootView, id);
      if (launcherBlurView == null) {
        break missingId;
      }

      id = R.id.launcher_mp4_view;
      SurfaceView launcherMp4View = ViewBindings.findChildViewById(rootView, id);
      if (launcherMp4View == null) {
        break missingId;
      }

      id = R.id.re_skip;
      FrameLayout reSkip = ViewBindings.findChildViewById(rootView, id);
      if (reSkip == null) {
        break missingId;
      }

      id = R.id.rl_ad_root;
      ConstraintLayout rlAdRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlAdRoot == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root class throws ClassCastException at this cast.
      return new LauncherBinding((FrameLayout) rootView, idAdTitle, idAdTitleTv,
          launcherAdCancelButton, launcherAdTv, launcherAdView, launcherBlurView, launcherMp4View,
          reSkip, rlAdRoot);
    }
    // Only reached through a break, with id still holding the failed lookup's value; the full
    // resource name makes the message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
