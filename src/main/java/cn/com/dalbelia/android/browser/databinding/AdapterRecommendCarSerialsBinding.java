/*
 * Inflates or wraps the adapter_recommend_car_serials layout and keeps typed references to its
 * ConstraintLayout root and five required children: two ImageViews, two TextViews and a plain
 * View. Both inflate overloads end in bind, which looks each child up by id once and throws on the
 * first one missing. A returned binding therefore never has a null field.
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

public final class AdapterRecommendCarSerialsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView carSerialsIv;

  @NonNull
  public final TextView carSerialsPriceTv;

  @NonNull
  public final ImageView carSerialsTagIv;

  @NonNull
  public final TextView carSerialsTv;

  /**
   * This field is typed only as View, so a view of any class carrying this id satisfies the
   * lookup.
   */
  @NonNull
  public final View guide;

  private AdapterRecommendCarSerialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView carSerialsIv, @NonNull TextView carSerialsPriceTv,
      @NonNull ImageView carSerialsTagIv, @NonNull TextView carSerialsTv, @NonNull View guide) {
    this.rootView = rootView;
    this.carSerialsIv = carSerialsIv;
    this.carSerialsPriceTv = carSerialsPriceTv;
    this.carSerialsTagIv = carSerialsTagIv;
    this.carSerialsTv = carSerialsTv;
    this.guide = guide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRecommendCarSerialsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecommendCarSerialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params. addView below attaches, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_recommend_car_serials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecommendCarSerialsBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was looked up last.
    int id;
    // Lookups run in field order and the first miss skips the rest. A missing carSerialsTagIv, for
    // example, leaves carSerialsTv and guide unsearched.
    missingId: {
      id = R.id.carSerialsIv;
      ImageView carSerialsIv = ViewBindings.findChildViewById(rootView, id);
      if (carSerialsIv == null) {
        break missingId;
      }

      id = R.id.carSerialsPriceTv;
      TextView carSerialsPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (carSerialsPriceTv == null) {
        break missingId;
      }

      id = R.id.carSerialsTagIv;
      ImageView carSerialsTagIv = ViewBindings.findChildViewById(rootView, id);
      if (carSerialsTagIv == null) {
        break missingId;
      }

      id = R.id.carSerialsTv;
      TextView carSerialsTv = ViewBindings.findChildViewById(rootView, id);
      if (carSerialsTv == null) {
        break missingId;
      }

      id = R.id.guide;
      View guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new AdapterRecommendCarSerialsBinding((ConstraintLayout) rootView, carSerialsIv,
          carSerialsPriceTv, carSerialsTagIv, carSerialsTv, guide);
    }
    // The id becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
