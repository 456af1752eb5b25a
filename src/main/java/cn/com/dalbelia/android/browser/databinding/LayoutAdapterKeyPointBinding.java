/*
 * Binds the key-point item, whose root ConstraintLayout is itself exposed as keyPointCl alongside
 * one required TextView. inflate builds layout_adapter_key_point, and bind casts the root and
 * looks up the text view by id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutAdapterKeyPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the same
   * view.
   */
  @NonNull
  public final ConstraintLayout keyPointCl;

  @NonNull
  public final TextView keyPointTv;

  private LayoutAdapterKeyPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout keyPointCl, @NonNull TextView keyPointTv) {
    this.rootView = rootView;
    this.keyPointCl = keyPointCl;
    this.keyPointTv = keyPointTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterKeyPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterKeyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_adapter_key_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterKeyPointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast rather than by id lookup, so it cannot be missing. A root that
      // is not a ConstraintLayout throws ClassCastException here, before any lookup runs.
      ConstraintLayout keyPointCl = (ConstraintLayout) rootView;

      id = R.id.key_point_tv;
      TextView keyPointTv = ViewBindings.findChildViewById(rootView, id);
      if (keyPointTv == null) {
        break missingId;
      }

      return new LayoutAdapterKeyPointBinding((ConstraintLayout) rootView, keyPointCl, keyPointTv);
    }
    // Only the text-view lookup can lead here, so the message always names key_point_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
