/*
 * Binds the slider_captcha_dialog_layout layout, a ConstraintLayout holding an ImageView under
 * iv_close and a SliderCaptchaView under slider_captcha_view. inflate creates the tree and
 * forwards its root to bind. bind checks both ids in order and returns an immutable holder, or
 * throws naming the first absent id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.SliderCaptchaView;

public final class SliderCaptchaDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * bind requires the view under slider_captcha_view to be a SliderCaptchaView. Once constructed,
   * the field keeps pointing at that view.
   */
  @NonNull
  public final SliderCaptchaView sliderCaptchaView;

  private SliderCaptchaDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull SliderCaptchaView sliderCaptchaView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.sliderCaptchaView = sliderCaptchaView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderCaptchaDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderCaptchaDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. Attaching happens afterwards and needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.slider_captcha_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderCaptchaDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. If only slider_captcha_view is missing,
      // iv_close is found first, and the exception then names slider_captcha_view.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.slider_captcha_view;
      // The view under this id must be a SliderCaptchaView. Another class there fails at this
      // typed assignment, not through the missing-id path.
      SliderCaptchaView sliderCaptchaView = ViewBindings.findChildViewById(rootView, id);
      if (sliderCaptchaView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast requires the layout's top view to be a
      // ConstraintLayout.
      return new SliderCaptchaDialogLayoutBinding((ConstraintLayout) rootView, ivClose,
          sliderCaptchaView);
    }
    // The numeric id is turned into its resource name so the thrown message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
