/*
 * Binds the app_upgrade_popup layout, a ConstraintLayout root holding one LinearLayout and two
 * TextViews, to final fields. inflate creates the tree and always routes it through bind, so both
 * entry points apply the same ID checks. Instances cannot change once built, and the fields point
 * at views owned by the inflated hierarchy.
 */
package cn.com.fentara.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.browser.R;

public final class AppUpgradePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appUpgradePopupMain;

  @NonNull
  public final TextView betaCancelButton;

  @NonNull
  public final TextView betaConfirmButton;

  private AppUpgradePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appUpgradePopupMain, @NonNull TextView betaCancelButton,
      @NonNull TextView betaConfirmButton) {
    this.rootView = rootView;
    this.appUpgradePopupMain = appUpgradePopupMain;
    this.betaCancelButton = betaCancelButton;
    this.betaConfirmButton = betaConfirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpgradePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is carried out by calling addView after inflation rather than by the inflater,
   * so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static AppUpgradePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_upgrade_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpgradePopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups follow field order; if beta_cancel_button is missing, the break leaves id at
      // R.id.beta_cancel_button and beta_confirm_button is never checked.
      id = R.id.app_upgrade_popup_main;
      LinearLayout appUpgradePopupMain = ViewBindings.findChildViewById(rootView, id);
      if (appUpgradePopupMain == null) {
        break missingId;
      }

      id = R.id.beta_cancel_button;
      TextView betaCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (betaCancelButton == null) {
        break missingId;
      }

      id = R.id.beta_confirm_button;
      TextView betaConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (betaConfirmButton == null) {
        break missingId;
      }

      // Because of this cast, bind on a tree whose root is not a ConstraintLayout throws a
      // ClassCastException, but only after all three children were found.
      return new AppUpgradePopupBinding((ConstraintLayout) rootView, appUpgradePopupMain,
          betaCancelButton, betaConfirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
