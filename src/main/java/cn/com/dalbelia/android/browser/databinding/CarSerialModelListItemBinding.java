/*
 * Holds typed references to the views of the car_serial_model_list_item layout, so callers reach
 * them through fields instead of repeated id lookups. There are two ways in: a caller uses one of
 * the inflate methods, which both end in bind, or passes an already inflated view straight to
 * bind. bind looks up each of the 25 descendant views by id in a fixed order. It builds the object
 * only when all of them are present, and otherwise throws naming the first absent id. The private
 * constructor sets every field once, and all of them are final.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.ui.ModelSpecialPriceView;
import cn.com.fentara.android.browser.module.library.serial.viewholder.ModelAiEntryView;

public final class CarSerialModelListItemBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and exposed only through getRoot. bind casts to
   * this type only after every lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds a view found by its own id beneath the root in bind. None can be
   * null, because bind throws rather than build a binding with a gap.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView carModelAskPriceBtn;

  @NonNull
  public final LinearLayout carModelCalContainer;

  @NonNull
  public final ImageView carModelCalIcon;

  @NonNull
  public final TextView carModelCalText;

  @NonNull
  public final TextView carModelDescriptions;

  @NonNull
  public final AppCompatTextView carModelDiscount;

  @NonNull
  public final LinearLayout carModelDiscountContainer;

  @NonNull
  public final AppCompatTextView carModelName;

  @NonNull
  public final TextView carModelNowPrice;

  @NonNull
  public final TextView carModelOldPrice;

  @NonNull
  public final ModelSpecialPriceView carModelSpecialPrice;

  @NonNull
  public final LinearLayout carModelVsContainer;

  @NonNull
  public final ImageView carModelVsIcon;

  @NonNull
  public final TextView carModelVsText;

  @NonNull
  public final TextView chargeTagGzs;

  @NonNull
  public final LinearLayout chargeTagGzsContainer;

  @NonNull
  public final LinearLayout diffConfigContainer;

  /**
   * The binding only holds this RecyclerView. A caller must still give it a layout manager and an
   * adapter before it shows any items.
   */
  @NonNull
  public final RecyclerView diffConfigImages;

  @NonNull
  public final View diffConfigImagesDivider;

  @NonNull
  public final TextView diffConfigInfo;

  @NonNull
  public final View diffConfigInfoDivider;

  @NonNull
  public final AppCompatTextView extendCollapse;

  /**
   * Found by id beneath the root, so this is a different object from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ModelAiEntryView modelAiEntryView;

  /**
   * Private, so bind is the only way to get an instance. It stores the arguments without checking
   * them and relies on bind having rejected nulls.
   */
  private CarSerialModelListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView carModelAskPriceBtn,
      @NonNull LinearLayout carModelCalContainer, @NonNull ImageView carModelCalIcon,
      @NonNull TextView carModelCalText, @NonNull TextView carModelDescriptions,
      @NonNull AppCompatTextView carModelDiscount,
      @NonNull LinearLayout carModelDiscountContainer, @NonNull AppCompatTextView carModelName,
      @NonNull TextView carModelNowPrice, @NonNull TextView carModelOldPrice,
      @NonNull ModelSpecialPriceView carModelSpecialPrice,
      @NonNull LinearLayout carModelVsContainer, @NonNull ImageView carModelVsIcon,
      @NonNull TextView carModelVsText, @NonNull TextView chargeTagGzs,
      @NonNull LinearLayout chargeTagGzsContainer, @NonNull LinearLayout diffConfigContainer,
      @NonNull RecyclerView diffConfigImages, @NonNull View diffConfigImagesDivider,
      @NonNull TextView diffConfigInfo, @NonNull View diffConfigInfoDivider,
      @NonNull AppCompatTextView extendCollapse, @NonNull ConstraintLayout itemLayout,
      @NonNull ModelAiEntryView modelAiEntryView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.carModelAskPriceBtn = carModelAskPriceBtn;
    this.carModelCalContainer = carModelCalContainer;
    this.carModelCalIcon = carModelCalIcon;
    this.carModelCalText = carModelCalText;
    this.carModelDescriptions = carModelDescriptions;
    this.carModelDiscount = carModelDiscount;
    this.carModelDiscountContainer = carModelDiscountContainer;
    this.carModelName = carModelName;
    this.carModelNowPrice = carModelNowPrice;
    this.carModelOldPrice = carModelOldPrice;
    this.carModelSpecialPrice = carModelSpecialPrice;
    this.carModelVsContainer = carModelVsContainer;
    this.carModelVsIcon = carModelVsIcon;
    this.carModelVsText = carModelVsText;
    this.chargeTagGzs = chargeTagGzs;
    this.chargeTagGzsContainer = chargeTagGzsContainer;
    this.diffConfigContainer = diffConfigContainer;
    this.diffConfigImages = diffConfigImages;
    this.diffConfigImagesDivider = diffConfigImagesDivider;
    this.diffConfigInfo = diffConfigInfo;
    this.diffConfigInfoDivider = diffConfigInfoDivider;
    this.extendCollapse = extendCollapse;
    this.itemLayout = itemLayout;
    this.modelAiEntryView = modelAiEntryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSerialModelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to turn the layout root's width, height and margin
    // attributes into layout parameters, so they are dropped. Use the three-argument form with the
    // eventual parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSerialModelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that suit it.
    // Attaching is refused here and done by hand below, so the returned view is the inflated item
    // itself, not the parent.
    View root = inflater.inflate(R.layout.car_serial_model_list_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The view is added before bind runs, so if bind then fails the view stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSerialModelListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, with id
    // still holding the id that failed. Reaching the return inside means every lookup succeeded.
    missingId: {
      // Each step assigns id before searching, which is what lets the error name the exact view.
      // Lookups run in this order, so when several views are absent only the first is reported.
      // For example, if car_model_cal_icon is absent but the three views before it exist, those
      // succeed, id becomes R.id.car_model_cal_icon, the lookup returns null and the break reports
      // that name.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.car_model_ask_price_btn;
      TextView carModelAskPriceBtn = ViewBindings.findChildViewById(rootView, id);
      if (carModelAskPriceBtn == null) {
        break missingId;
      }

      id = R.id.car_model_cal_container;
      LinearLayout carModelCalContainer = ViewBindings.findChildViewById(rootView, id);
      if (carModelCalContainer == null) {
        break missingId;
      }

      id = R.id.car_model_cal_icon;
      ImageView carModelCalIcon = ViewBindings.findChildViewById(rootView, id);
      if (carModelCalIcon == null) {
        break missingId;
      }

      id = R.id.car_model_cal_text;
      TextView carModelCalText = ViewBindings.findChildViewById(rootView, id);
      if (carModelCalText == null) {
        break missingId;
      }

      id = R.id.car_model_descriptions;
      TextView carModelDescriptions = ViewBindings.findChildViewById(rootView, id);
      if (carModelDescriptions == null) {
        break missingId;
      }

      id = R.id.car_model_discount;
      AppCompatTextView carModelDiscount = ViewBindings.findChildViewById(rootView, id);
      if (carModelDiscount == null) {
        break missingId;
      }

      id = R.id.car_model_discount_container;
      LinearLayout carModelDiscountContainer = ViewBindings.findChildViewById(rootView, id);
      if (carModelDiscountContainer == null) {
        break missingId;
      }

      id = R.id.car_model_name;
      AppCompatTextView carModelName = ViewBindings.findChildViewById(rootView, id);
      if (carModelName == null) {
        break missingId;
      }

      id = R.id.car_model_now_price;
      TextView carModelNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (carModelNowPrice == null) {
        break missingId;
      }

      id = R.id.car_model_old_price;
      TextView carModelOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (carModelOldPrice == null) {
        break missingId;
      }

      id = R.id.car_model_special_price;
      ModelSpecialPriceView carModelSpecialPrice = ViewBindings.findChildViewById(rootView, id);
      if (carModelSpecialPrice == null) {
        break missingId;
      }

      id = R.id.car_model_vs_container;
      LinearLayout carModelVsContainer = ViewBindings.findChildViewById(rootView, id);
      if (carModelVsContainer == null) {
        break missingId;
      }

      id = R.id.car_model_vs_icon;
      ImageView carModelVsIcon = ViewBindings.findChildViewById(rootView, id);
      if (carModelVsIcon == null) {
        break missingId;
      }

      id = R.id.car_model_vs_text;
      TextView carModelVsText = ViewBindings.findChildViewById(rootView, id);
      if (carModelVsText == null) {
        break missingId;
      }

      id = R.id.charge_tag_gzs;
      TextView chargeTagGzs = ViewBindings.findChildViewById(rootView, id);
      if (chargeTagGzs == null) {
        break missingId;
      }

      id = R.id.charge_tag_gzs_container;
      LinearLayout chargeTagGzsContainer = ViewBindings.findChildViewById(rootView, id);
      if (chargeTagGzsContainer == null) {
        break missingId;
      }

      id = R.id.diff_config_container;
      LinearLayout diffConfigContainer = ViewBindings.findChildViewById(rootView, id);
      if (diffConfigContainer == null) {
        break missingId;
      }

      id = R.id.diff_config_images;
      RecyclerView diffConfigImages = ViewBindings.findChildViewById(rootView, id);
      if (diffConfigImages == null) {
        break missingId;
      }

      id = R.id.diff_config_images_divider;
      View diffConfigImagesDivider = ViewBindings.findChildViewById(rootView, id);
      if (diffConfigImagesDivider == null) {
        break missingId;
      }

      id = R.id.diff_config_info;
      TextView diffConfigInfo = ViewBindings.findChildViewById(rootView, id);
      if (diffConfigInfo == null) {
        break missingId;
      }

      id = R.id.diff_config_info_divider;
      View diffConfigInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (diffConfigInfoDivider == null) {
        break missingId;
      }

      id = R.id.extend_collapse;
      AppCompatTextView extendCollapse = ViewBindings.findChildViewById(rootView, id);
      if (extendCollapse == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.modelAiEntryView;
      ModelAiEntryView modelAiEntryView = ViewBindings.findChildViewById(rootView, id);
      if (modelAiEntryView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException even though every child was found.
      return new CarSerialModelListItemBinding((ConstraintLayout) rootView, barrier,
          carModelAskPriceBtn, carModelCalContainer, carModelCalIcon, carModelCalText,
          carModelDescriptions, carModelDiscount, carModelDiscountContainer, carModelName,
          carModelNowPrice, carModelOldPrice, carModelSpecialPrice, carModelVsContainer,
          carModelVsIcon, carModelVsText, chargeTagGzs, chargeTagGzsContainer, diffConfigContainer,
          diffConfigImages, diffConfigImagesDivider, diffConfigInfo, diffConfigInfoDivider,
          extendCollapse, itemLayout, modelAiEntryView);
    }
    // Reached only through a break, and every break follows an assignment, so id is always set.
    // getResourceName turns the number into a full resource name of the form package:id/entry, so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises an exception instead of returning null, which keeps the @NonNull
    // return true. A caller that may meet a layout without one of these views must catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
