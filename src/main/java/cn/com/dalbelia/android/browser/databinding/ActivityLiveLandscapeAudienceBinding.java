/*
 * Binds the activity_live_landscape_audience layout for a landscape viewer screen. bind finds
 * thirteen direct child views by id and resolves two included sub-layouts through their own
 * binding classes. It also reuses the RelativeLayout root as the roomContainer field. The inflate
 * overloads inflate this layout and delegate to bind, which throws at the first id it cannot find
 * and so never returns a partly filled binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityLiveLandscapeAudienceBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. It is also stored as roomContainer.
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
   * Holds a nested binding rather than a view. It is built by passing the view found under
   * R.id.layout_Bottom to ActivityAudienceBottomBinding.bind, and the sub-layout's views are
   * reached through it.
   */
  @NonNull
  public final ActivityAudienceBottomBinding layoutBottom;

  /**
   * Also a nested binding, made from the view found under R.id.layout_live_pusher_info by that
   * class's own bind.
   */
  @NonNull
  public final LayoutLiveLandscapePusherInfoBinding layoutLivePusherInfo;

  @NonNull
  public final LinearLayout llLiveList;

  @NonNull
  public final ListView lvChatMsg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlyChatMsg;

  @NonNull
  public final RelativeLayout rlyVideo;

  /**
   * Refers to the same RelativeLayout as rootView; it is not looked up by id.
   */
  @NonNull
  public final RelativeLayout roomContainer;

  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Only bind calls this, once every lookup and both nested binds have succeeded.
   */
  private ActivityLiveLandscapeAudienceBinding(@NonNull RelativeLayout rootView,
      @NonNull DanmakuView anchorDanmakuView, @NonNull Button btnLock,
      @NonNull TCHeartLayout heartLayout, @NonNull ImageView ivAudienceAd,
      @NonNull ImageView ivChangeOrientation, @NonNull ImageView ivLockScreen,
      @NonNull ImageView ivLottery, @NonNull ActivityAudienceBottomBinding layoutBottom,
      @NonNull LayoutLiveLandscapePusherInfoBinding layoutLivePusherInfo,
      @NonNull LinearLayout llLiveList, @NonNull ListView lvChatMsg,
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
    this.llLiveList = llLiveList;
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

  @NonNull
  public static ActivityLiveLandscapeAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout params; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveLandscapeAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout attributes resolve. The
    // explicit addView below then runs only for attachToParent true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_live_landscape_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveLandscapeAudienceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order, and the first one that is absent is the one named in the
      // exception.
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
      // Found as a plain View because only its presence is checked here. Its typed fields come
      // from the nested binding class.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Any exception thrown inside this nested bind propagates straight out of this method,
      // bypassing the missingId break and its message.
      ActivityAudienceBottomBinding binding_layoutBottom = ActivityAudienceBottomBinding.bind(layoutBottom);

      id = R.id.layout_live_pusher_info;
      View layoutLivePusherInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLivePusherInfo == null) {
        break missingId;
      }
      LayoutLiveLandscapePusherInfoBinding binding_layoutLivePusherInfo = LayoutLiveLandscapePusherInfoBinding.bind(layoutLivePusherInfo);

      id = R.id.ll_live_list;
      LinearLayout llLiveList = ViewBindings.findChildViewById(rootView, id);
      if (llLiveList == null) {
        break missingId;
      }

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

      // Taken from the root before video_view is checked, so the room container can never be the
      // reported missing view.
      RelativeLayout roomContainer = (RelativeLayout) rootView;

      id = R.id.video_view;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      // roomContainer and the first argument are the same object.
      return new ActivityLiveLandscapeAudienceBinding((RelativeLayout) rootView, anchorDanmakuView,
          btnLock, heartLayout, ivAudienceAd, ivChangeOrientation, ivLockScreen, ivLottery,
          binding_layoutBottom, binding_layoutLivePusherInfo, llLiveList, lvChatMsg, progressBar,
          rlyChatMsg, rlyVideo, roomContainer, videoView);
    }
    // If only video_view is absent, every earlier lookup and both nested binds succeed, id ends as
    // R.id.video_view, and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
