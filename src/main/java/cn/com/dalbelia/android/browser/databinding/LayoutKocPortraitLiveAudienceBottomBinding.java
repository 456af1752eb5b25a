/*
 * Holds typed references to thirteen required views under a RelativeLayout root, among them a
 * button, image views, nested layouts, a seek bar and text labels. The inflate methods create the
 * tree from R.layout.layout_koc_portrait_live_audience_bottom and hand its root to bind. bind
 * looks up every child in a fixed order and builds the holder only when all are present; the first
 * missing id ends the search with a NullPointerException naming it. LayoutKocPortraitLiveBinding
 * also calls bind directly on a child view it finds, so this class serves both as a standalone
 * layout and as a nested section.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutKocPortraitLiveAudienceBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMessageInput;

  /**
   * flSeekbar, llPlayBackSeekBar and seekbar are three separate ids, each looked up on its own, so
   * all three must exist in the layout.
   */
  @NonNull
  public final FrameLayout flSeekbar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivRelateIcon;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llPlayBackSeekBar;

  @NonNull
  public final RelativeLayout rlyLike;

  @NonNull
  public final RelativeLayout rlyRelateIcon;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvCurrentPlayTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvRelationCount;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private LayoutKocPortraitLiveAudienceBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMessageInput, @NonNull FrameLayout flSeekbar, @NonNull ImageView ivLike,
      @NonNull ImageView ivRelateIcon, @NonNull ImageView ivShare,
      @NonNull LinearLayout llPlayBackSeekBar, @NonNull RelativeLayout rlyLike,
      @NonNull RelativeLayout rlyRelateIcon, @NonNull SeekBar seekbar,
      @NonNull TextView tvCurrentPlayTime, @NonNull TextView tvDuration,
      @NonNull TextView tvLikeCount, @NonNull TextView tvRelationCount) {
    this.rootView = rootView;
    this.btnMessageInput = btnMessageInput;
    this.flSeekbar = flSeekbar;
    this.ivLike = ivLike;
    this.ivRelateIcon = ivRelateIcon;
    this.ivShare = ivShare;
    this.llPlayBackSeekBar = llPlayBackSeekBar;
    this.rlyLike = rlyLike;
    this.rlyRelateIcon = rlyRelateIcon;
    this.seekbar = seekbar;
    this.tvCurrentPlayTime = tvCurrentPlayTime;
    this.tvDuration = tvDuration;
    this.tvLikeCount = tvLikeCount;
    this.tvRelationCount = tvRelationCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKocPortraitLiveAudienceBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKocPortraitLiveAudienceBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the returned view is this layout's root, which bind
    // needs; parent only supplies layout params. addView then attaches by hand, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_koc_portrait_live_audience_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKocPortraitLiveAudienceBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks past the return with id still holding the first view not found; later
    // lookups are skipped.
    missingId: {
      id = R.id.btn_message_input;
      // findChildViewById searches only below rootView, so the root itself is never matched. The
      // view's class is checked by this assignment, so a view of another type fails with
      // ClassCastException rather than the missing-id message.
      Button btnMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (btnMessageInput == null) {
        break missingId;
      }

      id = R.id.fl_seekbar;
      FrameLayout flSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (flSeekbar == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_relate_icon;
      ImageView ivRelateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRelateIcon == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_play_back_seek_bar;
      LinearLayout llPlayBackSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (llPlayBackSeekBar == null) {
        break missingId;
      }

      id = R.id.rly_like;
      RelativeLayout rlyLike = ViewBindings.findChildViewById(rootView, id);
      if (rlyLike == null) {
        break missingId;
      }

      id = R.id.rly_relate_icon;
      RelativeLayout rlyRelateIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlyRelateIcon == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_current_play_time;
      TextView tvCurrentPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_relation_count;
      TextView tvRelationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationCount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though all
      // thirteen lookups passed.
      return new LayoutKocPortraitLiveAudienceBottomBinding((RelativeLayout) rootView,
          btnMessageInput, flSeekbar, ivLike, ivRelateIcon, ivShare, llPlayBackSeekBar, rlyLike,
          rlyRelateIcon, seekbar, tvCurrentPlayTime, tvDuration, tvLikeCount, tvRelationCount);
    }
    // For example, if only tv_relation_count is absent, the twelve earlier lookups pass, id stays
    // R.id.tv_relation_count, and the message ends with id/tv_relation_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
