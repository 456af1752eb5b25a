/*
 * Binds the view_video_item_full_cover layout, whose root is a ConstraintLayout, to thirty-three
 * typed child references. The inflate overloads hand the inflated root to bind. bind resolves each
 * id in a fixed order and builds the object only after all of them succeed. The first missing view
 * aborts the process with a NullPointerException carrying that view's resource name. Several ids,
 * including btn_full and the seek_ group, also appear in the cover item binding, but the class
 * each one is bound to can differ between the two.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import cn.com.dalbelia.android.browser.ui.view.UserAvatarWithDecorationView;
import cn.com.fentara.android.video.view.PCVideoQualityBar;
import cn.com.fentara.android.video.view.PCVideoSliceList;
import cn.com.fentara.android.video.view.PCVideoSpeedBar;

/**
 * Final, with only final fields and no setters, so every reference stays fixed to the tree passed
 * to bind.
 */
public final class ViewVideoItemFullCoverBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the ConstraintLayout type matches the cast bind applies to the
   * view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bottomCover;

  /**
   * Bound as ImageView here, while the same btn_full id is bound as CustomDrawableSizeTextView in
   * the cover item binding, so code shared between the two layouts cannot assume one type.
   */
  @NonNull
  public final ImageView btnFull;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final TextView cmtInput;

  @NonNull
  public final TextView collect;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final TextView followTv;

  /**
   * Typed as the custom view class rather than TextView, so its own methods can be called without
   * a cast.
   */
  @NonNull
  public final CustomDrawableSizeTextView like;

  @NonNull
  public final LinearLayout likeContainer;

  @NonNull
  public final LikeAnimationView likeIcon;

  /**
   * middleCover and middleCover2 are bound as plain View, so only the base View API is available
   * on them without a cast.
   */
  @NonNull
  public final View middleCover;

  @NonNull
  public final View middleCover2;

  @NonNull
  public final View nameBg;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final TextView quality;

  @NonNull
  public final PCVideoQualityBar qualityBar;

  /**
   * The seek_ ids and segmentLayout have the same classes here as in the cover item binding:
   * ConstraintLayout, View, ImageView, TextView, View and FrameLayout.
   */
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

  @NonNull
  public final PCVideoSliceList sliceList;

  @NonNull
  public final TextView speed;

  @NonNull
  public final PCVideoSpeedBar speedBar;

  @NonNull
  public final TextView timeLeft;

  @NonNull
  public final TextView timeRight;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topCover;

  @NonNull
  public final TextView tvFaceName;

  @NonNull
  public final UserAvatarWithDecorationView vAvatar;

  /**
   * Private, so bind is the only way in; arguments are stored as given because bind has already
   * checked each one for null.
   */
  private ViewVideoItemFullCoverBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView bottomCover, @NonNull ImageView btnFull, @NonNull ImageView btnPlay,
      @NonNull TextView cmtInput, @NonNull TextView collect, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout container2, @NonNull TextView followTv,
      @NonNull CustomDrawableSizeTextView like, @NonNull LinearLayout likeContainer,
      @NonNull LikeAnimationView likeIcon, @NonNull View middleCover, @NonNull View middleCover2,
      @NonNull View nameBg, @NonNull ConstraintLayout nameLayout, @NonNull TextView quality,
      @NonNull PCVideoQualityBar qualityBar, @NonNull ConstraintLayout seekBar,
      @NonNull View seekBottom, @NonNull ImageView seekDot, @NonNull TextView seekProgress,
      @NonNull View seekTop, @NonNull FrameLayout segmentLayout, @NonNull PCVideoSliceList sliceList,
      @NonNull TextView speed, @NonNull PCVideoSpeedBar speedBar, @NonNull TextView timeLeft,
      @NonNull TextView timeRight, @NonNull TextView title, @NonNull ImageView topCover,
      @NonNull TextView tvFaceName, @NonNull UserAvatarWithDecorationView vAvatar) {
    this.rootView = rootView;
    this.back = back;
    this.bottomCover = bottomCover;
    this.btnFull = btnFull;
    this.btnPlay = btnPlay;
    this.cmtInput = cmtInput;
    this.collect = collect;
    this.container = container;
    this.container2 = container2;
    this.followTv = followTv;
    this.like = like;
    this.likeContainer = likeContainer;
    this.likeIcon = likeIcon;
    this.middleCover = middleCover;
    this.middleCover2 = middleCover2;
    this.nameBg = nameBg;
    this.nameLayout = nameLayout;
    this.quality = quality;
    this.qualityBar = qualityBar;
    this.seekBar = seekBar;
    this.seekBottom = seekBottom;
    this.seekDot = seekDot;
    this.seekProgress = seekProgress;
    this.seekTop = seekTop;
    this.segmentLayout = segmentLayout;
    this.sliceList = sliceList;
    this.speed = speed;
    this.speedBar = speedBar;
    this.timeLeft = timeLeft;
    this.timeRight = timeRight;
    this.title = title;
    this.topCover = topCover;
    this.tvFaceName = tvFaceName;
    this.vAvatar = vAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment; the root's layout_ attributes are then not
   * resolved, and the caller must add the view to a container itself.
   */
  @NonNull
  public static ViewVideoItemFullCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, with attachment done afterwards through addView, so
   * bind gets the layout root rather than the parent; a null parent with attachToParent true fails
   * at addView.
   */
  @NonNull
  public static ViewVideoItemFullCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_video_item_full_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById returns null instead of throwing for an absent id, which lets each step test
   * the result and jump to the shared error path.
   */
  @NonNull
  public static ViewVideoItemFullCoverBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // A break leaves id on the first view not found and skips every later lookup; e.g. if only
    // v_avatar is missing, all thirty-two earlier lookups succeed first and the message names
    // v_avatar.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomCover;
      ImageView bottomCover = ViewBindings.findChildViewById(rootView, id);
      if (bottomCover == null) {
        break missingId;
      }

      id = R.id.btn_full;
      ImageView btnFull = ViewBindings.findChildViewById(rootView, id);
      if (btnFull == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.cmtInput;
      TextView cmtInput = ViewBindings.findChildViewById(rootView, id);
      if (cmtInput == null) {
        break missingId;
      }

      id = R.id.collect;
      TextView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container2;
      ConstraintLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.followTv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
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

      id = R.id.middleCover;
      View middleCover = ViewBindings.findChildViewById(rootView, id);
      if (middleCover == null) {
        break missingId;
      }

      id = R.id.middleCover2;
      View middleCover2 = ViewBindings.findChildViewById(rootView, id);
      if (middleCover2 == null) {
        break missingId;
      }

      id = R.id.name_bg;
      View nameBg = ViewBindings.findChildViewById(rootView, id);
      if (nameBg == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.quality;
      TextView quality = ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }

      id = R.id.quality_bar;
      PCVideoQualityBar qualityBar = ViewBindings.findChildViewById(rootView, id);
      if (qualityBar == null) {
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

      id = R.id.sliceList;
      PCVideoSliceList sliceList = ViewBindings.findChildViewById(rootView, id);
      if (sliceList == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.speed_bar;
      PCVideoSpeedBar speedBar = ViewBindings.findChildViewById(rootView, id);
      if (speedBar == null) {
        break missingId;
      }

      id = R.id.timeLeft;
      TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      id = R.id.timeRight;
      TextView timeRight = ViewBindings.findChildViewById(rootView, id);
      if (timeRight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topCover;
      ImageView topCover = ViewBindings.findChildViewById(rootView, id);
      if (topCover == null) {
        break missingId;
      }

      id = R.id.tv_face_name;
      TextView tvFaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceName == null) {
        break missingId;
      }

      // Last lookup in the sequence; getting past it means every required view exists under
      // rootView.
      id = R.id.v_avatar;
      UserAvatarWithDecorationView vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even though all children were found.
      return new ViewVideoItemFullCoverBinding((ConstraintLayout) rootView, back, bottomCover,
          btnFull, btnPlay, cmtInput, collect, container, container2, followTv, like,
          likeContainer, likeIcon, middleCover, middleCover2, nameBg, nameLayout, quality,
          qualityBar, seekBar, seekBottom, seekDot, seekProgress, seekTop, segmentLayout, sliceList,
          speed, speedBar, timeLeft, timeRight, title, topCover, tvFaceName, vAvatar);
    }
    // getResourceName returns the package:type/entry form of the id and throws
    // Resources.NotFoundException if these resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever receives a binding with a missing
    // reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
