/*
 * Holds typed references to the views of the item_home_recommend_ad_video_style layout, whose root
 * is a RelativeLayout. Callers get an instance through inflate, which builds the view tree from
 * that layout and passes the root to bind, or they call bind directly on a tree inflated
 * elsewhere. bind looks up each required child by ID in a fixed order. It then either passes all
 * of them to the private constructor or throws with the first ID it could not find. Once built,
 * the instance only stores these references and keeps no other state.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.ad.widget.AdCancel;
import cn.com.fentara.android.browser.module.information.ui.FitScaleImageView;
import cn.com.fentara.android.browser.module.library.serial.ui.AD4DealerLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class ItemHomeRecommendAdVideoStyleBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and item refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View alphaBackground;

  @NonNull
  public final LinearLayout finishPlay;

  @NonNull
  public final FitScaleImageView image;

  /**
   * Not a child lookup: bind assigns the root view itself here, so item and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final LinearLayout noNetwork;

  @NonNull
  public final LinearLayout noWifi;

  @NonNull
  public final AD4DealerLayout recommendAdLayout1;

  @NonNull
  public final TextView replay;

  @NonNull
  public final TextView retry;

  @NonNull
  public final TextView stillPlay;

  @NonNull
  public final TextView time;

  @NonNull
  public final AdCancel tvAd;

  @NonNull
  public final TextView tvAdContent;

  @NonNull
  public final AppCompatTextView tvAdTip;

  @NonNull
  public final TextView tvGoDetail;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null; the constructor just stores them.
   */
  private ItemHomeRecommendAdVideoStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull View alphaBackground, @NonNull LinearLayout finishPlay,
      @NonNull FitScaleImageView image, @NonNull RelativeLayout item, @NonNull ImageView ivPlay,
      @NonNull LottieAnimationView loading, @NonNull LinearLayout noNetwork,
      @NonNull LinearLayout noWifi, @NonNull AD4DealerLayout recommendAdLayout1,
      @NonNull TextView replay, @NonNull TextView retry, @NonNull TextView stillPlay,
      @NonNull TextView time, @NonNull AdCancel tvAd, @NonNull TextView tvAdContent,
      @NonNull AppCompatTextView tvAdTip, @NonNull TextView tvGoDetail, @NonNull TextView tvTitle,
      @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.alphaBackground = alphaBackground;
    this.finishPlay = finishPlay;
    this.image = image;
    this.item = item;
    this.ivPlay = ivPlay;
    this.loading = loading;
    this.noNetwork = noNetwork;
    this.noWifi = noWifi;
    this.recommendAdLayout1 = recommendAdLayout1;
    this.replay = replay;
    this.retry = retry;
    this.stillPlay = stillPlay;
    this.time = time;
    this.tvAd = tvAd;
    this.tvAdContent = tvAdContent;
    this.tvAdTip = tvAdTip;
    this.tvGoDetail = tvGoDetail;
    this.tvTitle = tvTitle;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendAdVideoStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes in the XML, so the
    // caller must set layout params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendAdVideoStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets matching layout params, and always with attach false:
    // with true, inflate would return parent instead of the new root, and bind would search the
    // wrong tree.
    View root = inflater.inflate(R.layout.item_home_recommend_ad_video_style, parent, false);
    // Attaching is done here by hand; attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendAdVideoStyleBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Each lookup below breaks out of this block on the first null and skips the return; the
    // remaining IDs are not checked, so only one missing view is reported per call.
    missingId: {
      id = R.id.alpha_background;
      // findChildViewById returns the inferred type; a view with this ID but of another class
      // fails with ClassCastException here, not with the missing-view error.
      View alphaBackground = ViewBindings.findChildViewById(rootView, id);
      if (alphaBackground == null) {
        break missingId;
      }

      id = R.id.finish_play;
      LinearLayout finishPlay = ViewBindings.findChildViewById(rootView, id);
      if (finishPlay == null) {
        break missingId;
      }

      id = R.id.image;
      FitScaleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast rather than searched for; if the layout's root is not a RelativeLayout,
      // this throws ClassCastException instead of the missing-view error.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.no_network;
      LinearLayout noNetwork = ViewBindings.findChildViewById(rootView, id);
      if (noNetwork == null) {
        break missingId;
      }

      id = R.id.no_wifi;
      LinearLayout noWifi = ViewBindings.findChildViewById(rootView, id);
      if (noWifi == null) {
        break missingId;
      }

      id = R.id.recommend_ad_layout1;
      AD4DealerLayout recommendAdLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (recommendAdLayout1 == null) {
        break missingId;
      }

      id = R.id.replay;
      TextView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.still_play;
      TextView stillPlay = ViewBindings.findChildViewById(rootView, id);
      if (stillPlay == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tvAd;
      AdCancel tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tvAdContent;
      TextView tvAdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAdContent == null) {
        break missingId;
      }

      id = R.id.tv_ad_tip;
      AppCompatTextView tvAdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTip == null) {
        break missingId;
      }

      id = R.id.tv_go_detail;
      TextView tvGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_layout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root is cast again for the rootView
      // field.
      return new ItemHomeRecommendAdVideoStyleBinding((RelativeLayout) rootView, alphaBackground,
          finishPlay, image, item, ivPlay, loading, noNetwork, noWifi, recommendAdLayout1, replay,
          retry, stillPlay, time, tvAd, tvAdContent, tvAdTip, tvGoDetail, tvTitle, videoLayout);
    }
    // getResourceName turns the int ID into its full name. For example, a missing no_wifi view
    // yields a name ending in "id/no_wifi", so the message shows which ID is absent from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
