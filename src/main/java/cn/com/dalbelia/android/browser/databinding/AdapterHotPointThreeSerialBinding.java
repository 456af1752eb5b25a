/*
 * Inflates or wraps the adapter_hot_point_three_serial layout and keeps typed references to its
 * ConstraintLayout root and its four required children, three TextViews and an ImageView. Both
 * inflate overloads end in bind, which looks each child up by id once. A returned binding
 * therefore has every field set, and a layout lacking any of those children throws instead.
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

public final class AdapterHotPointThreeSerialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView serialCoverIv;

  @NonNull
  public final TextView serialTv;

  private AdapterHotPointThreeSerialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountTv, @NonNull TextView priceTv, @NonNull ImageView serialCoverIv,
      @NonNull TextView serialTv) {
    this.rootView = rootView;
    this.discountTv = discountTv;
    this.priceTv = priceTv;
    this.serialCoverIv = serialCoverIv;
    this.serialTv = serialTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHotPointThreeSerialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHotPointThreeSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's layout params. Attaching
    // happens through addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_hot_point_three_serial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHotPointThreeSerialBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was looked up last.
    int id;
    // Lookups run in field order and the first miss skips the rest. If priceTv is absent, for
    // example, the message names R.id.priceTv and serialCoverIv and serialTv are never searched.
    missingId: {
      id = R.id.discountTv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.serialCoverIv;
      ImageView serialCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (serialCoverIv == null) {
        break missingId;
      }

      id = R.id.serialTv;
      TextView serialTv = ViewBindings.findChildViewById(rootView, id);
      if (serialTv == null) {
        break missingId;
      }

      // The cast needs rootView to be the layout's ConstraintLayout root.
      return new AdapterHotPointThreeSerialBinding((ConstraintLayout) rootView, discountTv,
          priceTv, serialCoverIv, serialTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
