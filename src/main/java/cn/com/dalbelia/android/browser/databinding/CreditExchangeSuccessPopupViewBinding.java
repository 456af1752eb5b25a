/*
 * Holds a RelativeLayout popup root plus a close ImageView and two TextViews, all resolved by id
 * in bind. The root is used twice: as the private rootView behind getRoot, and as the public
 * activitySelectSharePlatform field, so both return the same object. The inflate overloads create
 * the tree detached, optionally add it to a parent, and then call bind. Bind throws, naming the
 * first absent id below the root.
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

public final class CreditExchangeSuccessPopupViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Never looked up by id; bind fills it by casting the root.
   */
  @NonNull
  public final RelativeLayout activitySelectSharePlatform;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView openPush;

  private CreditExchangeSuccessPopupViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySelectSharePlatform, @NonNull ImageView closeButton,
      @NonNull TextView description, @NonNull TextView openPush) {
    this.rootView = rootView;
    this.activitySelectSharePlatform = activitySelectSharePlatform;
    this.closeButton = closeButton;
    this.description = description;
    this.openPush = openPush;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditExchangeSuccessPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditExchangeSuccessPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the popup root itself rather than the parent, which the
    // root cast in bind depends on.
    View root = inflater.inflate(R.layout.credit_exchange_success_popup_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditExchangeSuccessPopupViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // Taken by cast because findChildViewById searches only below the root and would not find
      // the root's own id. id is not set yet, and a root that is not a RelativeLayout fails here
      // with ClassCastException.
      RelativeLayout activitySelectSharePlatform = (RelativeLayout) rootView;

      // The lookups run close_button, description, open_push; if description and open_push are
      // both missing, description is the one reported.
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

      id = R.id.open_push;
      TextView openPush = ViewBindings.findChildViewById(rootView, id);
      if (openPush == null) {
        break missingId;
      }

      return new CreditExchangeSuccessPopupViewBinding((RelativeLayout) rootView,
          activitySelectSharePlatform, closeButton, description, openPush);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
