/*
 * Binds the views of the dalbelia_app_upgrade_popup layout into one object of typed, non-null
 * fields. Callers either inflate the layout through one of the two inflate methods, which both end
 * in bind, or pass an already inflated view straight to bind. bind looks up each child by ID and
 * builds the instance only when all of them are found; otherwise it throws, so any instance a
 * caller holds has every field usable without null checks. The root is kept separately and exposed
 * through getRoot.
 */
package cn.com.fentara.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.browser.R;

/**
 * Binding for dalbelia_app_upgrade_popup: eleven child views plus a ConstraintLayout root, every one
 * required.
 */
public final class DalbeliaAppUpgradePopupBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the exact view handed to bind, cast to ConstraintLayout at the end
   * of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appUpgradePopupMain;

  @NonNull
  public final TextView betaCancel2Button;

  @NonNull
  public final TextView betaCancelButton;

  @NonNull
  public final TextView betaConfirmButton;

  @NonNull
  public final TextView betaTitle;

  @NonNull
  public final TextView betaUpgradeFeature;

  @NonNull
  public final TextView betaUpgradeInfo;

  @NonNull
  public final ProgressBar progressBarHealthy;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view under progress_bar_text must
   * be that class or a subclass, or the assignment in bind throws ClassCastException instead of
   * breaking to the missing-ID path.
   */
  @NonNull
  public final AppCompatTextView progressBarText;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final ImageView topIcon;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private DalbeliaAppUpgradePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appUpgradePopupMain, @NonNull TextView betaCancel2Button,
      @NonNull TextView betaCancelButton, @NonNull TextView betaConfirmButton,
      @NonNull TextView betaTitle, @NonNull TextView betaUpgradeFeature,
      @NonNull TextView betaUpgradeInfo, @NonNull ProgressBar progressBarHealthy,
      @NonNull AppCompatTextView progressBarText, @NonNull ImageView topBg,
      @NonNull ImageView topIcon) {
    this.rootView = rootView;
    this.appUpgradePopupMain = appUpgradePopupMain;
    this.betaCancel2Button = betaCancel2Button;
    this.betaCancelButton = betaCancelButton;
    this.betaConfirmButton = betaConfirmButton;
    this.betaTitle = betaTitle;
    this.betaUpgradeFeature = betaUpgradeFeature;
    this.betaUpgradeInfo = betaUpgradeInfo;
    this.progressBarHealthy = progressBarHealthy;
    this.progressBarText = progressBarText;
    this.topBg = topBg;
    this.topIcon = topIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_ attributes are not applied until
   * some container adds the view.
   */
  @NonNull
  public static DalbeliaAppUpgradePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DalbeliaAppUpgradePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true: the parent only
    // supplies layout params, and the view is added separately so that bind receives the inflated
    // root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.dalbelia_app_upgrade_popup, parent, false);
    // attachToParent true needs a non-null parent; with a null parent this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DalbeliaAppUpgradePopupBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and overwritten before every lookup, so after any
    // break it still holds the ID that was not found. Example: if beta_title is absent, the four
    // lookups before it succeed, id equals R.id.beta_title at the break, and the exception names
    // that resource.
    int id;
    // Labeled block: each failed lookup breaks straight out to the error path, and the block ends
    // in a return, so the code after it runs only on a missing view.
    missingId: {
      id = R.id.app_upgrade_popup_main;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself.
      LinearLayout appUpgradePopupMain = ViewBindings.findChildViewById(rootView, id);
      if (appUpgradePopupMain == null) {
        break missingId;
      }

      id = R.id.beta_cancel2_button;
      TextView betaCancel2Button = ViewBindings.findChildViewById(rootView, id);
      if (betaCancel2Button == null) {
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

      id = R.id.beta_title;
      TextView betaTitle = ViewBindings.findChildViewById(rootView, id);
      if (betaTitle == null) {
        break missingId;
      }

      id = R.id.beta_upgrade_feature;
      TextView betaUpgradeFeature = ViewBindings.findChildViewById(rootView, id);
      if (betaUpgradeFeature == null) {
        break missingId;
      }

      id = R.id.beta_upgrade_info;
      TextView betaUpgradeInfo = ViewBindings.findChildViewById(rootView, id);
      if (betaUpgradeInfo == null) {
        break missingId;
      }

      id = R.id.progress_bar_healthy;
      ProgressBar progressBarHealthy = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHealthy == null) {
        break missingId;
      }

      id = R.id.progress_bar_text;
      AppCompatTextView progressBarText = ViewBindings.findChildViewById(rootView, id);
      if (progressBarText == null) {
        break missingId;
      }

      id = R.id.topBg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.topIcon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast happens here, after the
      // lookups, so a missing child is reported before a wrong root type.
      return new DalbeliaAppUpgradePopupBinding((ConstraintLayout) rootView, appUpgradePopupMain,
          betaCancel2Button, betaCancelButton, betaConfirmButton, betaTitle, betaUpgradeFeature,
          betaUpgradeInfo, progressBarHealthy, progressBarText, topBg, topIcon);
    }
    // Turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
