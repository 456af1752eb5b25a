/*
 * Binds the first subsidy-ticket layout to typed fields. Both inflate methods build the view tree
 * from view_buy_car_subsidy_ticket_1 and pass it to bind. bind looks up six required children
 * beneath the root and stops at the first one that is absent. When all six are found, the binding
 * holds the root and the children, and getRoot returns the root ConstraintLayout.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewBuyCarSubsidyTicket1Binding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it receives to ConstraintLayout, so a layout with a
   * different root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final TextView subsidyTicketInfo;

  @NonNull
  public final AppCompatTextView subsidyTicketName;

  @NonNull
  public final TextView subsidyTicketPrice;

  @NonNull
  public final ImageView subsidyTicketPriceMax;

  @NonNull
  public final ImageView subsidyTicketTips;

  private ViewBuyCarSubsidyTicket1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide, @NonNull TextView subsidyTicketInfo,
      @NonNull AppCompatTextView subsidyTicketName, @NonNull TextView subsidyTicketPrice,
      @NonNull ImageView subsidyTicketPriceMax, @NonNull ImageView subsidyTicketTips) {
    this.rootView = rootView;
    this.guide = guide;
    this.subsidyTicketInfo = subsidyTicketInfo;
    this.subsidyTicketName = subsidyTicketName;
    this.subsidyTicketPrice = subsidyTicketPrice;
    this.subsidyTicketPriceMax = subsidyTicketPriceMax;
    this.subsidyTicketTips = subsidyTicketTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the inflated root gets no layout params from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ViewBuyCarSubsidyTicket1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBuyCarSubsidyTicket1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params of the
    // parent's type from the XML, while attaching is left to the flag below.
    View root = inflater.inflate(R.layout.view_buy_car_subsidy_ticket_1, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBuyCarSubsidyTicket1Binding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break it still holds the id of the view that was not
    // found.
    int id;
    // A break leaves this labeled block, skipping the constructor and falling to the error path.
    // Lookups run in field order, so if guide exists but subsidy_ticket_info does not, the second
    // step breaks and the message names subsidy_ticket_info.
    missingId: {
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.subsidy_ticket_info;
      TextView subsidyTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (subsidyTicketInfo == null) {
        break missingId;
      }

      id = R.id.subsidy_ticket_name;
      AppCompatTextView subsidyTicketName = ViewBindings.findChildViewById(rootView, id);
      if (subsidyTicketName == null) {
        break missingId;
      }

      id = R.id.subsidy_ticket_price;
      TextView subsidyTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (subsidyTicketPrice == null) {
        break missingId;
      }

      id = R.id.subsidy_ticket_price_max;
      ImageView subsidyTicketPriceMax = ViewBindings.findChildViewById(rootView, id);
      if (subsidyTicketPriceMax == null) {
        break missingId;
      }

      id = R.id.subsidy_ticket_tips;
      ImageView subsidyTicketTips = ViewBindings.findChildViewById(rootView, id);
      if (subsidyTicketTips == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new ViewBuyCarSubsidyTicket1Binding((ConstraintLayout) rootView, guide,
          subsidyTicketInfo, subsidyTicketName, subsidyTicketPrice, subsidyTicketPriceMax,
          subsidyTicketTips);
    }
    // Turns the int id into a readable name in the form package:type/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
