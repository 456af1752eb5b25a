/*
 * Collects the views of the activity_live_video layout into final fields: a PCLiveVideoView, a
 * DanmakuView, a LottieAnimationView, a LiveRecyclerView and its LinearLayoutCompat container, a
 * LiveLoadingView, three PCImageViews, two plain Views, a FrameLayout and a ConstraintLayout, plus
 * top and bottom bars held as their own binding types. inflate builds the tree and passes it to
 * bind, which resolves fifteen children by id in a fixed order and uses the LiveLikeFrameLayout
 * root as both rootView and idLayoutContent. Any missing id stops the lookups and raises a
 * NullPointerException naming it.
 */
package com.pc.livelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.livelibrary.PCLiveVideoView;
import cn.com.fentara.android.common.widget.PCImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.pc.livelibrary.R;
import com.pc.livelibrary.widget.LiveLikeFrameLayout;
import com.pc.livelibrary.widget.LiveLoadingView;
import com.pc.livelibrary.widget.LiveRecyclerView;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class ActivityLiveVideoBinding implements ViewBinding {
  /**
   * The root doubles as idLayoutContent, so the two fields always refer to the same object.
   */
  @NonNull
  private final LiveLikeFrameLayout rootView;

  @NonNull
  public final PCImageView changeScreen;

  @NonNull
  public final BottomLiveMenuBarBinding idBottomBar;

  @NonNull
  public final FrameLayout idBottomBarLayout;

  @NonNull
  public final LiveLikeFrameLayout idLayoutContent;

  @NonNull
  public final PCImageView idPageClose;

  @NonNull
  public final PCImageView idQingpingExit;

  @NonNull
  public final TopLiveMenuBarBinding idTopBar;

  @NonNull
  public final ConstraintLayout idTopBarLayout;

  @NonNull
  public final View mCommentBottom;

  @NonNull
  public final LiveRecyclerView mCommentList;

  @NonNull
  public final LinearLayoutCompat mCommentListLayout;

  @NonNull
  public final DanmakuView mDanmaku;

  @NonNull
  public final LottieAnimationView mLiveLottie;

  @NonNull
  public final PCLiveVideoView mLiveVideo;

  @NonNull
  public final LiveLoadingView mLoadingView;

  @NonNull
  public final View mStatusBar;

  /**
   * Argument order must match the order bind passes them; several parameters share a type
   * (PCImageView three times, View twice), so a swap would still compile and bind the wrong view
   * to a field.
   */
  private ActivityLiveVideoBinding(@NonNull LiveLikeFrameLayout rootView,
      @NonNull PCImageView changeScreen, @NonNull BottomLiveMenuBarBinding idBottomBar,
      @NonNull FrameLayout idBottomBarLayout, @NonNull LiveLikeFrameLayout idLayoutContent,
      @NonNull PCImageView idPageClose, @NonNull PCImageView idQingpingExit,
      @NonNull TopLiveMenuBarBinding idTopBar, @NonNull ConstraintLayout idTopBarLayout,
      @NonNull View mCommentBottom, @NonNull LiveRecyclerView mCommentList,
      @NonNull LinearLayoutCompat mCommentListLayout, @NonNull DanmakuView mDanmaku,
      @NonNull LottieAnimationView mLiveLottie, @NonNull PCLiveVideoView mLiveVideo,
      @NonNull LiveLoadingView mLoadingView, @NonNull View mStatusBar) {
    this.rootView = rootView;
    this.changeScreen = changeScreen;
    this.idBottomBar = idBottomBar;
    this.idBottomBarLayout = idBottomBarLayout;
    this.idLayoutContent = idLayoutContent;
    this.idPageClose = idPageClose;
    this.idQingpingExit = idQingpingExit;
    this.idTopBar = idTopBar;
    this.idTopBarLayout = idTopBarLayout;
    this.mCommentBottom = mCommentBottom;
    this.mCommentList = mCommentList;
    this.mCommentListLayout = mCommentListLayout;
    this.mDanmaku = mDanmaku;
    this.mLiveLottie = mLiveLottie;
    this.mLiveVideo = mLiveVideo;
    this.mLoadingView = mLoadingView;
    this.mStatusBar = mStatusBar;
  }

  @Override
  @NonNull
  public LiveLikeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false at the inflater call, so the returned view is the layout root itself
    // rather than the parent, and that root is what bind expects.
    View root = inflater.inflate(R.layout.activity_live_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and a null result breaks out with it, so the message names the
    // first absent view in this order; e.g. if only m_danmaku is missing, ten lookups and both bar
    // bindings succeed, the break reports m_danmaku, and the last four ids are never searched.
    missingId: {
      id = R.id.changeScreen;
      PCImageView changeScreen = ViewBindings.findChildViewById(rootView, id);
      if (changeScreen == null) {
        break missingId;
      }

      id = R.id.id_bottom_bar;
      View idBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (idBottomBar == null) {
        break missingId;
      }
      // The included bar is bound as soon as it is found, before later lookups run, so any failure
      // inside BottomLiveMenuBarBinding.bind surfaces before the remaining outer ids are checked.
      BottomLiveMenuBarBinding binding_idBottomBar = BottomLiveMenuBarBinding.bind(idBottomBar);

      id = R.id.id_bottom_bar_layout;
      FrameLayout idBottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (idBottomBarLayout == null) {
        break missingId;
      }

      // No lookup is needed because the content layout is the root; the cast fails with
      // ClassCastException if the root is some other class, ahead of the remaining lookups.
      LiveLikeFrameLayout idLayoutContent = (LiveLikeFrameLayout) rootView;

      id = R.id.id_page_close;
      PCImageView idPageClose = ViewBindings.findChildViewById(rootView, id);
      if (idPageClose == null) {
        break missingId;
      }

      id = R.id.id_qingping_exit;
      PCImageView idQingpingExit = ViewBindings.findChildViewById(rootView, id);
      if (idQingpingExit == null) {
        break missingId;
      }

      id = R.id.id_top_bar;
      View idTopBar = ViewBindings.findChildViewById(rootView, id);
      if (idTopBar == null) {
        break missingId;
      }
      TopLiveMenuBarBinding binding_idTopBar = TopLiveMenuBarBinding.bind(idTopBar);

      id = R.id.id_top_bar_layout;
      ConstraintLayout idTopBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTopBarLayout == null) {
        break missingId;
      }

      id = R.id.m_comment_bottom;
      View mCommentBottom = ViewBindings.findChildViewById(rootView, id);
      if (mCommentBottom == null) {
        break missingId;
      }

      id = R.id.m_comment_list;
      LiveRecyclerView mCommentList = ViewBindings.findChildViewById(rootView, id);
      if (mCommentList == null) {
        break missingId;
      }

      id = R.id.m_comment_list_layout;
      LinearLayoutCompat mCommentListLayout = ViewBindings.findChildViewById(rootView, id);
      if (mCommentListLayout == null) {
        break missingId;
      }

      id = R.id.m_danmaku;
      DanmakuView mDanmaku = ViewBindings.findChildViewById(rootView, id);
      if (mDanmaku == null) {
        break missingId;
      }

      id = R.id.m_live_lottie;
      LottieAnimationView mLiveLottie = ViewBindings.findChildViewById(rootView, id);
      if (mLiveLottie == null) {
        break missingId;
      }

      id = R.id.m_live_video;
      PCLiveVideoView mLiveVideo = ViewBindings.findChildViewById(rootView, id);
      if (mLiveVideo == null) {
        break missingId;
      }

      id = R.id.m_loading_view;
      LiveLoadingView mLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (mLoadingView == null) {
        break missingId;
      }

      id = R.id.m_status_bar;
      View mStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (mStatusBar == null) {
        break missingId;
      }

      // rootView is cast again here for the rootView field; it is the same object already stored
      // as idLayoutContent.
      return new ActivityLiveVideoBinding((LiveLikeFrameLayout) rootView, changeScreen,
          binding_idBottomBar, idBottomBarLayout, idLayoutContent, idPageClose, idQingpingExit,
          binding_idTopBar, idTopBarLayout, mCommentBottom, mCommentList, mCommentListLayout,
          mDanmaku, mLiveLottie, mLiveVideo, mLoadingView, mStatusBar);
    }
    // getResourceName converts the failing numeric id into its full package:type/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
