/*
 * Binds the view_video_item_cover layout to fourteen typed, final child references, so callers
 * don't have to look up ids themselves. Either inflate overload hands the inflated root to bind.
 * bind resolves every required child in a fixed order and only then calls the private constructor.
 * If any child is missing, it throws an exception that names that view. The object holds nothing
 * but these references, and getRoot returns the top ConstraintLayout.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.fentara.android.video.view.PCVideoBottomBar;
import cn.com.fentara.android.video.view.PCVideoInfoLayout;

/**
 * There are no setters and every field is final, so a binding always refers to the one view tree
 * it was built from.
 */
public final class ViewVideoItemCoverBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed ConstraintLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PCVideoBottomBar bottomLayout;

  @NonNull
  public final CustomDrawableSizeTextView btnFull;

  @NonNull
  public final View coverLeft;

  @NonNull
  public final View coverMiddle;

  @NonNull
  public final View coverRight;

  @NonNull
  public final ConstraintLayout coverVideoLayout;

  @NonNull
  public final PCVideoInfoLayout infoLayout;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ConstraintLayout seekBar;

  @NonNull
  public final View seekBottom;

  @NonNull
  public final ImageView seekDot;

  @NonNull
  public final TextView seekProgress;

  @NonNull
  public final View seekTop;

  @NonNull
  public final FrameLayout segmentLayout;

  /**
   * Private, so instances come only from bind; it stores the references unchecked because bind has
   * already rejected nulls.
   */
  private ViewVideoItemCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull PCVideoBottomBar bottomLayout, @NonNull CustomDrawableSizeTextView btnFull,
      @NonNull View coverLeft, @NonNull View coverMiddle, @NonNull View coverRight,
      @NonNull ConstraintLayout coverVideoLayout, @NonNull PCVideoInfoLayout infoLayout,
      @NonNull ImageView ivPlay, @NonNull ConstraintLayout seekBar, @NonNull View seekBottom,
      @NonNull ImageView seekDot, @NonNull TextView seekProgress, @NonNull View seekTop,
      @NonNull FrameLayout segmentLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnFull = btnFull;
    this.coverLeft = coverLeft;
    this.coverMiddle = coverMiddle;
    this.coverRight = coverRight;
    this.coverVideoLayout = coverVideoLayout;
    this.infoLayout = infoLayout;
    this.ivPlay = ivPlay;
    this.seekBar = seekBar;
    this.seekBottom = seekBottom;
    this.seekDot = seekDot;
    this.seekProgress = seekProgress;
    this.seekTop = seekTop;
    this.segmentLayout = segmentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout_ attributes are not resolved against any
   * container and the view stays detached.
   */
  @NonNull
  public static ViewVideoItemCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then attaches with addView, so bind receives the
   * layout root rather than the parent; parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ViewVideoItemCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_video_item_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast when the binding is built throws
   * ClassCastException.
   */
  @NonNull
  public static ViewVideoItemCoverBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // Any failed lookup breaks past the return, with id left on the view that was not found; e.g.
    // if bottom_layout is found but btn_full is not, the exception names btn_full and later ids
    // are never checked.
    missingId: {
      id = R.id.bottom_layout;
      PCVideoBottomBar bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_full;
      CustomDrawableSizeTextView btnFull = ViewBindings.findChildViewById(rootView, id);
      if (btnFull == null) {
        break missingId;
      }

      id = R.id.coverLeft;
      View coverLeft = ViewBindings.findChildViewById(rootView, id);
      if (coverLeft == null) {
        break missingId;
      }

      id = R.id.coverMiddle;
      View coverMiddle = ViewBindings.findChildViewById(rootView, id);
      if (coverMiddle == null) {
        break missingId;
      }

      id = R.id.coverRight;
      View coverRight = ViewBindings.findChildViewById(rootView, id);
      if (coverRight == null) {
        break missingId;
      }

      id = R.id.cover_video_layout;
      ConstraintLayout coverVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverVideoLayout == null) {
        break missingId;
      }

      id = R.id.info_layout;
      PCVideoInfoLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      ConstraintLayout seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_bottom;
      View seekBottom = ViewBindings.findChildViewById(rootView, id);
      if (seekBottom == null) {
        break missingId;
      }

      id = R.id.seek_dot;
      ImageView seekDot = ViewBindings.findChildViewById(rootView, id);
      if (seekDot == null) {
        break missingId;
      }

      id = R.id.seek_progress;
      TextView seekProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekProgress == null) {
        break missingId;
      }

      id = R.id.seek_top;
      View seekTop = ViewBindings.findChildViewById(rootView, id);
      if (seekTop == null) {
        break missingId;
      }

      id = R.id.segmentLayout;
      FrameLayout segmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (segmentLayout == null) {
        break missingId;
      }

      return new ViewVideoItemCoverBinding((ConstraintLayout) rootView, bottomLayout, btnFull,
          coverLeft, coverMiddle, coverRight, coverVideoLayout, infoLayout, ivPlay, seekBar,
          seekBottom, seekDot, seekProgress, seekTop, segmentLayout);
    }
    // getResourceName gives the package:type/entry form and throws Resources.NotFoundException for
    // an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never holds a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
