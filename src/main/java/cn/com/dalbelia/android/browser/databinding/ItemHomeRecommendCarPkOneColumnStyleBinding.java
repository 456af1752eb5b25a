/*
 * Binds the item_home_recommend_car_pk_one_column_style layout, giving callers typed fields for
 * its eight required child views. inflate builds the view tree and passes its root to bind, and
 * bind can also be called on a root inflated elsewhere. bind checks each ID in turn and throws on
 * the first one absent, so every field of a returned binding is set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * Immutable: all fields are final and assigned only by the private constructor, which only bind
 * calls.
 */
public final class ItemHomeRecommendCarPkOneColumnStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout carDetail;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final TextView recommendCarPkTitle;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView vsCar;

  /**
   * Stores views that bind has already checked for presence.
   */
  private ItemHomeRecommendCarPkOneColumnStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout carDetail, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView ivReport, @NonNull TextView recommendCarPkTitle, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull TextView vsCar) {
    this.rootView = rootView;
    this.carDetail = carDetail;
    this.img1 = img1;
    this.img2 = img2;
    this.ivReport = ivReport;
    this.recommendCarPkTitle = recommendCarPkTitle;
    this.title1 = title1;
    this.title2 = title2;
    this.vsCar = vsCar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendCarPkOneColumnStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendCarPkOneColumnStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params. Attaching is done
    // separately below so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_home_recommend_car_pk_one_column_style, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendCarPkOneColumnStyleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw with id
    // still set to the failing ID.
    missingId: {
      id = R.id.carDetail;
      FrameLayout carDetail = ViewBindings.findChildViewById(rootView, id);
      if (carDetail == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      // The resource ID uses underscores while the field is camel case. An error message shows the
      // ID form, recommend_car_pk_title.
      id = R.id.recommend_car_pk_title;
      TextView recommendCarPkTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendCarPkTitle == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.vsCar;
      TextView vsCar = ViewBindings.findChildViewById(rootView, id);
      if (vsCar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemHomeRecommendCarPkOneColumnStyleBinding((RelativeLayout) rootView, carDetail,
          img1, img2, ivReport, recommendCarPkTitle, title1, title2, vsCar);
    }
    // Example: if carDetail is absent, the very first lookup fails, id stays R.id.carDetail and no
    // later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
