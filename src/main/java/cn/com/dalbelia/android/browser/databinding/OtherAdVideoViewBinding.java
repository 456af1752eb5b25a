/*
 * Gives typed access to the fourteen child views of the video ad layout under a RelativeLayout
 * root. inflate creates the layout and passes it to bind, which resolves every child by id in a
 * fixed order and only then builds the binding. A missing child aborts the whole bind with a
 * NullPointerException naming its id, so a partly filled binding is never returned.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.information.ui.FitScaleImageView;

import com.airbnb.lottie.LottieAnimationView;

public final class OtherAdVideoViewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type; getRoot returns it with that
   * narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FitScaleImageView ivOtherAdImage;

  @NonNull
  public final ImageView ivOtherAdPlayBtn;

  @NonNull
  public final LinearLayout layoutOtherAdNoNetwork;

  @NonNull
  public final FrameLayout layoutOtherAdVideo;

  @NonNull
  public final LottieAnimationView otherAdLoading;

  @NonNull
  public final LinearLayout otherVideoAdFinishPlay;

  @NonNull
  public final TextView otherVideoAdReplay;

  @NonNull
  public final TextView tvOtherAdDesc;

  @NonNull
  public final TextView tvOtherAdDetailBtn;

  @NonNull
  public final FrameLayout tvOtherAdMessageType;

  @NonNull
  public final TextView tvOtherAdRetry;

  @NonNull
  public final TextView tvOtherAdTime;

  @NonNull
  public final TextView tvOtherAdTitle;

  /**
   * Declared as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewBgOtherAdAlpha;

  private OtherAdVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FitScaleImageView ivOtherAdImage, @NonNull ImageView ivOtherAdPlayBtn,
      @NonNull LinearLayout layoutOtherAdNoNetwork, @NonNull FrameLayout layoutOtherAdVideo,
      @NonNull LottieAnimationView otherAdLoading, @NonNull LinearLayout otherVideoAdFinishPlay,
      @NonNull TextView otherVideoAdReplay, @NonNull TextView tvOtherAdDesc,
      @NonNull TextView tvOtherAdDetailBtn, @NonNull FrameLayout tvOtherAdMessageType,
      @NonNull TextView tvOtherAdRetry, @NonNull TextView tvOtherAdTime,
      @NonNull TextView tvOtherAdTitle, @NonNull View viewBgOtherAdAlpha) {
    this.rootView = rootView;
    this.ivOtherAdImage = ivOtherAdImage;
    this.ivOtherAdPlayBtn = ivOtherAdPlayBtn;
    this.layoutOtherAdNoNetwork = layoutOtherAdNoNetwork;
    this.layoutOtherAdVideo = layoutOtherAdVideo;
    this.otherAdLoading = otherAdLoading;
    this.otherVideoAdFinishPlay = otherVideoAdFinishPlay;
    this.otherVideoAdReplay = otherVideoAdReplay;
    this.tvOtherAdDesc = tvOtherAdDesc;
    this.tvOtherAdDetailBtn = tvOtherAdDetailBtn;
    this.tvOtherAdMessageType = tvOtherAdMessageType;
    this.tvOtherAdRetry = tvOtherAdRetry;
    this.tvOtherAdTime = tvOtherAdTime;
    this.tvOtherAdTitle = tvOtherAdTitle;
    this.viewBgOtherAdAlpha = viewBgOtherAdAlpha;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root gets no layout params from a parent and stays
   * detached.
   */
  @NonNull
  public static OtherAdVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherAdVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than parent;
    // parent, when given, still supplies layout params, and the explicit addView below does the
    // attaching. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.other_ad_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherAdVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single error path. id is set before
    // each lookup, so after a break it holds the id that was not found: if the first five views
    // exist but other_video_ad_finish_play does not, the message names
    // R.id.other_video_ad_finish_play.
    missingId: {
      id = R.id.iv_other_ad_image;
      // findChildViewById returns the view cast to the declared type, so a view with the right id
      // but an incompatible class fails with ClassCastException rather than the missing-id error.
      FitScaleImageView ivOtherAdImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAdImage == null) {
        break missingId;
      }

      id = R.id.iv_other_ad_play_btn;
      ImageView ivOtherAdPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAdPlayBtn == null) {
        break missingId;
      }

      id = R.id.layout_other_ad_no_network;
      LinearLayout layoutOtherAdNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherAdNoNetwork == null) {
        break missingId;
      }

      id = R.id.layout_other_ad_video;
      FrameLayout layoutOtherAdVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherAdVideo == null) {
        break missingId;
      }

      id = R.id.other_ad_loading;
      LottieAnimationView otherAdLoading = ViewBindings.findChildViewById(rootView, id);
      if (otherAdLoading == null) {
        break missingId;
      }

      id = R.id.other_video_ad_finish_play;
      LinearLayout otherVideoAdFinishPlay = ViewBindings.findChildViewById(rootView, id);
      if (otherVideoAdFinishPlay == null) {
        break missingId;
      }

      id = R.id.other_video_ad_replay;
      TextView otherVideoAdReplay = ViewBindings.findChildViewById(rootView, id);
      if (otherVideoAdReplay == null) {
        break missingId;
      }

      id = R.id.tv_other_ad_desc;
      TextView tvOtherAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAdDesc == null) {
        break missingId;
      }

      id = R.id.tv_other_ad_detail_btn;
      TextView tvOtherAdDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAdDetailBtn == null) {
        break missingId;
      }

      id = R.id.tv_other_ad_message_type;
      FrameLayout tvOtherAdMessageType = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAdMessageType == null) {
        break missingId;
      }

      id = R.id.tv_other_ad_retry;
      TextView tvOtherAdRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAdRetry == null) {
        break missingId;
      }

      id = R.id.tv_other_ad_time;
      TextView tvOtherAdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAdTime == null) {
        break missingId;
      }

      id = R.id.tv_other_ad_title;
      TextView tvOtherAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAdTitle == null) {
        break missingId;
      }

      id = R.id.view_bg_other_ad_alpha;
      View viewBgOtherAdAlpha = ViewBindings.findChildViewById(rootView, id);
      if (viewBgOtherAdAlpha == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed, so a missing child is reported
      // before a root of the wrong type; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new OtherAdVideoViewBinding((RelativeLayout) rootView, ivOtherAdImage, ivOtherAdPlayBtn,
          layoutOtherAdNoNetwork, layoutOtherAdVideo, otherAdLoading, otherVideoAdFinishPlay,
          otherVideoAdReplay, tvOtherAdDesc, tvOtherAdDetailBtn, tvOtherAdMessageType, tvOtherAdRetry,
          tvOtherAdTime, tvOtherAdTitle, viewBgOtherAdAlpha);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; this
    // path runs only after a break, never after the successful return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
