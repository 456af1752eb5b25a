/*
 * Holds direct references to the views of the activity_camera_anchor layout so callers can use
 * them without looking each one up again. Control enters through one of the two inflate methods,
 * which build the view tree from that layout and hand its root to bind, or directly through bind
 * when the tree already exists. bind looks up each required child by id in a fixed order. It stops
 * and throws at the first one that is absent, and otherwise passes every view to the private
 * constructor. The resulting object never changes: its fields are final and set once, and the root
 * is both the private rootView returned by getRoot and the public rlRoot.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fendevio.tcloud.anchor.music.TCAudioControl;
import cn.com.fendevio.tcloud.widget.like.TCHeartLayout;

import com.tencent.liteav.demo.beauty.BeautyPanel;
import com.tencent.rtmp.ui.TXCloudVideoView;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * The constructor is private, so only bind can create an instance, and every public field is
 * non-null once an object exists; the included layout is held as a nested binding rather than as a
 * view.
 */
public final class ActivityCameraAnchorBinding implements ViewBinding {
  /**
   * The layout's top-level view, which must be a RelativeLayout because bind casts it; it is
   * exposed through getRoot and again through rlRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TCAudioControl anchorAudioControl;

  @NonNull
  public final Button anchorBtnFlash;

  @NonNull
  public final DanmakuView anchorDanmakuView;

  @NonNull
  public final LinearLayout anchorLlAudioPlugin;

  @NonNull
  public final RelativeLayout anchorRlControllLayer;

  @NonNull
  public final RecyclerView anchorRvAvatar;

  @NonNull
  public final TXCloudVideoView anchorVideoView;

  @NonNull
  public final Button beautyBtn;

  @NonNull
  public final BeautyPanel beautyPanel;

  @NonNull
  public final SeekBar beautySeekbar;

  @NonNull
  public final Button btnAudioClose;

  @NonNull
  public final Button btnAudioCtrl;

  @NonNull
  public final Button btnAudioEffect;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnKickOut1;

  @NonNull
  public final Button btnKickOut2;

  @NonNull
  public final Button btnKickOut3;

  @NonNull
  public final Button btnMessageInput;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final TCHeartLayout heartLayout;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final LinearLayout layoutFaceBeauty;

  /**
   * Holds a binding built from the view with id layout_live_pusher_info instead of that view
   * itself, so code reaches the included layout's children through this object's fields.
   */
  @NonNull
  public final LayoutLivePusherInfoBinding layoutLivePusherInfo;

  @NonNull
  public final LinearLayout llShareLayout;

  @NonNull
  public final LinearLayout llShareLayoutSrc;

  @NonNull
  public final FrameLayout loadingBackground1;

  @NonNull
  public final FrameLayout loadingBackground2;

  @NonNull
  public final FrameLayout loadingBackground3;

  @NonNull
  public final ImageView loadingImageview1;

  @NonNull
  public final ImageView loadingImageview2;

  @NonNull
  public final ImageView loadingImageview3;

  @NonNull
  public final ListView lvChatMsg;

  /**
   * Refers to the same object as rootView, since bind takes it by casting the root rather than by
   * a child lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final Button switchCam;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final TXCloudVideoView videoPlayer1;

  @NonNull
  public final TXCloudVideoView videoPlayer2;

  @NonNull
  public final TXCloudVideoView videoPlayer3;

  /**
   * Stores each argument unchanged; its only caller is bind, which has already checked every view
   * for null.
   */
  private ActivityCameraAnchorBinding(@NonNull RelativeLayout rootView,
      @NonNull TCAudioControl anchorAudioControl, @NonNull Button anchorBtnFlash,
      @NonNull DanmakuView anchorDanmakuView, @NonNull LinearLayout anchorLlAudioPlugin,
      @NonNull RelativeLayout anchorRlControllLayer, @NonNull RecyclerView anchorRvAvatar,
      @NonNull TXCloudVideoView anchorVideoView, @NonNull Button beautyBtn,
      @NonNull BeautyPanel beautyPanel, @NonNull SeekBar beautySeekbar,
      @NonNull Button btnAudioClose, @NonNull Button btnAudioCtrl, @NonNull Button btnAudioEffect,
      @NonNull Button btnClose, @NonNull Button btnKickOut1, @NonNull Button btnKickOut2,
      @NonNull Button btnKickOut3, @NonNull Button btnMessageInput,
      @NonNull FrameLayout frameLayout1, @NonNull FrameLayout frameLayout2,
      @NonNull FrameLayout frameLayout3, @NonNull TCHeartLayout heartLayout,
      @NonNull ImageView ivCard, @NonNull LinearLayout layoutFaceBeauty,
      @NonNull LayoutLivePusherInfoBinding layoutLivePusherInfo,
      @NonNull LinearLayout llShareLayout, @NonNull LinearLayout llShareLayoutSrc,
      @NonNull FrameLayout loadingBackground1, @NonNull FrameLayout loadingBackground2,
      @NonNull FrameLayout loadingBackground3, @NonNull ImageView loadingImageview1,
      @NonNull ImageView loadingImageview2, @NonNull ImageView loadingImageview3,
      @NonNull ListView lvChatMsg, @NonNull RelativeLayout rlRoot, @NonNull Button switchCam,
      @NonNull LinearLayout toolBar, @NonNull TXCloudVideoView videoPlayer1,
      @NonNull TXCloudVideoView videoPlayer2, @NonNull TXCloudVideoView videoPlayer3) {
    this.rootView = rootView;
    this.anchorAudioControl = anchorAudioControl;
    this.anchorBtnFlash = anchorBtnFlash;
    this.anchorDanmakuView = anchorDanmakuView;
    this.anchorLlAudioPlugin = anchorLlAudioPlugin;
    this.anchorRlControllLayer = anchorRlControllLayer;
    this.anchorRvAvatar = anchorRvAvatar;
    this.anchorVideoView = anchorVideoView;
    this.beautyBtn = beautyBtn;
    this.beautyPanel = beautyPanel;
    this.beautySeekbar = beautySeekbar;
    this.btnAudioClose = btnAudioClose;
    this.btnAudioCtrl = btnAudioCtrl;
    this.btnAudioEffect = btnAudioEffect;
    this.btnClose = btnClose;
    this.btnKickOut1 = btnKickOut1;
    this.btnKickOut2 = btnKickOut2;
    this.btnKickOut3 = btnKickOut3;
    this.btnMessageInput = btnMessageInput;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.heartLayout = heartLayout;
    this.ivCard = ivCard;
    this.layoutFaceBeauty = layoutFaceBeauty;
    this.layoutLivePusherInfo = layoutLivePusherInfo;
    this.llShareLayout = llShareLayout;
    this.llShareLayoutSrc = llShareLayoutSrc;
    this.loadingBackground1 = loadingBackground1;
    this.loadingBackground2 = loadingBackground2;
    this.loadingBackground3 = loadingBackground3;
    this.loadingImageview1 = loadingImageview1;
    this.loadingImageview2 = loadingImageview2;
    this.loadingImageview3 = loadingImageview3;
    this.lvChatMsg = lvChatMsg;
    this.rlRoot = rlRoot;
    this.switchCam = switchCam;
    this.toolBar = toolBar;
    this.videoPlayer1 = videoPlayer1;
    this.videoPlayer2 = videoPlayer2;
    this.videoPlayer3 = videoPlayer3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was passed to bind, typed as RelativeLayout rather than the plain View
    // that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ActivityCameraAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's own layout_ attributes get no
    // LayoutParams from a parent; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build LayoutParams that
    // fit parent without adding the view yet. Attaching is done separately below, so the View
    // returned here is always the layout's top view and never the parent.
    View root = inflater.inflate(R.layout.activity_camera_anchor, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the layout lacks any required id, so a layout edit that drops or renames one
    // of these ids fails here at inflation.
    return bind(root);
  }

  /**
   * Looks up every required view below rootView; the root itself is not searched, which is why
   * rlRoot is taken by cast. For example, if anchor_audio_control is found but anchor_btn_flash is
   * not, the block exits with id set to R.id.anchor_btn_flash, no later lookups run, and the
   * exception names that id.
   */
  @NonNull
  public static ActivityCameraAnchorBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.anchor_audio_control;
      // findChildViewById searches the children of rootView and their descendants, returning null
      // when rootView is not a ViewGroup or no descendant has the id. Its generic result is
      // assigned without an explicit cast, so a view of the wrong class under this id fails with a
      // ClassCastException here rather than with the missing-view error.
      TCAudioControl anchorAudioControl = ViewBindings.findChildViewById(rootView, id);
      if (anchorAudioControl == null) {
        break missingId;
      }

      id = R.id.anchor_btn_flash;
      Button anchorBtnFlash = ViewBindings.findChildViewById(rootView, id);
      if (anchorBtnFlash == null) {
        break missingId;
      }

      id = R.id.anchor_danmaku_view;
      DanmakuView anchorDanmakuView = ViewBindings.findChildViewById(rootView, id);
      if (anchorDanmakuView == null) {
        break missingId;
      }

      id = R.id.anchor_ll_audio_plugin;
      LinearLayout anchorLlAudioPlugin = ViewBindings.findChildViewById(rootView, id);
      if (anchorLlAudioPlugin == null) {
        break missingId;
      }

      id = R.id.anchor_rl_controllLayer;
      RelativeLayout anchorRlControllLayer = ViewBindings.findChildViewById(rootView, id);
      if (anchorRlControllLayer == null) {
        break missingId;
      }

      id = R.id.anchor_rv_avatar;
      RecyclerView anchorRvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (anchorRvAvatar == null) {
        break missingId;
      }

      id = R.id.anchor_video_view;
      TXCloudVideoView anchorVideoView = ViewBindings.findChildViewById(rootView, id);
      if (anchorVideoView == null) {
        break missingId;
      }

      id = R.id.beauty_btn;
      Button beautyBtn = ViewBindings.findChildViewById(rootView, id);
      if (beautyBtn == null) {
        break missingId;
      }

      id = R.id.beauty_panel;
      BeautyPanel beautyPanel = ViewBindings.findChildViewById(rootView, id);
      if (beautyPanel == null) {
        break missingId;
      }

      id = R.id.beauty_seekbar;
      SeekBar beautySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (beautySeekbar == null) {
        break missingId;
      }

      id = R.id.btn_audio_close;
      Button btnAudioClose = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioClose == null) {
        break missingId;
      }

      id = R.id.btn_audio_ctrl;
      Button btnAudioCtrl = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioCtrl == null) {
        break missingId;
      }

      id = R.id.btn_audio_effect;
      Button btnAudioEffect = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioEffect == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_kick_out1;
      Button btnKickOut1 = ViewBindings.findChildViewById(rootView, id);
      if (btnKickOut1 == null) {
        break missingId;
      }

      id = R.id.btn_kick_out2;
      Button btnKickOut2 = ViewBindings.findChildViewById(rootView, id);
      if (btnKickOut2 == null) {
        break missingId;
      }

      id = R.id.btn_kick_out3;
      Button btnKickOut3 = ViewBindings.findChildViewById(rootView, id);
      if (btnKickOut3 == null) {
        break missingId;
      }

      id = R.id.btn_message_input;
      Button btnMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (btnMessageInput == null) {
        break missingId;
      }

      id = R.id.frameLayout1;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.frameLayout3;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.heart_layout;
      TCHeartLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.layoutFaceBeauty;
      LinearLayout layoutFaceBeauty = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaceBeauty == null) {
        break missingId;
      }

      id = R.id.layout_live_pusher_info;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding created next.
      View layoutLivePusherInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLivePusherInfo == null) {
        break missingId;
      }
      // The nested binding is built from the found view and kept in place of it; it is created
      // before any of the ids below are checked.
      LayoutLivePusherInfoBinding binding_layoutLivePusherInfo = LayoutLivePusherInfoBinding.bind(layoutLivePusherInfo);

      id = R.id.ll_share_layout;
      LinearLayout llShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (llShareLayout == null) {
        break missingId;
      }

      id = R.id.ll_share_layout_src;
      LinearLayout llShareLayoutSrc = ViewBindings.findChildViewById(rootView, id);
      if (llShareLayoutSrc == null) {
        break missingId;
      }

      id = R.id.loading_background1;
      FrameLayout loadingBackground1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingBackground1 == null) {
        break missingId;
      }

      id = R.id.loading_background2;
      FrameLayout loadingBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingBackground2 == null) {
        break missingId;
      }

      id = R.id.loading_background3;
      FrameLayout loadingBackground3 = ViewBindings.findChildViewById(rootView, id);
      if (loadingBackground3 == null) {
        break missingId;
      }

      id = R.id.loading_imageview1;
      ImageView loadingImageview1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageview1 == null) {
        break missingId;
      }

      id = R.id.loading_imageview2;
      ImageView loadingImageview2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageview2 == null) {
        break missingId;
      }

      id = R.id.loading_imageview3;
      ImageView loadingImageview3 = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageview3 == null) {
        break missingId;
      }

      id = R.id.lv_chat_msg;
      ListView lvChatMsg = ViewBindings.findChildViewById(rootView, id);
      if (lvChatMsg == null) {
        break missingId;
      }

      // rootView is the binding's root and cannot be found by a child search, so it is cast
      // directly; the cast fails with ClassCastException if the layout's top view is not a
      // RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.switch_cam;
      Button switchCam = ViewBindings.findChildViewById(rootView, id);
      if (switchCam == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.video_player1;
      TXCloudVideoView videoPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer1 == null) {
        break missingId;
      }

      id = R.id.video_player2;
      TXCloudVideoView videoPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer2 == null) {
        break missingId;
      }

      id = R.id.video_player3;
      TXCloudVideoView videoPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer3 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. Arguments are matched to the constructor by
      // position, and many neighbours share a type, such as the Button and TXCloudVideoView runs,
      // so swapping two of them would still compile.
      return new ActivityCameraAnchorBinding((RelativeLayout) rootView, anchorAudioControl,
          anchorBtnFlash, anchorDanmakuView, anchorLlAudioPlugin, anchorRlControllLayer,
          anchorRvAvatar, anchorVideoView, beautyBtn, beautyPanel, beautySeekbar, btnAudioClose,
          btnAudioCtrl, btnAudioEffect, btnClose, btnKickOut1, btnKickOut2, btnKickOut3,
          btnMessageInput, frameLayout1, frameLayout2, frameLayout3, heartLayout, ivCard,
          layoutFaceBeauty, binding_layoutLivePusherInfo, llShareLayout, llShareLayoutSrc,
          loadingBackground1, loadingBackground2, loadingBackground3, loadingImageview1,
          loadingImageview2, loadingImageview3, lvChatMsg, rlRoot, switchCam, toolBar, videoPlayer1,
          videoPlayer2, videoPlayer3);
    }
    // Reached only through a break, when id still holds the id whose lookup failed;
    // getResourceName turns it into the package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that name, so a missing flash button gives a message
    // ending in id/anchor_btn_flash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
