/*
 * Binds a layout with a RelativeLayout root and 23 required children of several widget types,
 * among them a LottieAnimationView, a SeekBar and two ProgressBars, exposing each as a public
 * final field. Callers get an instance from either inflate overload or from bind on a tree they
 * already hold. Every path ends in bind, which resolves the children one by one and either builds
 * the binding or throws for the first missing id. The fields are set once, so a binding stays tied
 * to one view tree.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A view binding class for layout {@code video_controller_layout.xml}
 */
public final class VideoControllerLayoutBinding implements ViewBinding {
  /**
   * Root view instance which is returned on calling {@code VideoControllerLayoutBinding.getRoot()}.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field instance of {@code back} view.
   */
  @NonNull
  public final ImageView back;

  /**
   * Field instance of {@code brightness} view.
   */
  @NonNull
  public final LinearLayout brightness;

  /**
   * Field instance of {@code button1} view.
   */
  @NonNull
  public final LottieAnimationView button1;

  /**
   * Field instance of {@code control_layout} view.
   */
  @NonNull
  public final RelativeLayout controlLayout;

  /**
   * Field instance of {@code finish_play} view.
   */
  @NonNull
  public final LinearLayout finishPlay;

  /**
   * Field instance of {@code full_play} view.
   */
  @NonNull
  public final ImageView fullPlay;

  /**
   * Field instance of {@code image1} view.
   */
  @NonNull
  public final ImageView image1;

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
   * Field instance of {@code progress_bar} view.
   */
  @NonNull
  public final SeekBar progressBar;

  /**
   * Field instance of {@code progress_bar_3} view.
   */
  @NonNull
  public final ProgressBar progressBar3;

  /**
   * Field instance of {@code progress_bar_4} view.
   */
  @NonNull
  public final ProgressBar progressBar4;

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
   * Field instance of {@code share} view.
   */
  @NonNull
  public final TextView share;

  /**
   * Field instance of {@code still_play} view.
   */
  @NonNull
  public final TextView stillPlay;

  /**
   * Field instance of {@code text1} view.
   */
  @NonNull
  public final TextView text1;

  /**
   * Field instance of {@code text2} view.
   */
  @NonNull
  public final TextView text2;

  /**
   * Field instance of {@code text3} view.
   */
  @NonNull
  public final TextView text3;

  /**
   * Field instance of {@code text4} view.
   */
  @NonNull
  public final TextView text4;

  /**
   * Field instance of {@code text_5} view.
   */
  @NonNull
  public final TextView text5;

  /**
   * Field instance of {@code title} view.
   */
  @NonNull
  public final TextView title;

  /**
   * Field instance of {@code volume} view.
   */
  @NonNull
  public final LinearLayout volume;

  /**
   * Private and reached only from bind after all 23 lookups returned non-null views, which is what
   * backs the NonNull fields.
   */
  private VideoControllerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout brightness, @NonNull LottieAnimationView button1,
      @NonNull RelativeLayout controlLayout, @NonNull LinearLayout finishPlay,
      @NonNull ImageView fullPlay, @NonNull ImageView image1, @NonNull LinearLayout noNetwork,
      @NonNull LinearLayout noWifi, @NonNull SeekBar progressBar, @NonNull ProgressBar progressBar3,
      @NonNull ProgressBar progressBar4, @NonNull TextView replay, @NonNull TextView retry,
      @NonNull TextView share, @NonNull TextView stillPlay, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5, @NonNull TextView title, @NonNull LinearLayout volume) {
    this.rootView = rootView;
    this.back = back;
    this.brightness = brightness;
    this.button1 = button1;
    this.controlLayout = controlLayout;
    this.finishPlay = finishPlay;
    this.fullPlay = fullPlay;
    this.image1 = image1;
    this.noNetwork = noNetwork;
    this.noWifi = noWifi;
    this.progressBar = progressBar;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.replay = replay;
    this.retry = retry;
    this.share = share;
    this.stillPlay = stillPlay;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.title = title;
    this.volume = volume;
  }

  /**
   * Returns the view the binding was created from; after the three-argument inflate with
   * attachToParent true, it is already a child of parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoControllerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes are not turned into LayoutParams until
    // the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false on purpose: parent only decides the LayoutParams type,
    // and the attach happens on the next lines. Passing true here would make inflate return parent
    // instead of the new root, and bind would then search the wrong view. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.video_controller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoControllerLayoutBinding bind(@NonNull View rootView) {

    // id stays unassigned until a lookup fails. Its use after the block is legal because the only
    // exit from the block other than return is a break that follows an assignment.
    int id;
    missingId: {
      // Lookups run in field order and search every depth below rootView, not only direct
      // children; the first null ends the search. Because findChildViewById is generic, a matching
      // id on a view of another class fails here with ClassCastException rather than with the
      // missing-view error.
      ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        id = R.id.back;
        break missingId;
      }

      LinearLayout brightness = ViewBindings.findChildViewById(rootView, R.id.brightness);
      if (brightness == null) {
        id = R.id.brightness;
        break missingId;
      }

      // The view with id button1 must be a LottieAnimationView or a subclass; any other widget
      // with this id passes the null check but fails the cast.
      LottieAnimationView button1 = ViewBindings.findChildViewById(rootView, R.id.button1);
      if (button1 == null) {
        id = R.id.button1;
        break missingId;
      }

      RelativeLayout controlLayout = ViewBindings.findChildViewById(rootView, R.id.control_layout);
      if (controlLayout == null) {
        id = R.id.control_layout;
        break missingId;
      }

      LinearLayout finishPlay = ViewBindings.findChildViewById(rootView, R.id.finish_play);
      if (finishPlay == null) {
        id = R.id.finish_play;
        break missingId;
      }

      ImageView fullPlay = ViewBindings.findChildViewById(rootView, R.id.full_play);
      if (fullPlay == null) {
        id = R.id.full_play;
        break missingId;
      }

      ImageView image1 = ViewBindings.findChildViewById(rootView, R.id.image1);
      if (image1 == null) {
        id = R.id.image1;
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

      // progress_bar must be a SeekBar, while progress_bar_3 and progress_bar_4 only need to be
      // ProgressBars. Swapping widget types between these ids in the layout breaks the cast.
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }

      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, R.id.progress_bar_3);
      if (progressBar3 == null) {
        id = R.id.progress_bar_3;
        break missingId;
      }

      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, R.id.progress_bar_4);
      if (progressBar4 == null) {
        id = R.id.progress_bar_4;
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

      TextView share = ViewBindings.findChildViewById(rootView, R.id.share);
      if (share == null) {
        id = R.id.share;
        break missingId;
      }

      TextView stillPlay = ViewBindings.findChildViewById(rootView, R.id.still_play);
      if (stillPlay == null) {
        id = R.id.still_play;
        break missingId;
      }

      TextView text1 = ViewBindings.findChildViewById(rootView, R.id.text1);
      if (text1 == null) {
        id = R.id.text1;
        break missingId;
      }

      TextView text2 = ViewBindings.findChildViewById(rootView, R.id.text2);
      if (text2 == null) {
        id = R.id.text2;
        break missingId;
      }

      TextView text3 = ViewBindings.findChildViewById(rootView, R.id.text3);
      if (text3 == null) {
        id = R.id.text3;
        break missingId;
      }

      TextView text4 = ViewBindings.findChildViewById(rootView, R.id.text4);
      if (text4 == null) {
        id = R.id.text4;
        break missingId;
      }

      // The resource id is text_5 while the field is text5, so renaming the id in the layout
      // removes R.id.text_5 and this lookup must change with it.
      TextView text5 = ViewBindings.findChildViewById(rootView, R.id.text_5);
      if (text5 == null) {
        id = R.id.text_5;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      LinearLayout volume = ViewBindings.findChildViewById(rootView, R.id.volume);
      if (volume == null) {
        id = R.id.volume;
        break missingId;
      }

      // All 23 views were found when this runs; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new VideoControllerLayoutBinding((RelativeLayout) rootView, back, brightness, button1,
          controlLayout, finishPlay, fullPlay, image1, noNetwork, noWifi, progressBar,
          progressBar3, progressBar4, replay, retry, share, stillPlay, text1, text2, text3, text4,
          text5, title, volume);
    }
    // Example: a tree lacking no_wifi passes the first eight lookups, sets id to R.id.no_wifi on
    // the ninth, and skips the other fourteen. So only no_wifi is named here, even if later views
    // are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
