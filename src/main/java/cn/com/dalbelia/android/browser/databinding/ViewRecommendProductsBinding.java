/*
 * Binds the view_recommend_products layout's header image and text, its "more" text and its
 * RecyclerView to final fields. inflate places the layout's views directly into a parent that the
 * caller must supply, then binds that parent as the root. bind finds the four IDs in a fixed order
 * and builds the binding, or throws an exception naming the first ID it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewRecommendProductsBinding implements ViewBinding {
  /**
   * Set to the parent passed to inflate, since the inflated views are added into that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final ImageView productsHeaderBgIv;

  @NonNull
  public final TextView productsHeaderTv;

  @NonNull
  public final RecyclerView productsRv;

  private ViewRecommendProductsBinding(@NonNull View rootView, @NonNull TextView moreTv,
      @NonNull ImageView productsHeaderBgIv, @NonNull TextView productsHeaderTv,
      @NonNull RecyclerView productsRv) {
    this.rootView = rootView;
    this.moreTv = moreTv;
    this.productsHeaderBgIv = productsHeaderBgIv;
    this.productsHeaderTv = productsHeaderTv;
    this.productsRv = productsRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecommendProductsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is refused explicitly with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching happens inside the inflater here, so bind receives parent instead of a new root
    // view.
    inflater.inflate(R.layout.view_recommend_products, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRecommendProductsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it names the first view not found. moreTv
    // is checked first.
    missingId: {
      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.productsHeaderBgIv;
      ImageView productsHeaderBgIv = ViewBindings.findChildViewById(rootView, id);
      if (productsHeaderBgIv == null) {
        break missingId;
      }

      id = R.id.productsHeaderTv;
      TextView productsHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (productsHeaderTv == null) {
        break missingId;
      }

      id = R.id.productsRv;
      // The generic result is cast to RecyclerView on assignment. A view with this ID but another
      // type throws ClassCastException.
      RecyclerView productsRv = ViewBindings.findChildViewById(rootView, id);
      if (productsRv == null) {
        break missingId;
      }

      return new ViewRecommendProductsBinding(rootView, moreTv, productsHeaderBgIv, productsHeaderTv,
          productsRv);
    }
    // getResourceName gives the package:type/entry name. For example, a missing productsRv yields
    // a message ending :id/productsRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
