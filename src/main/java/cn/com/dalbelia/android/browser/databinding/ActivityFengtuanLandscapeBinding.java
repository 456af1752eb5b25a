/*
 * Binds a layout with a RelativeLayout root to public final fields. The layout holds a
 * TXCloudVideoView, a DanmakuView, a BaseWebView, a HorizontalMarqueeView and many image, text and
 * container views. inflate builds the layout and passes its root to bind, which looks up each
 * child id in alphabetical order of name and stops with a NullPointerException naming the first id
 * it cannot find. One field, rlyRoot, is not looked up: it is the root view itself, so rlyRoot and
 * getRoot return the same object. A returned instance has every field set, and the fields never
 * change afterwards.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fendevio.tcloud.fengtuan.HorizontalMarqueeView;

import com.tencent.rtmp.ui.TXCloudVideoView;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class ActivityFengtuanLandscapeBinding implements ViewBinding {
  /**
   * The layout's top view; bind also stores it in rlyRoot, so both refer to one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as DanmakuView so callers can use that widget's methods without a cast. bind throws
   * ClassCastException if the view under anchor_danmaku_view is of another class.
   */
  @NonNull
  public final DanmakuView anchorDanmakuView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Typed as HorizontalMarqueeView; the layout must place that class, or a subclass, under
   * horizontal_marqueeview, or the assignment in bind fails.
   */
  @NonNull
  public final HorizontalMarqueeView horizontalMarqueeview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBroadcast;

  @NonNull
  public final ImageView ivDanmu;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout lotteryLayout;

  /**
   * Typed as BaseWebView, so the view under lottery_webview must be that class or a subclass of
   * it.
   */
  @NonNull
  public final BaseWebView lotteryWebview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlyBottom;

  @NonNull
  public final RelativeLayout rlyBuy;

  @NonNull
  public final RelativeLayout rlyController;

  @NonNull
  public final RelativeLayout rlyCounter;

  @NonNull
  public final RelativeLayout rlyMarquee;

  /**
   * Unlike every other field, this is not found by id; bind fills it with the root view cast to
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlyRoot;

  @NonNull
  public final RelativeLayout rlyTitle;

  @NonNull
  public final RelativeLayout rlyTransaction;

  @NonNull
  public final RelativeLayout rlyVideo;

  @NonNull
  public final TextView tvBroadcast;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvCounterTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransaction;

  @NonNull
  public final TextView tvTransactionTip;

  @NonNull
  public final TextView tvTvTransactionAdd;

  /**
   * Typed as TXCloudVideoView; like the other specialised fields, a class mismatch in the layout
   * surfaces as ClassCastException in bind.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Typed as plain View, so any view class under view_place_holder satisfies bind; the same holds
   * for viewSplitLine.
   */
  @NonNull
  public final View viewPlaceHolder;

  @NonNull
  public final View viewSplitLine;

  /**
   * Private, so instances come only from bind. Many neighbouring parameters share a type, such as
   * the RelativeLayouts and the TextViews. The argument order in bind must therefore match this
   * list exactly: a swap would still compile but wire the wrong views.
   */
  private ActivityFengtuanLandscapeBinding(@NonNull RelativeLayout rootView,
      @NonNull DanmakuView anchorDanmakuView, @NonNull ImageView closeIcon,
      @NonNull HorizontalMarqueeView horizontalMarqueeview, @NonNull ImageView ivBack,
      @NonNull ImageView ivBroadcast, @NonNull ImageView ivDanmu, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout lotteryLayout, @NonNull BaseWebView lotteryWebview,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlyBottom,
      @NonNull RelativeLayout rlyBuy, @NonNull RelativeLayout rlyController,
      @NonNull RelativeLayout rlyCounter, @NonNull RelativeLayout rlyMarquee,
      @NonNull RelativeLayout rlyRoot, @NonNull RelativeLayout rlyTitle,
      @NonNull RelativeLayout rlyTransaction, @NonNull RelativeLayout rlyVideo,
      @NonNull TextView tvBroadcast, @NonNull TextView tvCounter, @NonNull TextView tvCounterTip,
      @NonNull TextView tvTitle, @NonNull TextView tvTransaction,
      @NonNull TextView tvTransactionTip, @NonNull TextView tvTvTransactionAdd,
      @NonNull TXCloudVideoView videoView, @NonNull View viewPlaceHolder,
      @NonNull View viewSplitLine) {
    this.rootView = rootView;
    this.anchorDanmakuView = anchorDanmakuView;
    this.closeIcon = closeIcon;
    this.horizontalMarqueeview = horizontalMarqueeview;
    this.ivBack = ivBack;
    this.ivBroadcast = ivBroadcast;
    this.ivDanmu = ivDanmu;
    this.llTitle = llTitle;
    this.lotteryLayout = lotteryLayout;
    this.lotteryWebview = lotteryWebview;
    this.progressBar = progressBar;
    this.rlyBottom = rlyBottom;
    this.rlyBuy = rlyBuy;
    this.rlyController = rlyController;
    this.rlyCounter = rlyCounter;
    this.rlyMarquee = rlyMarquee;
    this.rlyRoot = rlyRoot;
    this.rlyTitle = rlyTitle;
    this.rlyTransaction = rlyTransaction;
    this.rlyVideo = rlyVideo;
    this.tvBroadcast = tvBroadcast;
    this.tvCounter = tvCounter;
    this.tvCounterTip = tvCounterTip;
    this.tvTitle = tvTitle;
    this.tvTransaction = tvTransaction;
    this.tvTransactionTip = tvTransactionTip;
    this.tvTvTransactionAdd = tvTvTransactionAdd;
    this.videoView = videoView;
    this.viewPlaceHolder = viewPlaceHolder;
    this.viewSplitLine = viewSplitLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as the rlyRoot field.
    return rootView;
  }

  @NonNull
  public static ActivityFengtuanLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFengtuanLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, so the inflater returns the layout's own root rather
    // than parent, which bind needs. parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_fengtuan_landscape, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFengtuanLandscapeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the first view not found. For
    // example, if iv_back is missing, the three lookups before it succeed, id becomes iv_back, and
    // every later lookup is skipped.
    missingId: {
      id = R.id.anchor_danmaku_view;
      DanmakuView anchorDanmakuView = ViewBindings.findChildViewById(rootView, id);
      if (anchorDanmakuView == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.horizontal_marqueeview;
      HorizontalMarqueeView horizontalMarqueeview = ViewBindings.findChildViewById(rootView, id);
      if (horizontalMarqueeview == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_broadcast;
      ImageView ivBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (ivBroadcast == null) {
        break missingId;
      }

      id = R.id.iv_danmu;
      ImageView ivDanmu = ViewBindings.findChildViewById(rootView, id);
      if (ivDanmu == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lottery_layout;
      RelativeLayout lotteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (lotteryLayout == null) {
        break missingId;
      }

      id = R.id.lottery_webview;
      BaseWebView lotteryWebview = ViewBindings.findChildViewById(rootView, id);
      if (lotteryWebview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rly_bottom;
      RelativeLayout rlyBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlyBottom == null) {
        break missingId;
      }

      id = R.id.rly_buy;
      RelativeLayout rlyBuy = ViewBindings.findChildViewById(rootView, id);
      if (rlyBuy == null) {
        break missingId;
      }

      id = R.id.rly_controller;
      RelativeLayout rlyController = ViewBindings.findChildViewById(rootView, id);
      if (rlyController == null) {
        break missingId;
      }

      id = R.id.rly_counter;
      RelativeLayout rlyCounter = ViewBindings.findChildViewById(rootView, id);
      if (rlyCounter == null) {
        break missingId;
      }

      id = R.id.rly_marquee;
      RelativeLayout rlyMarquee = ViewBindings.findChildViewById(rootView, id);
      if (rlyMarquee == null) {
        break missingId;
      }

      // Not a lookup. findChildViewById searches below the root and never matches the root itself,
      // so the root is cast directly. id stays at rly_marquee here, which does no harm because
      // this step never breaks. A root that is not a RelativeLayout throws ClassCastException at
      // this point, after the fifteen lookups above have passed, so a missing view among those is
      // reported first.
      RelativeLayout rlyRoot = (RelativeLayout) rootView;

      id = R.id.rly_title;
      RelativeLayout rlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlyTitle == null) {
        break missingId;
      }

      id = R.id.rly_transaction;
      RelativeLayout rlyTransaction = ViewBindings.findChildViewById(rootView, id);
      if (rlyTransaction == null) {
        break missingId;
      }

      id = R.id.rly_video;
      RelativeLayout rlyVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlyVideo == null) {
        break missingId;
      }

      id = R.id.tv_broadcast;
      TextView tvBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadcast == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_counter_tip;
      TextView tvCounterTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transaction;
      TextView tvTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvTransaction == null) {
        break missingId;
      }

      id = R.id.tv_transaction_tip;
      TextView tvTransactionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTip == null) {
        break missingId;
      }

      id = R.id.tv_tv_transaction_add;
      TextView tvTvTransactionAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvTvTransactionAdd == null) {
        break missingId;
      }

      // video_view is checked after all the text views, following the alphabetical order of the
      // ids.
      id = R.id.video_view;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_place_holder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      id = R.id.view_split_line;
      View viewSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitLine == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; this cannot fail, because the earlier cast
      // into rlyRoot already succeeded on the same object.
      return new ActivityFengtuanLandscapeBinding((RelativeLayout) rootView, anchorDanmakuView,
          closeIcon, horizontalMarqueeview, ivBack, ivBroadcast, ivDanmu, llTitle, lotteryLayout,
          lotteryWebview, progressBar, rlyBottom, rlyBuy, rlyController, rlyCounter, rlyMarquee,
          rlyRoot, rlyTitle, rlyTransaction, rlyVideo, tvBroadcast, tvCounter, tvCounterTip,
          tvTitle, tvTransaction, tvTransactionTip, tvTvTransactionAdd, videoView, viewPlaceHolder,
          viewSplitLine);
    }
    // getResourceName gives the full resource name of the id left by the break, so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
