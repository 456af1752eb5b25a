/*
 * Binds view_ai_car_dealer_item. inflate adds the layout into a required parent, and bind looks up
 * one ImageView, three TextViews and one AppCompatTextView under it, in field order. It then
 * builds the binding with the parent as root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewAiCarDealerItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivDealerDiscount;

  @NonNull
  public final TextView tvAskPrice;

  @NonNull
  public final TextView tvDealerPrice;

  /**
   * Typed as AppCompatTextView, so the view under tv_dealer_title must be that class or a
   * subclass, or the cast in bind throws.
   */
  @NonNull
  public final AppCompatTextView tvDealerTitle;

  @NonNull
  public final TextView tvPhoneConsult;

  private ViewAiCarDealerItemBinding(@NonNull View rootView, @NonNull ImageView ivDealerDiscount,
      @NonNull TextView tvAskPrice, @NonNull TextView tvDealerPrice,
      @NonNull AppCompatTextView tvDealerTitle, @NonNull TextView tvPhoneConsult) {
    this.rootView = rootView;
    this.ivDealerDiscount = ivDealerDiscount;
    this.tvAskPrice = tvAskPrice;
    this.tvDealerPrice = tvDealerPrice;
    this.tvDealerTitle = tvDealerTitle;
    this.tvPhoneConsult = tvPhoneConsult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent throws a NullPointerException with message "parent" before any inflation,
   * because the views are attached into parent and then found by searching it.
   */
  @NonNull
  public static ViewAiCarDealerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_ai_car_dealer_item, parent);
    return bind(parent);
  }

  /**
   * Each lookup overwrites id before testing the result. So when, say, tv_dealer_price is missing,
   * the block exits with id equal to R.id.tv_dealer_price and the message names that view; views
   * after it are never looked up.
   */
  @NonNull
  public static ViewAiCarDealerItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_dealer_discount;
      ImageView ivDealerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDealerDiscount == null) {
        break missingId;
      }

      id = R.id.tv_ask_price;
      TextView tvAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAskPrice == null) {
        break missingId;
      }

      id = R.id.tv_dealer_price;
      TextView tvDealerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerPrice == null) {
        break missingId;
      }

      id = R.id.tv_dealer_title;
      AppCompatTextView tvDealerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_consult;
      TextView tvPhoneConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneConsult == null) {
        break missingId;
      }

      return new ViewAiCarDealerItemBinding(rootView, ivDealerDiscount, tvAskPrice, tvDealerPrice,
          tvDealerTitle, tvPhoneConsult);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
