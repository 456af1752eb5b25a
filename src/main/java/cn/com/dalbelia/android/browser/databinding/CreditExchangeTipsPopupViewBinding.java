/*
 * Holds a RelativeLayout popup root, a close ImageView and a description TextView, resolved in
 * bind. The root is cast once and stored both privately for getRoot and in the public
 * activitySelectSharePlatform field, so both give the same object. The inflate overloads build the
 * tree, attach it only on request, and delegate to bind. Bind throws naming whichever required id
 * it finds missing first.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CreditExchangeTipsPopupViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout activitySelectSharePlatform;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView description;

  private CreditExchangeTipsPopupViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySelectSharePlatform, @NonNull ImageView closeButton,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.activitySelectSharePlatform = activitySelectSharePlatform;
    this.closeButton = closeButton;
    this.description = description;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditExchangeTipsPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditExchangeTipsPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the popup root, so bind casts and searches the right tree
    // even when a parent is supplied.
    View root = inflater.inflate(R.layout.credit_exchange_tips_popup_view, parent, false);
    // Dereferences parent, so attachToParent true must come with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditExchangeTipsPopupViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // The root's own id cannot be found by findChildViewById, so the root is cast directly. A
      // non-RelativeLayout root throws ClassCastException before any id is checked.
      RelativeLayout activitySelectSharePlatform = (RelativeLayout) rootView;

      // close_button is checked before description; if both are missing, the message names
      // close_button only.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new CreditExchangeTipsPopupViewBinding((RelativeLayout) rootView,
          activitySelectSharePlatform, closeButton, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
