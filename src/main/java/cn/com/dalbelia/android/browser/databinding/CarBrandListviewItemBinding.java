/*
 * Binds the car_brand_listview_item layout: a LinearLayout root and eight required children. These
 * are a header text and its container, a RecyclingImageView, a RelativeLayout and four more text
 * views. bind looks them up in a fixed order and builds the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first absent id. No field besides rootView
 * refers to the root, which callers reach through getRoot.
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
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

public final class CarBrandListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carBrandListviewHeader;

  @NonNull
  public final LinearLayout carBrandListviewHeaderContainer;

  @NonNull
  public final TextView carBrandListviewHotList;

  /**
   * Typed RecyclingImageView, so the lookup cast requires that class under
   * car_brand_listview_image; a plain ImageView there throws ClassCastException.
   */
  @NonNull
  public final RecyclingImageView carBrandListviewImage;

  @NonNull
  public final RelativeLayout carBrandListviewItemLayout;

  @NonNull
  public final TextView carBrandListviewName;

  @NonNull
  public final TextView flag;

  @NonNull
  public final TextView liveTv;

  private CarBrandListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carBrandListviewHeader,
      @NonNull LinearLayout carBrandListviewHeaderContainer,
      @NonNull TextView carBrandListviewHotList, @NonNull RecyclingImageView carBrandListviewImage,
      @NonNull RelativeLayout carBrandListviewItemLayout, @NonNull TextView carBrandListviewName,
      @NonNull TextView flag, @NonNull TextView liveTv) {
    this.rootView = rootView;
    this.carBrandListviewHeader = carBrandListviewHeader;
    this.carBrandListviewHeaderContainer = carBrandListviewHeaderContainer;
    this.carBrandListviewHotList = carBrandListviewHotList;
    this.carBrandListviewImage = carBrandListviewImage;
    this.carBrandListviewItemLayout = carBrandListviewItemLayout;
    this.carBrandListviewName = carBrandListviewName;
    this.flag = flag;
    this.liveTv = liveTv;
  }

  /**
   * Returns the root handed to bind, already typed LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarBrandListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarBrandListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so this layout's root is returned, not the parent. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.car_brand_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarBrandListviewItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // If only live_tv is missing, seven lookups succeed, id ends as R.id.live_tv and the exception
    // names it. No partial binding is ever returned.
    missingId: {
      id = R.id.car_brand_listview_header;
      TextView carBrandListviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (carBrandListviewHeader == null) {
        break missingId;
      }

      id = R.id.car_brand_listview_header_container;
      LinearLayout carBrandListviewHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (carBrandListviewHeaderContainer == null) {
        break missingId;
      }

      id = R.id.car_brand_listview_hot_list;
      TextView carBrandListviewHotList = ViewBindings.findChildViewById(rootView, id);
      if (carBrandListviewHotList == null) {
        break missingId;
      }

      id = R.id.car_brand_listview_image;
      RecyclingImageView carBrandListviewImage = ViewBindings.findChildViewById(rootView, id);
      if (carBrandListviewImage == null) {
        break missingId;
      }

      id = R.id.car_brand_listview_item_layout;
      RelativeLayout carBrandListviewItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (carBrandListviewItemLayout == null) {
        break missingId;
      }

      id = R.id.car_brand_listview_name;
      TextView carBrandListviewName = ViewBindings.findChildViewById(rootView, id);
      if (carBrandListviewName == null) {
        break missingId;
      }

      id = R.id.flag;
      TextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.live_tv;
      TextView liveTv = ViewBindings.findChildViewById(rootView, id);
      if (liveTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all eight lookups. A root of another
      // class therefore fails with ClassCastException rather than the missing-view message.
      return new CarBrandListviewItemBinding((LinearLayout) rootView, carBrandListviewHeader,
          carBrandListviewHeaderContainer, carBrandListviewHotList, carBrandListviewImage,
          carBrandListviewItemLayout, carBrandListviewName, flag, liveTv);
    }
    // getResourceName resolves the id left by the break to its package:id/entry name, e.g. ending
    // in id/flag when flag is the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
