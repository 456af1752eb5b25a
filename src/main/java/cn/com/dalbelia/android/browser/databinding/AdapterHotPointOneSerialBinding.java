/*
 * Binds the adapter_hot_point_one_serial layout, a ConstraintLayout root with four text views and
 * one image view, all required. inflate creates the tree from the resource and hands the root to
 * bind. bind looks up the five children by id in a fixed order and either wraps them in a new
 * binding or throws, naming the first one absent.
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

public final class AdapterHotPointOneSerialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrowTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView serialCoverIv;

  @NonNull
  public final TextView serialTv;

  /**
   * Four of the five view parameters are TextViews, so bind's argument order is all that ties each
   * field to its id.
   */
  private AdapterHotPointOneSerialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrowTv, @NonNull TextView discountTv, @NonNull TextView priceTv,
      @NonNull ImageView serialCoverIv, @NonNull TextView serialTv) {
    this.rootView = rootView;
    this.arrowTv = arrowTv;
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
  public static AdapterHotPointOneSerialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHotPointOneSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_hot_point_one_serial, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws
    // NullPointerException; with false, parent only supplies layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHotPointOneSerialBinding bind(@NonNull View rootView) {
    int id;
    // Example: if priceTv and serialTv are both absent, arrowTv and discountTv are found. The
    // third lookup then sets id to R.id.priceTv and breaks, and serialTv is never searched.
    missingId: {
      id = R.id.arrowTv;
      TextView arrowTv = ViewBindings.findChildViewById(rootView, id);
      if (arrowTv == null) {
        break missingId;
      }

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

      // The root cast needs a ConstraintLayout; bind on any other view class throws
      // ClassCastException once all five children are found.
      return new AdapterHotPointOneSerialBinding((ConstraintLayout) rootView, arrowTv, discountTv,
          priceTv, serialCoverIv, serialTv);
    }
    // Translates id to its resource name for the exception text, e.g.
    // "cn.com.dalbelia.android.browser:id/priceTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
