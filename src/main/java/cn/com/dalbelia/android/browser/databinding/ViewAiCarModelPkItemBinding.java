/*
 * Binds the three views of the view_ai_car_model_pk_item layout, a cover image, a name text and a
 * price-range text, to typed fields. inflate adds the layout straight into the given parent and
 * binds that parent, so the parent serves as root. bind checks the ids in order and throws on the
 * first missing one.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewAiCarModelPkItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCarCover;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvPriceRange;

  private ViewAiCarModelPkItemBinding(@NonNull View rootView, @NonNull ImageView ivCarCover,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvPriceRange) {
    this.rootView = rootView;
    this.ivCarCover = ivCarCover;
    this.tvName = tvName;
    this.tvPriceRange = tvPriceRange;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiCarModelPkItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, since the annotation is not enforced and the views must be
    // attached to it to be bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_ai_car_model_pk_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAiCarModelPkItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Example: with tv_name absent, the cover lookup succeeds, id stays at R.id.tv_name, and the
    // resource name in the exception identifies that view.
    missingId: {
      id = R.id.iv_car_cover;
      ImageView ivCarCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCarCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // tvName must be an AppCompatTextView; a view of another class under this id fails with
      // ClassCastException from the generic lookup.
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price_range;
      TextView tvPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRange == null) {
        break missingId;
      }

      return new ViewAiCarModelPkItemBinding(rootView, ivCarCover, tvName, tvPriceRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
