/*
 * Binds the bottom bar of the portrait live audience screen: the message input button, the like
 * and relate icons with their counts, the share icon, and the playback seek bar with its
 * current-time and duration labels. inflate turns layout_portrait_live_audience_bottom into a view
 * tree, and bind fetches each of the thirteen child views by id, in order, into one holder rooted
 * at a RelativeLayout. LayoutPortraitLiveBinding also calls this bind on the subtree it finds
 * under layout_Bottom, so a child missing here makes binding of that whole screen fail.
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

public final class LayoutPortraitLiveAudienceBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMessageInput;

  /**
   * bind requires every view field of this class, so a layout variant cannot drop one, this
   * container included, without making bind throw.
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

  private LayoutPortraitLiveAudienceBottomBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutPortraitLiveAudienceBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's XML layout params are not applied until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPortraitLiveAudienceBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated RelativeLayout as the return value; attaching happens afterwards
    // through addView, so bind always gets this layout's root.
    View root = inflater.inflate(R.layout.layout_portrait_live_audience_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPortraitLiveAudienceBottomBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups follow the field order, so the reported id is the first one missing in that order.
      // For example, a layout lacking both iv_share and seekbar reports iv_share.
      id = R.id.btn_message_input;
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

      // The seekbar is searched for in the whole tree below the root, not only under fl_seekbar,
      // so it is found wherever the layout nests it.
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

      // All thirteen views were found; the root cast assumes the layout's top element is a
      // RelativeLayout.
      return new LayoutPortraitLiveAudienceBottomBinding((RelativeLayout) rootView, btnMessageInput,
          flSeekbar, ivLike, ivRelateIcon, ivShare, llPlayBackSeekBar, rlyLike, rlyRelateIcon,
          seekbar, tvCurrentPlayTime, tvDuration, tvLikeCount, tvRelationCount);
    }
    // The exception escapes to whichever caller started binding, including
    // LayoutPortraitLiveBinding.bind, which does not catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
