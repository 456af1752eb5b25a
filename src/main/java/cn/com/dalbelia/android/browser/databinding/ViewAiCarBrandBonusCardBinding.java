/*
 * Binds view_ai_car_brand_bonus_card to typed fields. inflate loads the layout into a required
 * parent, then bind finds two AiCarBrandBonusItem views and one TextView under that parent, so the
 * parent serves as the root.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.ai.widget.card.AiCarBrandBonusItem;

public final class ViewAiCarBrandBonusCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AiCarBrandBonusItem itemAmount;

  @NonNull
  public final AiCarBrandBonusItem itemRedPocket;

  @NonNull
  public final TextView tvTitle;

  private ViewAiCarBrandBonusCardBinding(@NonNull View rootView,
      @NonNull AiCarBrandBonusItem itemAmount, @NonNull AiCarBrandBonusItem itemRedPocket,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemAmount = itemAmount;
    this.itemRedPocket = itemRedPocket;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is rejected with a NullPointerException, because the layout is attached straight
   * into it and bind searches it afterwards.
   */
  @NonNull
  public static ViewAiCarBrandBonusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_ai_car_brand_bonus_card, parent);
    return bind(parent);
  }

  /**
   * Ids are checked in the order item_amount, item_red_pocket, tv_title. The first null leaves the
   * labelled block with id still set to that view's id. For example, a missing item_red_pocket is
   * reported even if tv_title is also missing.
   */
  @NonNull
  public static ViewAiCarBrandBonusCardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.item_amount;
      AiCarBrandBonusItem itemAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemAmount == null) {
        break missingId;
      }

      id = R.id.item_red_pocket;
      AiCarBrandBonusItem itemRedPocket = ViewBindings.findChildViewById(rootView, id);
      if (itemRedPocket == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewAiCarBrandBonusCardBinding(rootView, itemAmount, itemRedPocket, tvTitle);
    }
    // Only reached by a break: the id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
