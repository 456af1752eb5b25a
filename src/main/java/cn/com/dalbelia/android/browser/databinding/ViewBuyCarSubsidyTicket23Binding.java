/*
 * Binds the second subsidy-ticket layout (view_buy_car_subsidy_ticket_2_3) to typed fields. Its
 * six required children match the first ticket binding except that imageView3 takes the place of a
 * guideline. Both inflate methods build the tree and pass it to bind, which checks every child by
 * id before it constructs the binding. A missing child ends binding with a NullPointerException
 * that names its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewBuyCarSubsidyTicket23Binding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to ConstraintLayout, so any other root type
   * fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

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

  private ViewBuyCarSubsidyTicket23Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull TextView subsidyTicketInfo,
      @NonNull AppCompatTextView subsidyTicketName, @NonNull TextView subsidyTicketPrice,
      @NonNull ImageView subsidyTicketPriceMax, @NonNull ImageView subsidyTicketTips) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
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
   * Inflates without a container, so the root has no parent-specific layout params until it is
   * added elsewhere.
   */
  @NonNull
  public static ViewBuyCarSubsidyTicket23Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBuyCarSubsidyTicket23Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater create layout params that suit the
    // parent. Attaching is then decided by the flag, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_buy_car_subsidy_ticket_2_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBuyCarSubsidyTicket23Binding bind(@NonNull View rootView) {
    // Records the id currently being searched; the error path below reads it to report the first
    // absent child.
    int id;
    // Each failed lookup breaks out of this block. The checks run from imageView3 to
    // subsidy_ticket_tips, so only the earliest missing view is reported even if several are
    // absent.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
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

      // Constructed only after every lookup has succeeded.
      return new ViewBuyCarSubsidyTicket23Binding((ConstraintLayout) rootView, imageView3,
          subsidyTicketInfo, subsidyTicketName, subsidyTicketPrice, subsidyTicketPriceMax,
          subsidyTicketTips);
    }
    // Converts the numeric id to its resource name so the exception text says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
