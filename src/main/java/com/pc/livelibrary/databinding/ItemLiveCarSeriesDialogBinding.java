/*
 * Binds the views of the item_live_car_series_dialog layout into thirteen public fields. inflate
 * creates the view tree from the layout and hands it to bind, which resolves twelve children by id
 * in a fixed order and stops at the first absent one. The thirteenth field, idLayoutContent, is
 * the root itself. The holder is built only once every lookup has succeeded, and its references
 * never change afterwards.
 */
package com.pc.livelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.common.widget.PCImageView;

import com.pc.livelibrary.R;

/**
 * A view binding class for the layout {@code item_live_car_series_dialog.xml}.
 */
@SuppressWarnings("all")
public final class ItemLiveCarSeriesDialogBinding implements ViewBinding {
  /**
   * Same object as idLayoutContent; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PCImageView idItemIcon;

  @NonNull
  public final AppCompatTextView idItemIndex;

  /**
   * Assigned from the root in bind rather than found among its children.
   */
  @NonNull
  public final ConstraintLayout idLayoutContent;

  @NonNull
  public final AppCompatTextView idSeriesDepreciate;

  @NonNull
  public final AppCompatTextView idSeriesMinprice;

  @NonNull
  public final AppCompatTextView idSeriesName;

  @NonNull
  public final AppCompatTextView idSeriesPrice;

  @NonNull
  public final AppCompatTextView idSeriesPurchaseTax;

  @NonNull
  public final LinearLayoutCompat idSeriesRequest;

  @NonNull
  public final AppCompatTextView idSeriesRequestTxt;

  @NonNull
  public final AppCompatTextView idSeriesSell;

  @NonNull
  public final PCImageView mDialogLiveMic;

  @NonNull
  public final PCImageView mDialogLiveingPoint;

  /**
   * Parameters follow the field order and bind passes them by position. Many arguments share the
   * AppCompatTextView type, so reordering one side without the other would swap views silently,
   * with no compile error.
   */
  private ItemLiveCarSeriesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull PCImageView idItemIcon, @NonNull AppCompatTextView idItemIndex,
      @NonNull ConstraintLayout idLayoutContent, @NonNull AppCompatTextView idSeriesDepreciate,
      @NonNull AppCompatTextView idSeriesMinprice, @NonNull AppCompatTextView idSeriesName,
      @NonNull AppCompatTextView idSeriesPrice, @NonNull AppCompatTextView idSeriesPurchaseTax,
      @NonNull LinearLayoutCompat idSeriesRequest, @NonNull AppCompatTextView idSeriesRequestTxt,
      @NonNull AppCompatTextView idSeriesSell, @NonNull PCImageView mDialogLiveMic,
      @NonNull PCImageView mDialogLiveingPoint) {
    this.rootView = rootView;
    this.idItemIcon = idItemIcon;
    this.idItemIndex = idItemIndex;
    this.idLayoutContent = idLayoutContent;
    this.idSeriesDepreciate = idSeriesDepreciate;
    this.idSeriesMinprice = idSeriesMinprice;
    this.idSeriesName = idSeriesName;
    this.idSeriesPrice = idSeriesPrice;
    this.idSeriesPurchaseTax = idSeriesPurchaseTax;
    this.idSeriesRequest = idSeriesRequest;
    this.idSeriesRequestTxt = idSeriesRequestTxt;
    this.idSeriesSell = idSeriesSell;
    this.mDialogLiveMic = mDialogLiveMic;
    this.mDialogLiveingPoint = mDialogLiveingPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCarSeriesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCarSeriesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root, not the parent, is returned and handed to
    // bind. With attachToParent true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_live_car_series_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCarSeriesDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves this block, skips the return and lands on the error path with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.id_item_icon;
      PCImageView idItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (idItemIcon == null) {
        break missingId;
      }

      id = R.id.id_item_index;
      AppCompatTextView idItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (idItemIndex == null) {
        break missingId;
      }

      // This cast comes after two lookups, so a root of the wrong type raises ClassCastException
      // only if id_item_icon and id_item_index were both found first.
      ConstraintLayout idLayoutContent = (ConstraintLayout) rootView;

      id = R.id.id_series_depreciate;
      // Each remaining step stores the id before the lookup, so that on failure id names this view
      // and not the previous one.
      AppCompatTextView idSeriesDepreciate = ViewBindings.findChildViewById(rootView, id);
      if (idSeriesDepreciate == null) {
        break missingId;
      }

      id = R.id.id_series_minprice;
      AppCompatTextView idSeriesMinprice = ViewBindings.findChildViewById(rootView, id);
      if (idSeriesMinprice == null) {
        break missingId;
      }

      id = R.id.id_series_name;
      AppCompatTextView idSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (idSeriesName == null) {
        break missingId;
      }

      id = R.id.id_series_price;
      AppCompatTextView idSeriesPrice = ViewBindings.findChildViewById(rootView, id);
      if (idSeriesPrice == null) {
        break missingId;
      }

      id = R.id.id_series_purchase_tax;
      AppCompatTextView idSeriesPurchaseTax = ViewBindings.findChildViewById(rootView, id);
      if (idSeriesPurchaseTax == null) {
        break missingId;
      }

      id = R.id.id_series_request;
      LinearLayoutCompat idSeriesRequest = ViewBindings.findChildViewById(rootView, id);
      if (idSeriesRequest == null) {
        break missingId;
      }

      id = R.id.id_series_request_txt;
      AppCompatTextView idSeriesRequestTxt = ViewBindings.findChildViewById(rootView, id);
      if (idSeriesRequestTxt == null) {
        break missingId;
      }

      id = R.id.id_series_sell;
      AppCompatTextView idSeriesSell = ViewBindings.findChildViewById(rootView, id);
      if (idSeriesSell == null) {
        break missingId;
      }

      id = R.id.m_dialog_live_mic;
      PCImageView mDialogLiveMic = ViewBindings.findChildViewById(rootView, id);
      if (mDialogLiveMic == null) {
        break missingId;
      }

      id = R.id.m_dialog_liveing_point;
      PCImageView mDialogLiveingPoint = ViewBindings.findChildViewById(rootView, id);
      if (mDialogLiveingPoint == null) {
        break missingId;
      }

      // The root is cast again for the constructor's ConstraintLayout parameter; it is the same
      // object as idLayoutContent.
      return new ItemLiveCarSeriesDialogBinding((ConstraintLayout) rootView, idItemIcon, idItemIndex,
          idLayoutContent, idSeriesDepreciate, idSeriesMinprice, idSeriesName, idSeriesPrice,
          idSeriesPurchaseTax, idSeriesRequest, idSeriesRequestTxt, idSeriesSell, mDialogLiveMic,
          mDialogLiveingPoint);
    }
    // Example: if only m_dialog_liveing_point is absent, the eleven earlier lookups succeed and
    // the message ends with id/m_dialog_liveing_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
