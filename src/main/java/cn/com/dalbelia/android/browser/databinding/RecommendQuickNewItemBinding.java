/*
 * Binds the recommend_quick_new_item layout to three typed children under a ConstraintLayout root:
 * an ImageView, a RadiusCardView and a TextView. inflate creates the tree and delegates to bind.
 * bind finds each child by id in order and builds the binding only when all three exist.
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
import cn.com.fentara.android.common.widget.RadiusCardView;

public final class RecommendQuickNewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RadiusCardView radiusCardView;

  @NonNull
  public final TextView tvNumber;

  private RecommendQuickNewItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull RadiusCardView radiusCardView, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.iv = iv;
    this.radiusCardView = radiusCardView;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendQuickNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendQuickNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's root, which bind needs. parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.recommend_quick_new_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendQuickNewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.radiusCardView;
      // The view under this id is assigned to the library's RadiusCardView type. A view of another
      // class there would throw ClassCastException inside bind.
      RadiusCardView radiusCardView = ViewBindings.findChildViewById(rootView, id);
      if (radiusCardView == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new RecommendQuickNewItemBinding((ConstraintLayout) rootView, iv, radiusCardView,
          tvNumber);
    }
    // id holds the failed lookup's value, so the message names the first missing view in field
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
