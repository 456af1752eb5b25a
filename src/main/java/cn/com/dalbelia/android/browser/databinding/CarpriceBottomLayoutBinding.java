/*
 * Binds the layout carprice_bottom_layout to five TextViews and two LinearLayouts held under a
 * RelativeLayout root. Callers either inflate the layout, optionally attaching it to a parent, or
 * pass an existing root to bind. bind checks the seven ids in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Otherwise it returns an immutable
 * holder whose getRoot gives back the root.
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

public final class CarpriceBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView driveLayout;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final TextView priceLayout;

  @NonNull
  public final LinearLayout priceLlLayout;

  @NonNull
  public final TextView tvPayDesc;

  @NonNull
  public final TextView tvShowPrice;

  @NonNull
  public final LinearLayout vBottom;

  /**
   * Its only caller is bind, which runs it after every view has been found, so no field is ever
   * null.
   */
  private CarpriceBottomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView driveLayout, @NonNull TextView guideTitle, @NonNull TextView priceLayout,
      @NonNull LinearLayout priceLlLayout, @NonNull TextView tvPayDesc,
      @NonNull TextView tvShowPrice, @NonNull LinearLayout vBottom) {
    this.rootView = rootView;
    this.driveLayout = driveLayout;
    this.guideTitle = guideTitle;
    this.priceLayout = priceLayout;
    this.priceLlLayout = priceLlLayout;
    this.tvPayDesc = tvPayDesc;
    this.tvShowPrice = tvShowPrice;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarpriceBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarpriceBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so attachToParent alone decides whether addView runs. A true
    // flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.carprice_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarpriceBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // For example, if the first three ids resolve but price_ll_layout does not, id equals
    // R.id.price_ll_layout when the block is left. The message then ends with that id's resource
    // name, and tv_pay_desc and the later ids are never searched.
    missingId: {
      id = R.id.drive_layout;
      TextView driveLayout = ViewBindings.findChildViewById(rootView, id);
      if (driveLayout == null) {
        break missingId;
      }

      id = R.id.guide_title;
      TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.price_layout;
      TextView priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_ll_layout;
      LinearLayout priceLlLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLlLayout == null) {
        break missingId;
      }

      id = R.id.tv_pay_desc;
      TextView tvPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDesc == null) {
        break missingId;
      }

      id = R.id.tv_show_price;
      TextView tvShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPrice == null) {
        break missingId;
      }

      // This id is written vBottom, unlike the snake_case ids above, and must match the layout's
      // id exactly.
      id = R.id.vBottom;
      LinearLayout vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      return new CarpriceBottomLayoutBinding((RelativeLayout) rootView, driveLayout, guideTitle,
          priceLayout, priceLlLayout, tvPayDesc, tvShowPrice, vBottom);
    }
    // Reached only through a break. The package:type/entry name from getResourceName lets the
    // message identify the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
