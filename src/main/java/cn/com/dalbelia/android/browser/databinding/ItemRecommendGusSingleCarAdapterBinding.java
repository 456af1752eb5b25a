/*
 * Holds typed references to the nine children of the item_recommend_gus_single_car_adapter layout
 * (images, text views, a LinearLayout and a plain View) under a ConstraintLayout root. Both
 * inflate overloads end in bind, which looks the children up in a fixed order, stops at the first
 * absent one and reports it by resource name. A successful bind yields a holder whose fields never
 * change.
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

public final class ItemRecommendGusSingleCarAdapterBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which returns it typed as
   * ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared only as View, so the binding makes no assumption about which widget class the layout
   * uses for this ID.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final ImageView gusCarBg;

  @NonNull
  public final ImageView gusCarBrandLogoIv;

  @NonNull
  public final TextView gusCarBrandTv;

  @NonNull
  public final TextView gusCarBtn;

  @NonNull
  public final ImageView gusCarImageIv;

  @NonNull
  public final TextView gusCarNameTv;

  @NonNull
  public final TextView gusCarPriceTv;

  @NonNull
  public final LinearLayout rankListLl;

  private ItemRecommendGusSingleCarAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSpace, @NonNull ImageView gusCarBg,
      @NonNull ImageView gusCarBrandLogoIv, @NonNull TextView gusCarBrandTv,
      @NonNull TextView gusCarBtn, @NonNull ImageView gusCarImageIv,
      @NonNull TextView gusCarNameTv, @NonNull TextView gusCarPriceTv,
      @NonNull LinearLayout rankListLl) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.gusCarBg = gusCarBg;
    this.gusCarBrandLogoIv = gusCarBrandLogoIv;
    this.gusCarBrandTv = gusCarBrandTv;
    this.gusCarBtn = gusCarBtn;
    this.gusCarImageIv = gusCarImageIv;
    this.gusCarNameTv = gusCarNameTv;
    this.gusCarPriceTv = gusCarPriceTv;
    this.rankListLl = rankListLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendGusSingleCarAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is created without container layout params
    // and is not added anywhere; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendGusSingleCarAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; the view is attached
    // afterwards by addView, and attachToParent true with a null parent fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_recommend_gus_single_car_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendGusSingleCarAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the fields; if, say, the first six are present and gusCarNameTv
    // is absent, id is R.id.gusCarNameTv at the break and gusCarPriceTv and rankListLl are never
    // searched.
    missingId: {
      id = R.id.bottomSpace;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.gusCarBg;
      ImageView gusCarBg = ViewBindings.findChildViewById(rootView, id);
      if (gusCarBg == null) {
        break missingId;
      }

      id = R.id.gusCarBrandLogoIv;
      ImageView gusCarBrandLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (gusCarBrandLogoIv == null) {
        break missingId;
      }

      id = R.id.gusCarBrandTv;
      TextView gusCarBrandTv = ViewBindings.findChildViewById(rootView, id);
      if (gusCarBrandTv == null) {
        break missingId;
      }

      id = R.id.gusCarBtn;
      TextView gusCarBtn = ViewBindings.findChildViewById(rootView, id);
      if (gusCarBtn == null) {
        break missingId;
      }

      id = R.id.gusCarImageIv;
      ImageView gusCarImageIv = ViewBindings.findChildViewById(rootView, id);
      if (gusCarImageIv == null) {
        break missingId;
      }

      id = R.id.gusCarNameTv;
      TextView gusCarNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gusCarNameTv == null) {
        break missingId;
      }

      id = R.id.gusCarPriceTv;
      TextView gusCarPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (gusCarPriceTv == null) {
        break missingId;
      }

      id = R.id.rankListLl;
      LinearLayout rankListLl = ViewBindings.findChildViewById(rootView, id);
      if (rankListLl == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even when
      // every child was found.
      return new ItemRecommendGusSingleCarAdapterBinding((ConstraintLayout) rootView, bottomSpace,
          gusCarBg, gusCarBrandLogoIv, gusCarBrandTv, gusCarBtn, gusCarImageIv, gusCarNameTv,
          gusCarPriceTv, rankListLl);
    }
    // This point is reached only through a break, so id always holds the ID of the missing view,
    // and the thrown NullPointerException carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
