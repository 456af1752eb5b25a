/*
 * Gives typed access to the popup layout from half_price_popup_view and its two image views.
 * inflate creates the tree and hands it to bind. bind casts the root to ConstraintLayout and looks
 * up the two images by id. Only the images can be missing. halfPricePopupLayout is taken from the
 * root itself, so it never fails the lookup.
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

public final class HalfPricePopupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout halfPricePopupLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  /**
   * rootView and halfPricePopupLayout receive the same object from bind, so getRoot() and the
   * public field are interchangeable.
   */
  private HalfPricePopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout halfPricePopupLayout, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.halfPricePopupLayout = halfPricePopupLayout;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HalfPricePopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HalfPricePopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the next line adds the root, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.half_price_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HalfPricePopupViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root view stands in for this field rather than being searched for. A root that is not
      // a ConstraintLayout fails here with ClassCastException, before any id is checked.
      ConstraintLayout halfPricePopupLayout = (ConstraintLayout) rootView;

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Reached only when iv_bg was found; if iv_close is then absent, id holds R.id.iv_close and
      // the message names it.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new HalfPricePopupViewBinding((ConstraintLayout) rootView, halfPricePopupLayout, ivBg,
          ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
