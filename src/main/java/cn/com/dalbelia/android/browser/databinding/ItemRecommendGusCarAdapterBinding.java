/*
 * Binds the item_recommend_gus_car_adapter layout, a ConstraintLayout root, to final typed fields.
 * The fields are the TextViews gusCarBtn, gusCarNameTv and gusCarPriceTv and the ImageView
 * gusCarImageIv. Both inflate overloads lead into bind, which checks the four children in order
 * and throws naming the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * ViewBinding 视图绑定
 * 快速将 XML 布局文件和在里面定义的视图绑定，并消灭 findViewById 的使用。
 * └../cn/com/dalbelia/android/browser/databinding/ItemRecommendGusCarAdapterBinding.java
 */
public final class ItemRecommendGusCarAdapterBinding implements ViewBinding {
  /**
   * The root returned by getRoot; its four children are the public fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gusCarBtn;

  @NonNull
  public final ImageView gusCarImageIv;

  @NonNull
  public final TextView gusCarNameTv;

  @NonNull
  public final TextView gusCarPriceTv;

  /**
   * Only bind constructs instances, after every lookup has returned non-null.
   */
  private ItemRecommendGusCarAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gusCarBtn, @NonNull ImageView gusCarImageIv, @NonNull TextView gusCarNameTv,
      @NonNull TextView gusCarPriceTv) {
    this.rootView = rootView;
    this.gusCarBtn = gusCarBtn;
    this.gusCarImageIv = gusCarImageIv;
    this.gusCarNameTv = gusCarNameTv;
    this.gusCarPriceTv = gusCarPriceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendGusCarAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendGusCarAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; the addView below does the attaching and
    // fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_recommend_gus_car_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendGusCarAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A failed lookup breaks here with id still set to that view, so the throw below names it.
    missingId: {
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

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemRecommendGusCarAdapterBinding((ConstraintLayout) rootView, gusCarBtn,
          gusCarImageIv, gusCarNameTv, gusCarPriceTv);
    }
    // For instance, if gusCarPriceTv alone is missing, the first three lookups pass, id holds
    // R.id.gusCarPriceTv, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
