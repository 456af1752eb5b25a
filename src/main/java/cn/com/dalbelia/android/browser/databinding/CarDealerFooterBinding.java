/*
 * Wraps the car_dealer_footer layout: a LinearLayout root, two RelativeLayouts and four TextViews,
 * among them ad_text and flag. Inflating goes through bind, which searches the root's descendants
 * for six IDs in order and builds the binding only if all six exist. If one is absent, bind throws
 * a NullPointerException naming it, so a caller never holds a partly filled binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarDealerFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adText;

  @NonNull
  public final RelativeLayout carSerialGroupAdLayout;

  @NonNull
  public final TextView carSerialGroupAdTitle;

  @NonNull
  public final RelativeLayout carSerialGroupBuyLayout;

  @NonNull
  public final TextView carSerialGroupBuyTitle;

  @NonNull
  public final TextView flag;

  private CarDealerFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView adText,
      @NonNull RelativeLayout carSerialGroupAdLayout, @NonNull TextView carSerialGroupAdTitle,
      @NonNull RelativeLayout carSerialGroupBuyLayout, @NonNull TextView carSerialGroupBuyTitle,
      @NonNull TextView flag) {
    this.rootView = rootView;
    this.adText = adText;
    this.carSerialGroupAdLayout = carSerialGroupAdLayout;
    this.carSerialGroupAdTitle = carSerialGroupAdTitle;
    this.carSerialGroupBuyLayout = carSerialGroupBuyLayout;
    this.carSerialGroupBuyTitle = carSerialGroupBuyTitle;
    this.flag = flag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarDealerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarDealerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_dealer_footer, parent, false);
    if (attachToParent) {
      // Attachment happens here, not in inflate, so a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarDealerFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is reassigned before every lookup so that, when the block is left by break, it still
    // names the view that came back null.
    missingId: {
      id = R.id.ad_text;
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.car_serial_group_ad_layout;
      RelativeLayout carSerialGroupAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (carSerialGroupAdLayout == null) {
        break missingId;
      }

      id = R.id.car_serial_group_ad_title;
      TextView carSerialGroupAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (carSerialGroupAdTitle == null) {
        break missingId;
      }

      id = R.id.car_serial_group_buy_layout;
      RelativeLayout carSerialGroupBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (carSerialGroupBuyLayout == null) {
        break missingId;
      }

      id = R.id.car_serial_group_buy_title;
      TextView carSerialGroupBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (carSerialGroupBuyTitle == null) {
        break missingId;
      }

      id = R.id.flag;
      TextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      // Built only after all six views were found; casting rootView throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new CarDealerFooterBinding((LinearLayout) rootView, adText, carSerialGroupAdLayout,
          carSerialGroupAdTitle, carSerialGroupBuyLayout, carSerialGroupBuyTitle, flag);
    }
    // For a missing flag view the message ends with id/flag, since getResourceName returns the
    // full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
