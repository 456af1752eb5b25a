/*
 * Holds typed references to the views of the car_serial_plus_layout_5390 layout, so callers reach
 * them without their own id lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind resolves each id under the root in a fixed order and returns a binding only when
 * every one is found. The root must be a LinearLayout, and carSerialTop and getRoot both give that
 * same root object. The references are final and set once in the private constructor, so a binding
 * is only obtained through inflate or bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.askprice.view.BuyCarSubsidyView;
import cn.com.fentara.android.browser.module.library.serial.ui.CarSerialAiEntryHeaderView;
import cn.com.fentara.android.browser.module.library.serial.ui.CarSerialHeaderView;
import cn.com.fentara.android.browser.module.library.serial.ui.CarSerialMiddleScrollView;
import cn.com.fentara.android.browser.module.library.serial.ui.CarSeriesParamView;
import cn.com.fentara.android.browser.module.library.serial.ui.CarSeriesTitleView;
import cn.com.fentara.android.common.widget.HIndicator;

public final class CarSerialPlusLayout5390Binding implements ViewBinding {
  /**
   * The layout's root; getRoot exposes it typed as LinearLayout rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HIndicator HIndicator;

  @NonNull
  public final TextView adText551;

  @NonNull
  public final RelativeLayout adText551Layout;

  @NonNull
  public final FrameLayout adTv;

  @NonNull
  public final BuyCarSubsidyView buyCarSubsidy;

  @NonNull
  public final CarSerialAiEntryHeaderView carSerialAiEntryHeaderView;

  @NonNull
  public final CarSerialHeaderView carSerialHeaderView;

  /**
   * Same object as rootView, taken by casting the root rather than by an id lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout carSerialTop;

  @NonNull
  public final CarSerialMiddleScrollView middleScrollView;

  @NonNull
  public final RecyclerView recyclerSerialParamsIcon;

  @NonNull
  public final LinearLayout serialParamsRecyclerConfig;

  @NonNull
  public final CarSeriesTitleView titleInfoView;

  @NonNull
  public final CarSeriesParamView vpSmartTag;

  /**
   * Private so that every instance comes from bind, after every reference has been checked for
   * null.
   */
  private CarSerialPlusLayout5390Binding(@NonNull LinearLayout rootView,
      @NonNull HIndicator HIndicator, @NonNull TextView adText551,
      @NonNull RelativeLayout adText551Layout, @NonNull FrameLayout adTv,
      @NonNull BuyCarSubsidyView buyCarSubsidy,
      @NonNull CarSerialAiEntryHeaderView carSerialAiEntryHeaderView,
      @NonNull CarSerialHeaderView carSerialHeaderView, @NonNull LinearLayout carSerialTop,
      @NonNull CarSerialMiddleScrollView middleScrollView,
      @NonNull RecyclerView recyclerSerialParamsIcon,
      @NonNull LinearLayout serialParamsRecyclerConfig, @NonNull CarSeriesTitleView titleInfoView,
      @NonNull CarSeriesParamView vpSmartTag) {
    this.rootView = rootView;
    this.HIndicator = HIndicator;
    this.adText551 = adText551;
    this.adText551Layout = adText551Layout;
    this.adTv = adTv;
    this.buyCarSubsidy = buyCarSubsidy;
    this.carSerialAiEntryHeaderView = carSerialAiEntryHeaderView;
    this.carSerialHeaderView = carSerialHeaderView;
    this.carSerialTop = carSerialTop;
    this.middleScrollView = middleScrollView;
    this.recyclerSerialParamsIcon = recyclerSerialParamsIcon;
    this.serialParamsRecyclerConfig = serialParamsRecyclerConfig;
    this.titleInfoView = titleInfoView;
    this.vpSmartTag = vpSmartTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSerialPlusLayout5390Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so layout_
    // attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSerialPlusLayout5390Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from that
    // parent and leaves the adding to the next step. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.car_serial_plus_layout_5390, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static CarSerialPlusLayout5390Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the view that
    // failed. For example, if HIndicator, ad_text_551 and ad_text_551_layout are found but ad_tv
    // is not, id holds R.id.ad_tv and the exception names that resource.
    missingId: {
      id = R.id.HIndicator;
      // findChildViewById is generic and its result is checked against the declared type only on
      // assignment. A view of another class under this id throws ClassCastException here rather
      // than the missing-view error.
      HIndicator HIndicator = ViewBindings.findChildViewById(rootView, id);
      if (HIndicator == null) {
        break missingId;
      }

      id = R.id.ad_text_551;
      TextView adText551 = ViewBindings.findChildViewById(rootView, id);
      if (adText551 == null) {
        break missingId;
      }

      id = R.id.ad_text_551_layout;
      RelativeLayout adText551Layout = ViewBindings.findChildViewById(rootView, id);
      if (adText551Layout == null) {
        break missingId;
      }

      id = R.id.ad_tv;
      FrameLayout adTv = ViewBindings.findChildViewById(rootView, id);
      if (adTv == null) {
        break missingId;
      }

      id = R.id.buy_car_subsidy;
      BuyCarSubsidyView buyCarSubsidy = ViewBindings.findChildViewById(rootView, id);
      if (buyCarSubsidy == null) {
        break missingId;
      }

      id = R.id.carSerialAiEntryHeaderView;
      CarSerialAiEntryHeaderView carSerialAiEntryHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (carSerialAiEntryHeaderView == null) {
        break missingId;
      }

      id = R.id.carSerialHeaderView;
      CarSerialHeaderView carSerialHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (carSerialHeaderView == null) {
        break missingId;
      }

      // The root itself is cast, not searched for. A root that is not a LinearLayout throws
      // ClassCastException here, before middleScrollView is looked up.
      LinearLayout carSerialTop = (LinearLayout) rootView;

      id = R.id.middleScrollView;
      CarSerialMiddleScrollView middleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (middleScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_serial_params_icon;
      RecyclerView recyclerSerialParamsIcon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSerialParamsIcon == null) {
        break missingId;
      }

      id = R.id.serial_params_recycler_config;
      LinearLayout serialParamsRecyclerConfig = ViewBindings.findChildViewById(rootView, id);
      if (serialParamsRecyclerConfig == null) {
        break missingId;
      }

      id = R.id.titleInfoView;
      CarSeriesTitleView titleInfoView = ViewBindings.findChildViewById(rootView, id);
      if (titleInfoView == null) {
        break missingId;
      }

      id = R.id.vpSmartTag;
      CarSeriesParamView vpSmartTag = ViewBindings.findChildViewById(rootView, id);
      if (vpSmartTag == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again for the rootView
      // field.
      return new CarSerialPlusLayout5390Binding((LinearLayout) rootView, HIndicator, adText551,
          adText551Layout, adTv, buyCarSubsidy, carSerialAiEntryHeaderView, carSerialHeaderView,
          carSerialTop, middleScrollView, recyclerSerialParamsIcon, serialParamsRecyclerConfig,
          titleInfoView, vpSmartTag);
    }
    // getResourceName turns the stored int into the resource's full name, so the message
    // identifies the view readably rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
