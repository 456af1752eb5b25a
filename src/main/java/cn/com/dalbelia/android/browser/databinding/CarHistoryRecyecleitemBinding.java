/*
 * Binds one car_history_recyecleitem layout, a ShadowLayout holding six child views, into typed
 * fields. inflate builds the tree and forwards it to bind, which looks up each child by ID in
 * field order. The first absent view ends the search, and its resource name goes into a
 * NullPointerException, so a returned instance always has every field set. The root serves twice,
 * as getRoot() and as the public item field.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.shadowlayout.ShadowLayout;

public final class CarHistoryRecyecleitemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShadowLayout item;

  @NonNull
  public final TextView localPrice;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final ImageView serialImage;

  @NonNull
  public final LinearLayout serialLayout;

  @NonNull
  public final TextView serialName;

  @NonNull
  public final TextView serialTag;

  private CarHistoryRecyecleitemBinding(@NonNull ShadowLayout rootView, @NonNull ShadowLayout item,
      @NonNull TextView localPrice, @NonNull RelativeLayout priceLayout,
      @NonNull ImageView serialImage, @NonNull LinearLayout serialLayout,
      @NonNull TextView serialName, @NonNull TextView serialTag) {
    this.rootView = rootView;
    this.item = item;
    this.localPrice = localPrice;
    this.priceLayout = priceLayout;
    this.serialImage = serialImage;
    this.serialLayout = serialLayout;
    this.serialName = serialName;
    this.serialTag = serialTag;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarHistoryRecyecleitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarHistoryRecyecleitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards keeps the inflated root,
    // not the parent, as the view that bind receives. A true flag therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.car_history_recyecleitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarHistoryRecyecleitemBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so the code after the block can name the missing view.
    int id;
    missingId: {
      // item is the root cast to ShadowLayout rather than a looked-up child, so it can never be
      // the reported missing view. The cast throws ClassCastException if the layout root is some
      // other type.
      ShadowLayout item = (ShadowLayout) rootView;

      id = R.id.local_price;
      TextView localPrice = ViewBindings.findChildViewById(rootView, id);
      if (localPrice == null) {
        break missingId;
      }

      id = R.id.price_layout;
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.serial_image;
      ImageView serialImage = ViewBindings.findChildViewById(rootView, id);
      if (serialImage == null) {
        break missingId;
      }

      id = R.id.serial_layout;
      LinearLayout serialLayout = ViewBindings.findChildViewById(rootView, id);
      if (serialLayout == null) {
        break missingId;
      }

      id = R.id.serial_name;
      TextView serialName = ViewBindings.findChildViewById(rootView, id);
      if (serialName == null) {
        break missingId;
      }

      id = R.id.serial_tag;
      TextView serialTag = ViewBindings.findChildViewById(rootView, id);
      if (serialTag == null) {
        break missingId;
      }

      return new CarHistoryRecyecleitemBinding((ShadowLayout) rootView, item, localPrice,
          priceLayout, serialImage, serialLayout, serialName, serialTag);
    }
    // Reached only by a break. If several views are absent, only the first in lookup order is
    // reported, e.g. local_price before price_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
