/*
 * Binds the three required children of the view_products_item layout to public fields. inflate
 * attaches that layout to a parent and binds against the parent, so the parent serves as the
 * binding's root. bind checks the ids in a fixed order and either returns a complete binding or
 * throws for the first missing id.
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
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ViewProductsItemBinding implements ViewBinding {
  /**
   * The view bind searched. For an inflate call this is the parent that received the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomDrawableSizeTextView productCoinNumTv;

  @NonNull
  public final ImageView productIv;

  @NonNull
  public final TextView productTv;

  /**
   * Only bind calls this, and only after all three lookups succeeded.
   */
  private ViewProductsItemBinding(@NonNull View rootView,
      @NonNull CustomDrawableSizeTextView productCoinNumTv, @NonNull ImageView productIv,
      @NonNull TextView productTv) {
    this.rootView = rootView;
    this.productCoinNumTv = productCoinNumTv;
    this.productIv = productIv;
    this.productTv = productTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A runtime guard, since the @NonNull annotation alone does not stop a null parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views join parent's children, which is where bind then looks for them.
    inflater.inflate(R.layout.view_products_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProductsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // productCoinNumTv is checked first. If it is missing, the message names it even when the
      // other two are also missing.
      id = R.id.productCoinNumTv;
      CustomDrawableSizeTextView productCoinNumTv = ViewBindings.findChildViewById(rootView, id);
      if (productCoinNumTv == null) {
        break missingId;
      }

      id = R.id.productIv;
      ImageView productIv = ViewBindings.findChildViewById(rootView, id);
      if (productIv == null) {
        break missingId;
      }

      id = R.id.productTv;
      TextView productTv = ViewBindings.findChildViewById(rootView, id);
      if (productTv == null) {
        break missingId;
      }

      return new ViewProductsItemBinding(rootView, productCoinNumTv, productIv, productTv);
    }
    // Converts the numeric id into a package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
