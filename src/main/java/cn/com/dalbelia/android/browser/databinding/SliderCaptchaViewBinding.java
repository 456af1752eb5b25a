/*
 * Wraps an inflated slider_captcha_view layout and exposes its eight required child views as final
 * fields, so callers read them directly instead of searching. Each inflate overload ends in bind,
 * which looks up every child by ID and only then calls the private constructor, so an instance
 * always holds all eight views. If any child is missing, bind throws instead of returning a partly
 * filled binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.LoadingView;

/**
 * A view binding class for the layout slider_captcha_view.xml.
 *
 * Includes automatic non-null assertions for Views, and removes the need to call findViewById
 * for each Viewduring initialization. Use this instead of findViewById where possible.
 */
public final class SliderCaptchaViewBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts the inflated root to ConstraintLayout,
   * but only after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A non-constant identifier intended for data binding.
   */
  @NonNull
  public final ImageView bigImage;

  /**
   * A non-constant identifier intended for data binding.
   */
  @NonNull
  public final LinearLayout fleshButton;

  /**
   * A non-constant identifier intended for data binding.
   */
  @NonNull
  public final LoadingView loading;

  /**
   * A non-constant identifier intended for data binding.
   */
  @NonNull
  public final LinearLayout sliderBg;

  /**
   * A non-constant identifier intended for data binding.
   */
  @NonNull
  public final Button sliderBtn;

  /**
   * A non-constant identifier intended for data binding.
   */
  @NonNull
  public final TextView sliderDone;

  /**
   * A non-constant identifier intended for data binding.
   */
  @NonNull
  public final TextView sliderText;

  /**
   * A non-constant identifier intended for data binding.
   */
  @NonNull
  public final ImageView smallImage;

  /**
   * Private, so bind is the only way to create an instance, and it passes views only after each
   * lookup returned non-null.
   */
  private SliderCaptchaViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bigImage,
      @NonNull LinearLayout fleshButton, @NonNull LoadingView loading,
      @NonNull LinearLayout sliderBg, @NonNull Button sliderBtn, @NonNull TextView sliderDone,
      @NonNull TextView sliderText, @NonNull ImageView smallImage) {
    this.rootView = rootView;
    this.bigImage = bigImage;
    this.fleshButton = fleshButton;
    this.loading = loading;
    this.sliderBg = sliderBg;
    this.sliderBtn = sliderBtn;
    this.sliderDone = sliderDone;
    this.sliderText = sliderText;
    this.smallImage = smallImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderCaptchaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderCaptchaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while inflate still returns the layout's own root rather than parent, which is what
    // bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.slider_captcha_view, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderCaptchaViewBinding bind(@NonNull View rootView) {
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing child in the order big_image, flesh_button, loading and so on; if loading is absent,
    // the message names loading even when later children are also missing.
    int id;
    missingId: {
      id = R.id.big_image;
      // The lookup is generic, so the found view is cast to the local's type on assignment; a view
      // with this ID but of another class raises ClassCastException, not the missing-ID exception.
      ImageView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.flesh_button;
      LinearLayout fleshButton = ViewBindings.findChildViewById(rootView, id);
      if (fleshButton == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.slider_bg;
      LinearLayout sliderBg = ViewBindings.findChildViewById(rootView, id);
      if (sliderBg == null) {
        break missingId;
      }

      id = R.id.slider_btn;
      Button sliderBtn = ViewBindings.findChildViewById(rootView, id);
      if (sliderBtn == null) {
        break missingId;
      }

      id = R.id.slider_done;
      TextView sliderDone = ViewBindings.findChildViewById(rootView, id);
      if (sliderDone == null) {
        break missingId;
      }

      id = R.id.slider_text;
      TextView sliderText = ViewBindings.findChildViewById(rootView, id);
      if (sliderText == null) {
        break missingId;
      }

      id = R.id.small_image;
      ImageView smallImage = ViewBindings.findChildViewById(rootView, id);
      if (smallImage == null) {
        break missingId;
      }

      return new SliderCaptchaViewBinding((ConstraintLayout) rootView, bigImage, fleshButton,
          loading, sliderBg, sliderBtn, sliderDone, sliderText, smallImage);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
