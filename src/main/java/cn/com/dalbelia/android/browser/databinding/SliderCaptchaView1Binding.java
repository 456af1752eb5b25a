/*
 * Holds typed references to the eight child views of the slider_captcha_view1 layout and to its
 * ConstraintLayout root. inflate creates the tree and hands its root to bind. bind searches for
 * each required id in field order and stops at the first that is not found. On success it returns
 * one immutable binding; on failure it throws a NullPointerException naming that id. The binding
 * keeps no other state, and its fields never change after construction.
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

public final class SliderCaptchaView1Binding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the inflated root to ConstraintLayout, so the layout must
   * start with one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bigImage;

  @NonNull
  public final ImageView fleshButton;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final LinearLayout sliderBg;

  @NonNull
  public final Button sliderBtn;

  @NonNull
  public final TextView sliderDone;

  @NonNull
  public final TextView sliderText;

  @NonNull
  public final ImageView smallImage;

  /**
   * Private, so instances are created only by bind after every lookup has succeeded. Each argument
   * is therefore non-null by the time it is stored.
   */
  private SliderCaptchaView1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView bigImage,
      @NonNull ImageView fleshButton, @NonNull LoadingView loading, @NonNull LinearLayout sliderBg,
      @NonNull Button sliderBtn, @NonNull TextView sliderDone, @NonNull TextView sliderText,
      @NonNull ImageView smallImage) {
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
    // Returns the same root that bind received, typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static SliderCaptchaView1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderCaptchaView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root rather than the parent. The
    // addView call below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.slider_captcha_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderCaptchaView1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups follow field order. For example, if only small_image is missing, seven
      // searches succeed and the message names small_image; if big_image is missing, nothing else
      // is searched.
      id = R.id.big_image;
      ImageView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.flesh_button;
      ImageView fleshButton = ViewBindings.findChildViewById(rootView, id);
      if (fleshButton == null) {
        break missingId;
      }

      id = R.id.loading;
      // The view under this id must be a LoadingView. Another class there fails at assignment with
      // ClassCastException rather than being reported as missing.
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.slider_bg;
      // slider_bg must be a LinearLayout and slider_btn a Button. Changing either view's type in
      // the layout breaks at these typed assignments.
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
      // sliderDone and sliderText are both TextViews found under separate ids, so they remain two
      // distinct views even though they share a type.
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

      // Reached only when all eight lookups returned non-null. The root cast requires a
      // ConstraintLayout at the top of the layout.
      return new SliderCaptchaView1Binding((ConstraintLayout) rootView, bigImage, fleshButton,
          loading, sliderBg, sliderBtn, sliderDone, sliderText, smallImage);
    }
    // Converts the id of the first failed lookup into its resource name so the exception
    // identifies that view; any later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
