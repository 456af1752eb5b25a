/*
 * Binds the views of the view_recommend_car_serials layout to typed, final fields. inflate adds
 * the layout's views straight into a parent supplied by the caller, then passes that same parent
 * to bind, so the parent becomes the root. bind looks up seven child views by ID in a fixed order.
 * It either builds the binding or throws an exception naming the first ID it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewRecommendCarSerialsBinding implements ViewBinding {
  /**
   * Holds the view that bind received. When the binding comes from inflate, this is the caller's
   * parent rather than a newly created view, so getRoot returns that container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView carSerialsIv;

  @NonNull
  public final ImageView carSerialsPriceTagIv;

  @NonNull
  public final TextView carSerialsPriceTagTv;

  @NonNull
  public final TextView carSerialsPriceTv;

  @NonNull
  public final ImageView carSerialsTagIv;

  @NonNull
  public final TextView carSerialsTv;

  @NonNull
  public final View helpLineView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor only stores the references.
   */
  private ViewRecommendCarSerialsBinding(@NonNull View rootView, @NonNull ImageView carSerialsIv,
      @NonNull ImageView carSerialsPriceTagIv, @NonNull TextView carSerialsPriceTagTv,
      @NonNull TextView carSerialsPriceTv, @NonNull ImageView carSerialsTagIv,
      @NonNull TextView carSerialsTv, @NonNull View helpLineView) {
    this.rootView = rootView;
    this.carSerialsIv = carSerialsIv;
    this.carSerialsPriceTagIv = carSerialsPriceTagIv;
    this.carSerialsPriceTagTv = carSerialsPriceTagTv;
    this.carSerialsPriceTv = carSerialsPriceTv;
    this.carSerialsTagIv = carSerialsTagIv;
    this.carSerialsTv = carSerialsTv;
    this.helpLineView = helpLineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecommendCarSerialsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with the message
    // parent instead of failing somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. That is why the lookups in
    // bind search parent rather than a separately returned view.
    inflater.inflate(R.layout.view_recommend_car_serials, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRecommendCarSerialsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break out of this labeled block therefore
    // leaves id holding the view that was missing. Because the lookups run in a fixed order, only
    // the first missing view is reported when several are absent.
    missingId: {
      id = R.id.carSerialsIv;
      // findChildViewById is generic, so its result is cast to ImageView on assignment. A view
      // with this ID but an unrelated type throws ClassCastException rather than taking the
      // missing-view path.
      ImageView carSerialsIv = ViewBindings.findChildViewById(rootView, id);
      if (carSerialsIv == null) {
        break missingId;
      }

      id = R.id.carSerialsPriceTagIv;
      ImageView carSerialsPriceTagIv = ViewBindings.findChildViewById(rootView, id);
      if (carSerialsPriceTagIv == null) {
        break missingId;
      }

      id = R.id.carSerialsPriceTagTv;
      TextView carSerialsPriceTagTv = ViewBindings.findChildViewById(rootView, id);
      if (carSerialsPriceTagTv == null) {
        break missingId;
      }

      id = R.id.carSerialsPriceTv;
      TextView carSerialsPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (carSerialsPriceTv == null) {
        break missingId;
      }

      id = R.id.carSerialsTagIv;
      ImageView carSerialsTagIv = ViewBindings.findChildViewById(rootView, id);
      if (carSerialsTagIv == null) {
        break missingId;
      }

      id = R.id.carSerialsTv;
      TextView carSerialsTv = ViewBindings.findChildViewById(rootView, id);
      if (carSerialsTv == null) {
        break missingId;
      }

      id = R.id.helpLineView;
      View helpLineView = ViewBindings.findChildViewById(rootView, id);
      if (helpLineView == null) {
        break missingId;
      }

      return new ViewRecommendCarSerialsBinding(rootView, carSerialsIv, carSerialsPriceTagIv,
          carSerialsPriceTagTv, carSerialsPriceTv, carSerialsTagIv, carSerialsTv, helpLineView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, if only
    // carSerialsPriceTagTv is absent, the message ends with :id/carSerialsPriceTagTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
