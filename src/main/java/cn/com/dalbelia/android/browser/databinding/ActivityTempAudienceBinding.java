/*
 * Binds the views of the activity_temp_audience layout to typed final fields, so callers can reach
 * them without repeated lookups. Callers either call inflate, which builds the view tree and
 * passes its root to bind, or call bind on a tree that is already inflated. bind looks up each
 * required child by id, wraps the two included sub-layouts in their own bindings and passes
 * everything to the private constructor. A missing view stops construction with a
 * NullPointerException that names the id, so every field of a returned instance is non-null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fendevio.tcloud.widget.like.TCHeartLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class ActivityTempAudienceBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind passes the same object as roomContainer,
   * so both fields refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DanmakuView anchorDanmakuView;

  @NonNull
  public final Button btnLock;

  @NonNull
  public final TCHeartLayout heartLayout;

  @NonNull
  public final ImageView ivAudienceAd;

  @NonNull
  public final ImageView ivChangeOrientation;

  @NonNull
  public final ImageView ivLockScreen;

  @NonNull
  public final ImageView ivLottery;

  /**
   * Binding for the included bottom layout. It is built by ActivityAudienceBottomBinding.bind on
   * the view found under R.id.layout_Bottom, and that layout's own children are reached through
   * this object.
   */
  @NonNull
  public final ActivityAudienceBottomBinding layoutBottom;

  /**
   * Binding for the included pusher-info layout, built the same way from the view found under
   * R.id.layout_live_pusher_info.
   */
  @NonNull
  public final LayoutLivePusherInfoBinding layoutLivePusherInfo;

  @NonNull
  public final ListView lvChatMsg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlyChatMsg;

  @NonNull
  public final RelativeLayout rlyVideo;

  /**
   * Not found by a child lookup: bind sets this to the root view itself, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout roomContainer;

  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Private, so instances come only from bind, which has already checked each looked-up argument
   * for null.
   */
  private ActivityTempAudienceBinding(@NonNull RelativeLayout rootView,
      @NonNull DanmakuView anchorDanmakuView, @NonNull Button btnLock,
      @NonNull TCHeartLayout heartLayout, @NonNull ImageView ivAudienceAd,
      @NonNull ImageView ivChangeOrientation, @NonNull ImageView ivLockScreen,
      @NonNull ImageView ivLottery, @NonNull ActivityAudienceBottomBinding layoutBottom,
      @NonNull LayoutLivePusherInfoBinding layoutLivePusherInfo, @NonNull ListView lvChatMsg,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlyChatMsg,
      @NonNull RelativeLayout rlyVideo, @NonNull RelativeLayout roomContainer,
      @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.anchorDanmakuView = anchorDanmakuView;
    this.btnLock = btnLock;
    this.heartLayout = heartLayout;
    this.ivAudienceAd = ivAudienceAd;
    this.ivChangeOrientation = ivChangeOrientation;
    this.ivLockScreen = ivLockScreen;
    this.ivLottery = ivLottery;
    this.layoutBottom = layoutBottom;
    this.layoutLivePusherInfo = layoutLivePusherInfo;
    this.lvChatMsg = lvChatMsg;
    this.progressBar = progressBar;
    this.rlyChatMsg = rlyChatMsg;
    this.rlyVideo = rlyVideo;
    this.roomContainer = roomContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to any view.
   */
  @NonNull
  public static ActivityTempAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static ActivityTempAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, so bind
    // receives the tree it expects; a non-null parent still supplies layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_temp_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the expected ids, but the root itself must be a
   * RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityTempAudienceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id and breaks out of this block on a null result. After a
    // break, id still names the missing view, and the code after the block turns it into the error
    // message. Lookups run in the order shown, so only the first missing id is reported.
    missingId: {
      id = R.id.anchor_danmaku_view;
      DanmakuView anchorDanmakuView = ViewBindings.findChildViewById(rootView, id);
      if (anchorDanmakuView == null) {
        break missingId;
      }

      id = R.id.btn_lock;
      Button btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.heart_layout;
      TCHeartLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.iv_audience_ad;
      ImageView ivAudienceAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAudienceAd == null) {
        break missingId;
      }

      id = R.id.iv_change_orientation;
      ImageView ivChangeOrientation = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeOrientation == null) {
        break missingId;
      }

      id = R.id.iv_lock_screen;
      ImageView ivLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivLockScreen == null) {
        break missingId;
      }

      id = R.id.iv_lottery;
      ImageView ivLottery = ViewBindings.findChildViewById(rootView, id);
      if (ivLottery == null) {
        break missingId;
      }

      id = R.id.layout_Bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The nested bind repeats these checks on the included layout and throws with its own
      // missing id if one of its children is absent.
      ActivityAudienceBottomBinding binding_layoutBottom = ActivityAudienceBottomBinding.bind(layoutBottom);

      id = R.id.layout_live_pusher_info;
      View layoutLivePusherInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLivePusherInfo == null) {
        break missingId;
      }
      LayoutLivePusherInfoBinding binding_layoutLivePusherInfo = LayoutLivePusherInfoBinding.bind(layoutLivePusherInfo);

      id = R.id.lv_chat_msg;
      ListView lvChatMsg = ViewBindings.findChildViewById(rootView, id);
      if (lvChatMsg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rly_chat_msg;
      RelativeLayout rlyChatMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlyChatMsg == null) {
        break missingId;
      }

      id = R.id.rly_video;
      RelativeLayout rlyVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlyVideo == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so no id is checked and no break can happen at
      // this step.
      RelativeLayout roomContainer = (RelativeLayout) rootView;

      id = R.id.video_view;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityTempAudienceBinding((RelativeLayout) rootView, anchorDanmakuView, btnLock,
          heartLayout, ivAudienceAd, ivChangeOrientation, ivLockScreen, ivLottery,
          binding_layoutBottom, binding_layoutLivePusherInfo, lvChatMsg, progressBar, rlyChatMsg,
          rlyVideo, roomContainer, videoView);
    }
    // getResourceName returns the full name of the id in the form package:id/entry, which becomes
    // the tail of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
