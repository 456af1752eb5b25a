/*
 * Gives typed access to the views of the activity_live_play_back layout: a PCLiveVideoView, a
 * LiveRecyclerView, a LiveLoadingView, two plain Views, two PCImageViews, a LinearLayoutCompat
 * container, and top and bottom bars held as their own binding types. The inflate overloads build
 * the tree from the layout resource and hand it to bind. bind looks up each required child by id
 * in a fixed order, wrapping the two bar views in their binding classes, and only then builds the
 * holder. Every field is final and set once, so a binding reflects one tree; a new tree needs a
 * new bind call.
 */
package com.pc.livelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.livelibrary.PCLiveVideoView;
import cn.com.fentara.android.common.widget.PCImageView;

import com.pc.livelibrary.R;
import com.pc.livelibrary.widget.LiveLoadingView;
import com.pc.livelibrary.widget.LiveRecyclerView;

public final class ActivityLivePlayBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PCImageView changeScreen;

  @NonNull
  public final BottomLiveMenuBarBinding idBottomBar;

  @NonNull
  public final LinearLayoutCompat idBottomBarLayout;

  @NonNull
  public final PCImageView idPageClose;

  @NonNull
  public final TopLiveMenuBarBinding idTopBar;

  @NonNull
  public final PCLiveVideoView liveVideoView;

  @NonNull
  public final LiveRecyclerView mCommentList;

  @NonNull
  public final LiveLoadingView mLoadingView;

  @NonNull
  public final View maskView;

  @NonNull
  public final View maskView2;

  /**
   * Private so that every instance comes from bind, which has already found each argument in the
   * tree.
   */
  private ActivityLivePlayBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull PCImageView changeScreen, @NonNull BottomLiveMenuBarBinding idBottomBar,
      @NonNull LinearLayoutCompat idBottomBarLayout, @NonNull PCImageView idPageClose,
      @NonNull TopLiveMenuBarBinding idTopBar, @NonNull PCLiveVideoView liveVideoView,
      @NonNull LiveRecyclerView mCommentList, @NonNull LiveLoadingView mLoadingView,
      @NonNull View maskView, @NonNull View maskView2) {
    this.rootView = rootView;
    this.changeScreen = changeScreen;
    this.idBottomBar = idBottomBar;
    this.idBottomBarLayout = idBottomBarLayout;
    this.idPageClose = idPageClose;
    this.idTopBar = idTopBar;
    this.liveVideoView = liveVideoView;
    this.mCommentList = mCommentList;
    this.mLoadingView = mLoadingView;
    this.maskView = maskView;
    this.maskView2 = maskView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePlayBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent to resolve the
    // root's layout params without adding it; the add is done explicitly below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_play_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePlayBackBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that failed; lookups stop at the first missing view, so if id_bottom_bar is
    // absent the message names it and the later ids are never searched.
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
      // The bar view is handed to the bar layout's own bind method and the field keeps that
      // binding rather than the raw view, so callers reach the bar through
      // BottomLiveMenuBarBinding.
      BottomLiveMenuBarBinding binding_idBottomBar = BottomLiveMenuBarBinding.bind(idBottomBar);

      id = R.id.id_bottom_bar_layout;
      LinearLayoutCompat idBottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (idBottomBarLayout == null) {
        break missingId;
      }

      id = R.id.id_page_close;
      PCImageView idPageClose = ViewBindings.findChildViewById(rootView, id);
      if (idPageClose == null) {
        break missingId;
      }

      id = R.id.id_top_bar;
      View idTopBar = ViewBindings.findChildViewById(rootView, id);
      if (idTopBar == null) {
        break missingId;
      }
      TopLiveMenuBarBinding binding_idTopBar = TopLiveMenuBarBinding.bind(idTopBar);

      id = R.id.liveVideoView;
      PCLiveVideoView liveVideoView = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoView == null) {
        break missingId;
      }

      id = R.id.m_comment_list;
      LiveRecyclerView mCommentList = ViewBindings.findChildViewById(rootView, id);
      if (mCommentList == null) {
        break missingId;
      }

      id = R.id.m_loading_view;
      LiveLoadingView mLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (mLoadingView == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.maskView2;
      View maskView2 = ViewBindings.findChildViewById(rootView, id);
      if (maskView2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a tree whose root is another type fails
      // with ClassCastException even after all lookups pass.
      return new ActivityLivePlayBackBinding((ConstraintLayout) rootView, changeScreen,
          binding_idBottomBar, idBottomBarLayout, idPageClose, binding_idTopBar, liveVideoView,
          mCommentList, mLoadingView, maskView, maskView2);
    }
    // getResourceName turns the numeric id back into its package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
