/*
 * Holds typed references to the car_owner_car_information layout, whose root is a
 * LinearLayoutCompat, and to seventeen of its children: image views, relative layouts, text views
 * and three editable text fields. inflate creates the view tree and hands it to bind. bind fetches
 * each child by id in declaration order and builds the object only if all are present. The first
 * absent id stops the lookups and is reported through a NullPointerException carrying its resource
 * name. No field is the root itself, so every child must be a descendant of the root.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.PCImageView;

public final class CarOwnerCarInformationBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type, so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PCImageView chooseRightArrow;

  @NonNull
  public final PCImageView chooseRightArrow1;

  @NonNull
  public final RelativeLayout commentBuyPlaceLayout;

  @NonNull
  public final AppCompatTextView commentBuyPlaceTv;

  @NonNull
  public final RelativeLayout commentBuyTimeLayout;

  @NonNull
  public final AppCompatTextView commentBuyTimeTv;

  @NonNull
  public final AppCompatEditText commentCarPriceEt;

  @NonNull
  public final AppCompatTextView commentFuelUnit;

  @NonNull
  public final AppCompatEditText commentOilEt;

  @NonNull
  public final AppCompatEditText commentRangeEt;

  @NonNull
  public final AppCompatTextView commentRangeUnit;

  @NonNull
  public final AppCompatTextView publishCarPriceUnit;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textViewOil;

  /**
   * Private; the only caller is bind, which supplies every view after its null check, so no field
   * is ever null.
   */
  private CarOwnerCarInformationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PCImageView chooseRightArrow, @NonNull PCImageView chooseRightArrow1,
      @NonNull RelativeLayout commentBuyPlaceLayout, @NonNull AppCompatTextView commentBuyPlaceTv,
      @NonNull RelativeLayout commentBuyTimeLayout, @NonNull AppCompatTextView commentBuyTimeTv,
      @NonNull AppCompatEditText commentCarPriceEt, @NonNull AppCompatTextView commentFuelUnit,
      @NonNull AppCompatEditText commentOilEt, @NonNull AppCompatEditText commentRangeEt,
      @NonNull AppCompatTextView commentRangeUnit, @NonNull AppCompatTextView publishCarPriceUnit,
      @NonNull AppCompatTextView textView, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView6,
      @NonNull AppCompatTextView textViewOil) {
    this.rootView = rootView;
    this.chooseRightArrow = chooseRightArrow;
    this.chooseRightArrow1 = chooseRightArrow1;
    this.commentBuyPlaceLayout = commentBuyPlaceLayout;
    this.commentBuyPlaceTv = commentBuyPlaceTv;
    this.commentBuyTimeLayout = commentBuyTimeLayout;
    this.commentBuyTimeTv = commentBuyTimeTv;
    this.commentCarPriceEt = commentCarPriceEt;
    this.commentFuelUnit = commentFuelUnit;
    this.commentOilEt = commentOilEt;
    this.commentRangeEt = commentRangeEt;
    this.commentRangeUnit = commentRangeUnit;
    this.publishCarPriceUnit = publishCarPriceUnit;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView6 = textView6;
    this.textViewOil = textViewOil;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static CarOwnerCarInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarOwnerCarInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to create layout params; inflating attached would return
    // the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.car_owner_car_information, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarOwnerCarInformationBinding bind(@NonNull View rootView) {
    // After a failed lookup, id still holds that lookup's id, so the message after the block can
    // name the missing view.
    int id;
    missingId: {
      // findChildViewById searches below the root, not the root itself, and gives null when no
      // descendant has the id.
      id = R.id.choose_right_arrow;
      PCImageView chooseRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (chooseRightArrow == null) {
        break missingId;
      }

      id = R.id.choose_right_arrow1;
      PCImageView chooseRightArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (chooseRightArrow1 == null) {
        break missingId;
      }

      id = R.id.comment_buy_place_layout;
      RelativeLayout commentBuyPlaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentBuyPlaceLayout == null) {
        break missingId;
      }

      id = R.id.comment_buy_place_tv;
      AppCompatTextView commentBuyPlaceTv = ViewBindings.findChildViewById(rootView, id);
      if (commentBuyPlaceTv == null) {
        break missingId;
      }

      id = R.id.comment_buy_time_layout;
      RelativeLayout commentBuyTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentBuyTimeLayout == null) {
        break missingId;
      }

      id = R.id.comment_buy_time_tv;
      AppCompatTextView commentBuyTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (commentBuyTimeTv == null) {
        break missingId;
      }

      id = R.id.comment_car_price_et;
      // The result is assigned to AppCompatEditText; if the view found for this id is of another
      // class, the assignment throws ClassCastException rather than breaking out.
      AppCompatEditText commentCarPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (commentCarPriceEt == null) {
        break missingId;
      }

      id = R.id.comment_fuel_unit;
      AppCompatTextView commentFuelUnit = ViewBindings.findChildViewById(rootView, id);
      if (commentFuelUnit == null) {
        break missingId;
      }

      id = R.id.comment_oil_et;
      AppCompatEditText commentOilEt = ViewBindings.findChildViewById(rootView, id);
      if (commentOilEt == null) {
        break missingId;
      }

      id = R.id.comment_range_et;
      AppCompatEditText commentRangeEt = ViewBindings.findChildViewById(rootView, id);
      if (commentRangeEt == null) {
        break missingId;
      }

      id = R.id.comment_range_unit;
      AppCompatTextView commentRangeUnit = ViewBindings.findChildViewById(rootView, id);
      if (commentRangeUnit == null) {
        break missingId;
      }

      id = R.id.publish_car_price_unit;
      AppCompatTextView publishCarPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (publishCarPriceUnit == null) {
        break missingId;
      }

      // Field names follow the ids: textView_oil below becomes textViewOil, with the underscore
      // dropped and the next letter capitalised.
      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView6;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView_oil;
      AppCompatTextView textViewOil = ViewBindings.findChildViewById(rootView, id);
      if (textViewOil == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbouring parameters
      // share the type AppCompatTextView, so a swap would still compile but would put views in the
      // wrong fields.
      return new CarOwnerCarInformationBinding((LinearLayoutCompat) rootView, chooseRightArrow,
          chooseRightArrow1, commentBuyPlaceLayout, commentBuyPlaceTv, commentBuyTimeLayout,
          commentBuyTimeTv, commentCarPriceEt, commentFuelUnit, commentOilEt, commentRangeEt,
          commentRangeUnit, publishCarPriceUnit, textView, textView2, textView3, textView6,
          textViewOil);
    }
    // Example: if comment_oil_et is missing, the eight lookups before it succeed and the ninth
    // breaks out, leaving id set to comment_oil_et for this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
