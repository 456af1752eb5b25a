/*
 * Binds the model_type_layout views: a RelativeLayout root, also exposed as modelItemLayout, an
 * inner LinearLayout, four TextViews and a plain View. inflate creates the tree and bind resolves
 * the children one by one. Any missing id aborts the whole binding with an exception, so a
 * returned instance always has every field filled.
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

public final class ModelTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView modelConfig;

  /**
   * Refers to the root view itself, the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout modelItemLayout;

  @NonNull
  public final TextView modelName;

  @NonNull
  public final TextView modelOffPrice;

  @NonNull
  public final TextView modelPrice;

  @NonNull
  public final View shapeView;

  private ModelTypeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull TextView modelConfig,
      @NonNull RelativeLayout modelItemLayout, @NonNull TextView modelName,
      @NonNull TextView modelOffPrice, @NonNull TextView modelPrice, @NonNull View shapeView) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.modelConfig = modelConfig;
    this.modelItemLayout = modelItemLayout;
    this.modelName = modelName;
    this.modelOffPrice = modelOffPrice;
    this.modelPrice = modelPrice;
    this.shapeView = shapeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply layout params; the caller decides where
    // it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater; with a true flag,
    // parent must not be null.
    View root = inflater.inflate(R.layout.model_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_layout;
      // If rootView is not a ViewGroup, findChildViewById returns null for every id, so bind
      // throws naming item_layout, the first id checked.
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.model_config;
      TextView modelConfig = ViewBindings.findChildViewById(rootView, id);
      if (modelConfig == null) {
        break missingId;
      }

      // The root is cast in place rather than looked up, since the lookup helper searches only
      // below the root. A non-RelativeLayout root throws ClassCastException here, after
      // item_layout and model_config have already been found.
      RelativeLayout modelItemLayout = (RelativeLayout) rootView;

      id = R.id.model_name;
      TextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = R.id.model_off_price;
      TextView modelOffPrice = ViewBindings.findChildViewById(rootView, id);
      if (modelOffPrice == null) {
        break missingId;
      }

      id = R.id.model_price;
      TextView modelPrice = ViewBindings.findChildViewById(rootView, id);
      if (modelPrice == null) {
        break missingId;
      }

      id = R.id.shape_view;
      // shape_view is taken as a plain View, so a view of any class with that id passes this
      // check.
      View shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      return new ModelTypeLayoutBinding((RelativeLayout) rootView, itemLayout, modelConfig,
          modelItemLayout, modelName, modelOffPrice, modelPrice, shapeView);
    }
    // id still holds the last id tried, which is the first one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
