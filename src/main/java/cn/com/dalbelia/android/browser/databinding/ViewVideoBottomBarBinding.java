/*
 * Binds the video bottom bar layout, eleven children including several
 * CustomDrawableSizeTextViews, a LikeAnimationView and a HorizontalScrollView, under a
 * ConstraintLayout root. Callers either inflate R.layout.view_video_bottom_bar, optionally adding
 * it to a parent, or bind an existing tree; both paths end in bind. bind requires every child and
 * throws naming the first one missing, so a returned binding always has all eleven references set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.dalbelia.android.browser.ui.view.LikeAnimationView;

public final class ViewVideoBottomBarBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot() can return it without a cast; bind enforces the type
   * with its own cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomDrawableSizeTextView cmt;

  @NonNull
  public final TextView cmtInput;

  @NonNull
  public final ImageView cmtInputIcon;

  @NonNull
  public final LinearLayout cmtLiner;

  @NonNull
  public final HorizontalScrollView cmtScroll;

  @NonNull
  public final CustomDrawableSizeTextView collect;

  @NonNull
  public final CustomDrawableSizeTextView like;

  @NonNull
  public final LinearLayout likeContainer;

  @NonNull
  public final LikeAnimationView likeIcon;

  @NonNull
  public final TextView oneKeyCmt;

  @NonNull
  public final CustomDrawableSizeTextView share;

  private ViewVideoBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomDrawableSizeTextView cmt, @NonNull TextView cmtInput,
      @NonNull ImageView cmtInputIcon, @NonNull LinearLayout cmtLiner,
      @NonNull HorizontalScrollView cmtScroll, @NonNull CustomDrawableSizeTextView collect,
      @NonNull CustomDrawableSizeTextView like, @NonNull LinearLayout likeContainer,
      @NonNull LikeAnimationView likeIcon, @NonNull TextView oneKeyCmt,
      @NonNull CustomDrawableSizeTextView share) {
    this.rootView = rootView;
    this.cmt = cmt;
    this.cmtInput = cmtInput;
    this.cmtInputIcon = cmtInputIcon;
    this.cmtLiner = cmtLiner;
    this.cmtScroll = cmtScroll;
    this.collect = collect;
    this.like = like;
    this.likeContainer = likeContainer;
    this.likeIcon = likeIcon;
    this.oneKeyCmt = oneKeyCmt;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no container to resolve against
   * until the caller adds the view somewhere.
   */
  @NonNull
  public static ViewVideoBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below makes the return value the bar's own root, which
    // bind needs; letting the inflater attach would return parent instead.
    View root = inflater.inflate(R.layout.view_video_bottom_bar, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoBottomBarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Eleven lookups run in field order; the first null result breaks out with that view's id, so
    // a bar missing both like and share reports like.
    missingId: {
      id = R.id.cmt;
      CustomDrawableSizeTextView cmt = ViewBindings.findChildViewById(rootView, id);
      if (cmt == null) {
        break missingId;
      }

      id = R.id.cmtInput;
      TextView cmtInput = ViewBindings.findChildViewById(rootView, id);
      if (cmtInput == null) {
        break missingId;
      }

      id = R.id.cmtInputIcon;
      ImageView cmtInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (cmtInputIcon == null) {
        break missingId;
      }

      id = R.id.cmtLiner;
      LinearLayout cmtLiner = ViewBindings.findChildViewById(rootView, id);
      if (cmtLiner == null) {
        break missingId;
      }

      id = R.id.cmtScroll;
      HorizontalScrollView cmtScroll = ViewBindings.findChildViewById(rootView, id);
      if (cmtScroll == null) {
        break missingId;
      }

      id = R.id.collect;
      CustomDrawableSizeTextView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.like;
      CustomDrawableSizeTextView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_container;
      LinearLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.like_icon;
      LikeAnimationView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.oneKeyCmt;
      TextView oneKeyCmt = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyCmt == null) {
        break missingId;
      }

      id = R.id.share;
      CustomDrawableSizeTextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The ConstraintLayout cast holds only for a root of that type; binding any other view
      // throws ClassCastException here, after all eleven children were already found.
      return new ViewVideoBottomBarBinding((ConstraintLayout) rootView, cmt, cmtInput, cmtInputIcon,
          cmtLiner, cmtScroll, collect, like, likeContainer, likeIcon, oneKeyCmt, share);
    }
    // The message is "Missing required view with ID: " followed by the package-qualified resource
    // name, for example ending in id/cmtInput when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
