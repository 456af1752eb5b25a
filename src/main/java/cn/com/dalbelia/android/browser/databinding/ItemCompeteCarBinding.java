/*
 * Binds one inflated item_compete_car view tree, with a ConstraintLayout root, to typed fields for
 * three TextViews, an ImageView, a LinearLayout and four CompeteCarItemActionButton views. Both
 * inflate overloads create the tree and pass it to bind. bind looks up each required child by id
 * and either builds the holder or throws, naming the first id it could not find. The holder keeps
 * only these final references, so each instance belongs to exactly one view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.compete.widget.CompeteCarItemActionButton;

public final class ItemCompeteCarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final CompeteCarItemActionButton btnBigPhotos;

  @NonNull
  public final CompeteCarItemActionButton btnCarModels;

  @NonNull
  public final CompeteCarItemActionButton btnConfig;

  @NonNull
  public final CompeteCarItemActionButton btnVs;

  @NonNull
  public final ImageView carCompeteImageview;

  /**
   * This is not a separate child. bind assigns the root view itself here, so this field and
   * getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout carCompeteLayout;

  @NonNull
  public final TextView carCompeteName;

  @NonNull
  public final TextView carCompetePrice;

  @NonNull
  public final TextView tvAskPrice;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded;
   * that is what lets every field stay non-null.
   */
  private ItemCompeteCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionsContainer, @NonNull CompeteCarItemActionButton btnBigPhotos,
      @NonNull CompeteCarItemActionButton btnCarModels, @NonNull CompeteCarItemActionButton btnConfig,
      @NonNull CompeteCarItemActionButton btnVs, @NonNull ImageView carCompeteImageview,
      @NonNull ConstraintLayout carCompeteLayout, @NonNull TextView carCompeteName,
      @NonNull TextView carCompetePrice, @NonNull TextView tvAskPrice) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.btnBigPhotos = btnBigPhotos;
    this.btnCarModels = btnCarModels;
    this.btnConfig = btnConfig;
    this.btnVs = btnVs;
    this.carCompeteImageview = carCompeteImageview;
    this.carCompeteLayout = carCompeteLayout;
    this.carCompeteName = carCompeteName;
    this.carCompetePrice = carCompetePrice;
    this.tvAskPrice = tvAskPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompeteCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompeteCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that match the parent's type
    // without adding the view, and it makes inflate return the layout root rather than parent.
    View root = inflater.inflate(R.layout.item_compete_car, parent, false);
    // With attachToParent true, parent must be non-null, or addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompeteCarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names that view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names the
      // earliest one. For example, with btn_config and btn_vs both absent, the message cites
      // btn_config.
      id = R.id.actions_container;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.btn_big_photos;
      CompeteCarItemActionButton btnBigPhotos = ViewBindings.findChildViewById(rootView, id);
      if (btnBigPhotos == null) {
        break missingId;
      }

      id = R.id.btn_car_models;
      CompeteCarItemActionButton btnCarModels = ViewBindings.findChildViewById(rootView, id);
      if (btnCarModels == null) {
        break missingId;
      }

      id = R.id.btn_config;
      CompeteCarItemActionButton btnConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnConfig == null) {
        break missingId;
      }

      id = R.id.btn_vs;
      CompeteCarItemActionButton btnVs = ViewBindings.findChildViewById(rootView, id);
      if (btnVs == null) {
        break missingId;
      }

      id = R.id.car_compete_imageview;
      ImageView carCompeteImageview = ViewBindings.findChildViewById(rootView, id);
      if (carCompeteImageview == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so id is left unchanged here. A root that is
      // not a ConstraintLayout fails with a ClassCastException instead of the missing-view error.
      ConstraintLayout carCompeteLayout = (ConstraintLayout) rootView;

      id = R.id.car_compete_name;
      TextView carCompeteName = ViewBindings.findChildViewById(rootView, id);
      if (carCompeteName == null) {
        break missingId;
      }

      id = R.id.car_compete_price;
      TextView carCompetePrice = ViewBindings.findChildViewById(rootView, id);
      if (carCompetePrice == null) {
        break missingId;
      }

      id = R.id.tv_ask_price;
      TextView tvAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAskPrice == null) {
        break missingId;
      }

      return new ItemCompeteCarBinding((ConstraintLayout) rootView, actionsContainer, btnBigPhotos,
          btnCarModels, btnConfig, btnVs, carCompeteImageview, carCompeteLayout, carCompeteName,
          carCompetePrice, tvAskPrice);
    }
    // Reached only through a break. getResourceName expands the int id into its package-qualified
    // name, giving a message like "Missing required view with ID: <package>:id/tv_ask_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
