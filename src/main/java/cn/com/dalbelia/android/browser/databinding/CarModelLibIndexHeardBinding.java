/*
 * Binds the car_model_lib_index_heard layout: a LinearLayout root holding one ImageView and two
 * TextViews. inflate creates the view tree and passes it to bind, which looks the three children
 * up by ID and either returns a binding holding them or throws, naming the first ID it could not
 * find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * A view binding class for the layout R.layout.car_model_lib_index_heard
 */
public final class CarModelLibIndexHeardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOnSale;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private CarModelLibIndexHeardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOnSale,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivOnSale = ivOnSale;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelLibIndexHeardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelLibIndexHeardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is the layout root; addView runs only when
    // attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.car_model_lib_index_heard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelLibIndexHeardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search lets the throw below name the first absent view, checked in
      // the order iv_on_sale, tv_tip, tv_title.
      id = R.id.iv_on_sale;
      ImageView ivOnSale = ViewBindings.findChildViewById(rootView, id);
      if (ivOnSale == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups succeed, so a wrongly
      // typed root with a missing child reports the missing child first.
      return new CarModelLibIndexHeardBinding((LinearLayout) rootView, ivOnSale, tvTip, tvTitle);
    }
    // Converts the ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
