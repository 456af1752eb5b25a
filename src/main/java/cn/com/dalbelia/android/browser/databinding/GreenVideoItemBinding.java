/*
 * Binds the item layout rooted at a FrameLayout, gathering three ImageViews, two FrameLayouts, a
 * TextView and four custom video views from its descendants. greenVideoRoot is the root cast again
 * rather than a looked-up child, so it is the same object as getRoot(). Either inflate overload
 * inflates the layout and hands the result to bind. bind searches the ten ids in a fixed order and
 * throws NullPointerException naming the first one that is absent, so construction only happens
 * when all of them resolve.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.view.VideoAnchorProgressView;
import cn.com.fentara.android.view.VideoInteractView;
import cn.com.fentara.android.view.VideoLandscapeBottomView;
import cn.com.fentara.android.view.VideoSceneMaskView;

/**
 * A view binding class for the layout {@code green_video_item.xml}.
 *
 * <p>This class implements {@link ViewBinding}.
 */
@SuppressWarnings({"SourceWarnings","JSR305","JavadocReference","Nullsafe"})
public final class GreenVideoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  // Holds the root view itself, assigned in bind by a cast rather than found by id.
  @NonNull
  public final FrameLayout greenVideoRoot;

  @NonNull
  public final ImageView ivBottomMask;

  @NonNull
  public final ImageView ivVideoScene;

  @NonNull
  public final FrameLayout layoutProgressBg;

  // Found by the player_root id below the root; this is a different view from greenVideoRoot,
  // which is the root itself.
  @NonNull
  public final FrameLayout playerRoot;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final ImageView videoThumb;

  @NonNull
  public final VideoInteractView viewVideoInteract;

  @NonNull
  public final VideoLandscapeBottomView viewVideoLandscapeBottom;

  @NonNull
  public final VideoAnchorProgressView viewVideoProgress;

  @NonNull
  public final VideoSceneMaskView viewVideoSceneMask;

  private GreenVideoItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout greenVideoRoot, @NonNull ImageView ivBottomMask,
      @NonNull ImageView ivVideoScene, @NonNull FrameLayout layoutProgressBg,
      @NonNull FrameLayout playerRoot, @NonNull TextView tvVideoTitle,
      @NonNull ImageView videoThumb, @NonNull VideoInteractView viewVideoInteract,
      @NonNull VideoLandscapeBottomView viewVideoLandscapeBottom,
      @NonNull VideoAnchorProgressView viewVideoProgress,
      @NonNull VideoSceneMaskView viewVideoSceneMask) {
    this.rootView = rootView;
    this.greenVideoRoot = greenVideoRoot;
    this.ivBottomMask = ivBottomMask;
    this.ivVideoScene = ivVideoScene;
    this.layoutProgressBg = layoutProgressBg;
    this.playerRoot = playerRoot;
    this.tvVideoTitle = tvVideoTitle;
    this.videoThumb = videoThumb;
    this.viewVideoInteract = viewVideoInteract;
    this.viewVideoLandscapeBottom = viewVideoLandscapeBottom;
    this.viewVideoProgress = viewVideoProgress;
    this.viewVideoSceneMask = viewVideoSceneMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  // Uses a null parent and no attachment, which leaves the root detached; the caller must add it
  // to a hierarchy for it to be shown.
  @NonNull
  public static GreenVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // parent supplies layout params during inflation, but attachment is deferred to parent.addView
  // and happens only when attachToParent is true; in that case parent must not be null.
  @NonNull
  public static GreenVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.green_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreenVideoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any id is assigned; if the root is not a FrameLayout,
      // ClassCastException is thrown here and id is never read.
      FrameLayout greenVideoRoot = (FrameLayout) rootView;

      // Each lookup below first stores its id, so a break leaves id naming the missing view; for
      // example, with the first five found and video_thumb absent, the message ends with the
      // resource name of video_thumb.
      id = R.id.iv_bottom_mask;
      ImageView ivBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMask == null) {
        break missingId;
      }

      id = R.id.iv_video_scene;
      ImageView ivVideoScene = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoScene == null) {
        break missingId;
      }

      id = R.id.layout_progress_bg;
      FrameLayout layoutProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBg == null) {
        break missingId;
      }

      id = R.id.player_root;
      FrameLayout playerRoot = ViewBindings.findChildViewById(rootView, id);
      if (playerRoot == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.video_thumb;
      ImageView videoThumb = ViewBindings.findChildViewById(rootView, id);
      if (videoThumb == null) {
        break missingId;
      }

      // The four custom views are fetched with the same generic lookup, which takes its type from
      // the declared variable; a view carrying this id but of another class fails with
      // ClassCastException, not with the missing-id message.
      id = R.id.view_video_interact;
      VideoInteractView viewVideoInteract = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoInteract == null) {
        break missingId;
      }

      id = R.id.view_video_landscape_bottom;
      VideoLandscapeBottomView viewVideoLandscapeBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoLandscapeBottom == null) {
        break missingId;
      }

      id = R.id.view_video_progress;
      VideoAnchorProgressView viewVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoProgress == null) {
        break missingId;
      }

      id = R.id.view_video_scene_mask;
      VideoSceneMaskView viewVideoSceneMask = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoSceneMask == null) {
        break missingId;
      }

      return new GreenVideoItemBinding((FrameLayout) rootView, greenVideoRoot, ivBottomMask,
          ivVideoScene, layoutProgressBg, playerRoot, tvVideoTitle, videoThumb, viewVideoInteract,
          viewVideoLandscapeBottom, viewVideoProgress, viewVideoSceneMask);
    }
    // Reached only through a break, so id always holds an id that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
