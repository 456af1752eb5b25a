/*
 * Wraps one inflated copy of layout dialog_buy_car_subsidy_success so callers reach its eight
 * named child views through typed final fields instead of repeated lookups. Control enters through
 * an inflate overload, which inflates the layout and hands the root to bind, or directly through
 * bind when a view tree already exists. bind resolves each id in turn and only then calls the
 * private constructor, so every instance holds references captured once at creation. A missing
 * child makes bind throw instead of returning a partly filled object.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class DialogBuyCarSubsidySuccessBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * typed FrameLayout because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contactSales;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView dealerTips;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final ImageView subsidyBg;

  @NonNull
  public final ImageView subsidyClose;

  @NonNull
  public final LinearLayout subsidyInfo;

  @NonNull
  public final CustomDrawableSizeTextView success;

  private DialogBuyCarSubsidySuccessBinding(@NonNull FrameLayout rootView,
      @NonNull TextView contactSales, @NonNull ConstraintLayout contentContainer,
      @NonNull TextView dealerTips, @NonNull ImageView qrcode, @NonNull ImageView subsidyBg,
      @NonNull ImageView subsidyClose, @NonNull LinearLayout subsidyInfo,
      @NonNull CustomDrawableSizeTextView success) {
    this.rootView = rootView;
    this.contactSales = contactSales;
    this.contentContainer = contentContainer;
    this.dealerTips = dealerTips;
    this.qrcode = qrcode;
    this.subsidyBg = subsidyBg;
    this.subsidyClose = subsidyClose;
    this.subsidyInfo = subsidyInfo;
    this.success = success;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyCarSubsidySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached; the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyCarSubsidySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit it, but attachToRoot
    // is false, so inflate returns the layout root rather than parent and nothing is attached yet.
    // With attachToParent true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_buy_car_subsidy_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyCarSubsidySuccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.contact_sales;
      TextView contactSales = ViewBindings.findChildViewById(rootView, id);
      if (contactSales == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dealer_tips;
      TextView dealerTips = ViewBindings.findChildViewById(rootView, id);
      if (dealerTips == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.subsidy_bg;
      ImageView subsidyBg = ViewBindings.findChildViewById(rootView, id);
      if (subsidyBg == null) {
        break missingId;
      }

      id = R.id.subsidy_close;
      ImageView subsidyClose = ViewBindings.findChildViewById(rootView, id);
      if (subsidyClose == null) {
        break missingId;
      }

      id = R.id.subsidy_info;
      LinearLayout subsidyInfo = ViewBindings.findChildViewById(rootView, id);
      if (subsidyInfo == null) {
        break missingId;
      }

      id = R.id.success;
      CustomDrawableSizeTextView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new DialogBuyCarSubsidySuccessBinding((FrameLayout) rootView, contactSales,
          contentContainer, dealerTips, qrcode, subsidyBg, subsidyClose, subsidyInfo, success);
    }
    // Example: if contact_sales is found but content_container is not, id still holds
    // R.id.content_container, so the message ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
