/*
 * Binds the views of the layout view_ai_car_bonus_policy_card to typed fields. inflate fills a
 * parent the caller supplies with the layout, then hands that same parent to bind. bind looks up
 * fourteen child views by id in a fixed order and passes them to the private constructor. The
 * parent therefore becomes the root, and getRoot returns it. Every field is set once at
 * construction, so callers read the fields after inflate or bind returns.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewAiCarBonusPolicyCardBinding implements ViewBinding {
  /**
   * The view whose subtree bind searched. For an instance made by inflate, this is the parent
   * passed in, not a view created by the inflater.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references, so it shows no
   * content, yet bind still requires it like any other child.
   */
  @NonNull
  public final Barrier bEnd;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCarCover;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final ImageView ivDiscountButton;

  @NonNull
  public final TextView tvCarPriceRange;

  @NonNull
  public final TextView tvDealerAmount;

  @NonNull
  public final TextView tvDiscountTime;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvGovernmentAmount;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPlatformAmount;

  @NonNull
  public final TextView tvPolicyName;

  @NonNull
  public final TextView tvSumAmount;

  private ViewAiCarBonusPolicyCardBinding(@NonNull View rootView, @NonNull Barrier bEnd,
      @NonNull ImageView ivBg, @NonNull ImageView ivCarCover, @NonNull ImageView ivDiscount,
      @NonNull ImageView ivDiscountButton, @NonNull TextView tvCarPriceRange,
      @NonNull TextView tvDealerAmount, @NonNull TextView tvDiscountTime,
      @NonNull TextView tvDiscountTitle, @NonNull TextView tvGovernmentAmount,
      @NonNull TextView tvLocation, @NonNull TextView tvPlatformAmount,
      @NonNull TextView tvPolicyName, @NonNull TextView tvSumAmount) {
    this.rootView = rootView;
    this.bEnd = bEnd;
    this.ivBg = ivBg;
    this.ivCarCover = ivCarCover;
    this.ivDiscount = ivDiscount;
    this.ivDiscountButton = ivDiscountButton;
    this.tvCarPriceRange = tvCarPriceRange;
    this.tvDealerAmount = tvDealerAmount;
    this.tvDiscountTime = tvDiscountTime;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvGovernmentAmount = tvGovernmentAmount;
    this.tvLocation = tvLocation;
    this.tvPlatformAmount = tvPlatformAmount;
    this.tvPolicyName = tvPolicyName;
    this.tvSumAmount = tvSumAmount;
  }

  /**
   * Returns the view given to bind. When inflate was used, this is the caller's parent, which may
   * also hold other children besides this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent must not be null, because the layout is attached straight into it and bind then
   * searches it. A null parent fails at once with a NullPointerException whose message is
   * "parent".
   */
  @NonNull
  public static ViewAiCarBonusPolicyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, so its return value is not needed;
    // bind looks the views up from parent instead.
    inflater.inflate(R.layout.view_ai_car_bonus_policy_card, parent);
    return bind(parent);
  }

  /**
   * Each lookup's result is cast to the local's type, so a view found under an id but of another
   * class throws ClassCastException instead of the missing-view error. The search stops at the
   * first absent id: if iv_bg is missing, id still holds R.id.iv_bg when the block is left, and
   * that view is reported even if later ones are missing too.
   */
  @NonNull
  public static ViewAiCarBonusPolicyCardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.b_end;
      Barrier bEnd = ViewBindings.findChildViewById(rootView, id);
      if (bEnd == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_car_cover;
      ImageView ivCarCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCarCover == null) {
        break missingId;
      }

      id = R.id.iv_discount;
      ImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.iv_discount_button;
      ImageView ivDiscountButton = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountButton == null) {
        break missingId;
      }

      id = R.id.tv_car_price_range;
      TextView tvCarPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (tvCarPriceRange == null) {
        break missingId;
      }

      id = R.id.tv_dealer_amount;
      TextView tvDealerAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerAmount == null) {
        break missingId;
      }

      id = R.id.tv_discount_time;
      TextView tvDiscountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTime == null) {
        break missingId;
      }

      id = R.id.tv_discount_title;
      TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_government_amount;
      TextView tvGovernmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGovernmentAmount == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_platform_amount;
      TextView tvPlatformAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformAmount == null) {
        break missingId;
      }

      id = R.id.tv_policy_name;
      TextView tvPolicyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyName == null) {
        break missingId;
      }

      id = R.id.tv_sum_amount;
      TextView tvSumAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSumAmount == null) {
        break missingId;
      }

      return new ViewAiCarBonusPolicyCardBinding(rootView, bEnd, ivBg, ivCarCover, ivDiscount,
          ivDiscountButton, tvCarPriceRange, tvDealerAmount, tvDiscountTime, tvDiscountTitle,
          tvGovernmentAmount, tvLocation, tvPlatformAmount, tvPolicyName, tvSumAmount);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
