/*
 * Binds view_ai_car_brand_bonus_item to typed fields. inflate puts the layout into a required
 * parent, then bind looks up seven child views there: four TextViews, a CommonButton, an ImageView
 * and a plain View. It passes them to the private constructor. Because the lookup starts from the
 * parent, getRoot returns that parent rather than a separate inflated view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.personal.widget.CommonButton;

public final class ViewAiCarBrandBonusItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView discountDescTv;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final TextView discountTipTv;

  @NonNull
  public final TextView discountTitleTv;

  /**
   * The view under getDiscountBtn must be a CommonButton or a subclass, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CommonButton getDiscountBtn;

  @NonNull
  public final ImageView ivBg;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View line;

  private ViewAiCarBrandBonusItemBinding(@NonNull View rootView, @NonNull TextView discountDescTv,
      @NonNull TextView discountPriceTv, @NonNull TextView discountTipTv,
      @NonNull TextView discountTitleTv, @NonNull CommonButton getDiscountBtn,
      @NonNull ImageView ivBg, @NonNull View line) {
    this.rootView = rootView;
    this.discountDescTv = discountDescTv;
    this.discountPriceTv = discountPriceTv;
    this.discountTipTv = discountTipTv;
    this.discountTitleTv = discountTitleTv;
    this.getDiscountBtn = getDiscountBtn;
    this.ivBg = ivBg;
    this.line = line;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent fails fast. Otherwise the layout is added to parent and parent is bound, so
   * calling this twice on the same parent adds the layout's views twice.
   */
  @NonNull
  public static ViewAiCarBrandBonusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_ai_car_brand_bonus_item, parent);
    return bind(parent);
  }

  /**
   * Finds the seven ids in field order. Each result is cast to the local's type, so a view that
   * exists under an id but has another class throws ClassCastException rather than the
   * missing-view NullPointerException.
   */
  @NonNull
  public static ViewAiCarBrandBonusItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.discountDescTv;
      TextView discountDescTv = ViewBindings.findChildViewById(rootView, id);
      if (discountDescTv == null) {
        break missingId;
      }

      id = R.id.discountPriceTv;
      TextView discountPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTv == null) {
        break missingId;
      }

      id = R.id.discountTipTv;
      TextView discountTipTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTipTv == null) {
        break missingId;
      }

      id = R.id.discountTitleTv;
      TextView discountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTitleTv == null) {
        break missingId;
      }

      id = R.id.getDiscountBtn;
      CommonButton getDiscountBtn = ViewBindings.findChildViewById(rootView, id);
      if (getDiscountBtn == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new ViewAiCarBrandBonusItemBinding(rootView, discountDescTv, discountPriceTv,
          discountTipTv, discountTitleTv, getDiscountBtn, ivBg, line);
    }
    // Reached only by a break, with id set to the first id that was not found; getResourceName
    // makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
