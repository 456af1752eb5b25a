/*
 * Binds a layout with a RelativeLayout root and 21 required children, including a
 * FitScaleImageView, a LottieAnimationView and a RelativeLayout found below the root. Both inflate
 * overloads produce the tree and delegate to bind. bind checks each id in a fixed order and either
 * returns a binding with every field filled or throws for the first id it cannot find. Because
 * bind takes any View, callers that inflate or reuse the tree themselves can bind to it without
 * inflating again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.information.ui.FitScaleImageView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A view binding class for layout {@code video_item.xml}
 */
public final class VideoItemBinding implements ViewBinding {
  /**
   * Root view instance which is returned on calling {@code VideoItemBinding.getRoot()}.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field instance of {@code alpha_background} view.
   */
  @NonNull
  public final View alphaBackground;

  /**
   * Field instance of {@code cmt} view.
   */
  @NonNull
  public final TextView cmt;

  /**
   * Field instance of {@code finish_play} view.
   */
  @NonNull
  public final LinearLayout finishPlay;

  /**
   * Field instance of {@code image} view.
   */
  @NonNull
  public final FitScaleImageView image;

  /**
   * Field instance of {@code iv_play} view.
   */
  @NonNull
  public final ImageView ivPlay;

  /**
   * Field instance of {@code layout0} view.
   */
  @NonNull
  public final LinearLayout layout0;

  /**
   * Field instance of {@code like} view.
   */
  @NonNull
  public final TextView like;

  /**
   * Field instance of {@code loading} view.
   */
  @NonNull
  public final LottieAnimationView loading;

  /**
   * Field instance of {@code message0} view.
   */
  @NonNull
  public final TextView message0;

  /**
   * Field instance of {@code message1} view.
   */
  @NonNull
  public final ImageView message1;

  /**
   * Field instance of {@code message2} view.
   */
  @NonNull
  public final TextView message2;

  /**
   * Field instance of {@code message3} view.
   */
  @NonNull
  public final TextView message3;

  /**
   * Field instance of {@code more} view.
   */
  @NonNull
  public final ImageView more;

  /**
   * Field instance of {@code no_network} view.
   */
  @NonNull
  public final LinearLayout noNetwork;

  /**
   * Field instance of {@code no_wifi} view.
   */
  @NonNull
  public final LinearLayout noWifi;

  /**
   * Field instance of {@code replay} view.
   */
  @NonNull
  public final TextView replay;

  /**
   * Field instance of {@code retry} view.
   */
  @NonNull
  public final TextView retry;

  /**
   * Field instance of {@code still_play} view.
   */
  @NonNull
  public final TextView stillPlay;

  /**
   * Field instance of {@code time} view.
   */
  @NonNull
  public final TextView time;

  /**
   * Field instance of {@code title} view.
   */
  @NonNull
  public final TextView title;

  /**
   * Field instance of {@code video_layout} view.
   */
  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Only bind calls this, and only once every lookup has succeeded, which is what backs the
   * NonNull annotations on the fields.
   */
  private VideoItemBinding(@NonNull RelativeLayout rootView, @NonNull View alphaBackground,
      @NonNull TextView cmt, @NonNull LinearLayout finishPlay, @NonNull FitScaleImageView image,
      @NonNull ImageView ivPlay, @NonNull LinearLayout layout0, @NonNull TextView like,
      @NonNull LottieAnimationView loading, @NonNull TextView message0, @NonNull ImageView message1,
      @NonNull TextView message2, @NonNull TextView message3, @NonNull ImageView more,
      @NonNull LinearLayout noNetwork, @NonNull LinearLayout noWifi, @NonNull TextView replay,
      @NonNull TextView retry, @NonNull TextView stillPlay, @NonNull TextView time,
      @NonNull TextView title, @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.alphaBackground = alphaBackground;
    this.cmt = cmt;
    this.finishPlay = finishPlay;
    this.image = image;
    this.ivPlay = ivPlay;
    this.layout0 = layout0;
    this.like = like;
    this.loading = loading;
    this.message0 = message0;
    this.message1 = message1;
    this.message2 = message2;
    this.message3 = message3;
    this.more = more;
    this.noNetwork = noNetwork;
    this.noWifi = noWifi;
    this.replay = replay;
    this.retry = retry;
    this.stillPlay = stillPlay;
    this.time = time;
    this.title = title;
    this.videoLayout = videoLayout;
  }

  /**
   * The root is the inflated or supplied view itself rather than a lookup result, so it needs no
   * null check.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams here; a later addView without params falls
    // back to the target container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that inflate returns the new root rather than parent;
    // parent still decides the LayoutParams type. Attaching is done explicitly below, and a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {

    // Each failed lookup assigns id and breaks out of the labeled block, while success returns
    // from inside it. So the lines after the block run only on a miss, and id is always set there.
    int id;
    missingId: {
      // alpha_background is taken as a plain View, so any widget class with this id passes; only
      // an absent id stops binding.
      View alphaBackground = ViewBindings.findChildViewById(rootView, R.id.alpha_background);
      if (alphaBackground == null) {
        id = R.id.alpha_background;
        break missingId;
      }

      TextView cmt = ViewBindings.findChildViewById(rootView, R.id.cmt);
      if (cmt == null) {
        id = R.id.cmt;
        break missingId;
      }

      LinearLayout finishPlay = ViewBindings.findChildViewById(rootView, R.id.finish_play);
      if (finishPlay == null) {
        id = R.id.finish_play;
        break missingId;
      }

      // image must be a FitScaleImageView or subclass; a stock ImageView with this id passes the
      // null check only to fail the generic cast with ClassCastException.
      FitScaleImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      ImageView ivPlay = ViewBindings.findChildViewById(rootView, R.id.iv_play);
      if (ivPlay == null) {
        id = R.id.iv_play;
        break missingId;
      }

      LinearLayout layout0 = ViewBindings.findChildViewById(rootView, R.id.layout0);
      if (layout0 == null) {
        id = R.id.layout0;
        break missingId;
      }

      TextView like = ViewBindings.findChildViewById(rootView, R.id.like);
      if (like == null) {
        id = R.id.like;
        break missingId;
      }

      // Example: if loading is absent, the seven earlier lookups succeed, id becomes R.id.loading,
      // and the thirteen later ones never run.
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, R.id.loading);
      if (loading == null) {
        id = R.id.loading;
        break missingId;
      }

      TextView message0 = ViewBindings.findChildViewById(rootView, R.id.message0);
      if (message0 == null) {
        id = R.id.message0;
        break missingId;
      }

      // message1 must be an ImageView while message0, message2 and message3 must be TextViews; the
      // layout has to keep those types per id.
      ImageView message1 = ViewBindings.findChildViewById(rootView, R.id.message1);
      if (message1 == null) {
        id = R.id.message1;
        break missingId;
      }

      TextView message2 = ViewBindings.findChildViewById(rootView, R.id.message2);
      if (message2 == null) {
        id = R.id.message2;
        break missingId;
      }

      TextView message3 = ViewBindings.findChildViewById(rootView, R.id.message3);
      if (message3 == null) {
        id = R.id.message3;
        break missingId;
      }

      ImageView more = ViewBindings.findChildViewById(rootView, R.id.more);
      if (more == null) {
        id = R.id.more;
        break missingId;
      }

      LinearLayout noNetwork = ViewBindings.findChildViewById(rootView, R.id.no_network);
      if (noNetwork == null) {
        id = R.id.no_network;
        break missingId;
      }

      LinearLayout noWifi = ViewBindings.findChildViewById(rootView, R.id.no_wifi);
      if (noWifi == null) {
        id = R.id.no_wifi;
        break missingId;
      }

      TextView replay = ViewBindings.findChildViewById(rootView, R.id.replay);
      if (replay == null) {
        id = R.id.replay;
        break missingId;
      }

      TextView retry = ViewBindings.findChildViewById(rootView, R.id.retry);
      if (retry == null) {
        id = R.id.retry;
        break missingId;
      }

      TextView stillPlay = ViewBindings.findChildViewById(rootView, R.id.still_play);
      if (stillPlay == null) {
        id = R.id.still_play;
        break missingId;
      }

      // time, title and like are checked only for presence and class; their text is left
      // untouched.
      TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
      if (time == null) {
        id = R.id.time;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, R.id.video_layout);
      if (videoLayout == null) {
        id = R.id.video_layout;
        break missingId;
      }

      // All 21 views were found when control gets here. The root cast throws ClassCastException
      // for a root that is not a RelativeLayout, so bind only accepts trees whose root type
      // matches.
      return new VideoItemBinding((RelativeLayout) rootView, alphaBackground, cmt, finishPlay,
          image, ivPlay, layout0, like, loading, message0, message1, message2, message3, more,
          noNetwork, noWifi, replay, retry, stillPlay, time, title, videoLayout);
    }
    // Only the break path arrives here. getResourceName turns the int id into a readable
    // package-qualified name for the message, for example one ending in id/loading in the case
    // above. It throws Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
