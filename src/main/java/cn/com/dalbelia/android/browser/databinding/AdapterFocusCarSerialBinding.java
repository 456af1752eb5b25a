/*
 * Binds the adapter_focus_car_serial layout, whose ConstraintLayout root holds one image view and
 * two text views. inflate creates the tree from the resource and passes it to bind. bind fetches
 * the three children by id in a fixed order and hands them to the private constructor, so every
 * instance is made through bind.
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

public final class AdapterFocusCarSerialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView focusCarSerialIv;

  @NonNull
  public final TextView focusCarSerialNameTv;

  @NonNull
  public final TextView focusCarSerialPriceTv;

  private AdapterFocusCarSerialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView focusCarSerialIv, @NonNull TextView focusCarSerialNameTv,
      @NonNull TextView focusCarSerialPriceTv) {
    this.rootView = rootView;
    this.focusCarSerialIv = focusCarSerialIv;
    this.focusCarSerialNameTv = focusCarSerialNameTv;
    this.focusCarSerialPriceTv = focusCarSerialPriceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFocusCarSerialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFocusCarSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_focus_car_serial, parent, false);
    // Precondition: parent is non-null whenever attachToParent is true; otherwise this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFocusCarSerialBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so when a break leaves the block, id names the view
    // just missed. With all three views present, the block returns and the throw below is never
    // reached.
    missingId: {
      id = R.id.focusCarSerialIv;
      ImageView focusCarSerialIv = ViewBindings.findChildViewById(rootView, id);
      if (focusCarSerialIv == null) {
        break missingId;
      }

      id = R.id.focusCarSerialNameTv;
      TextView focusCarSerialNameTv = ViewBindings.findChildViewById(rootView, id);
      if (focusCarSerialNameTv == null) {
        break missingId;
      }

      id = R.id.focusCarSerialPriceTv;
      TextView focusCarSerialPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (focusCarSerialPriceTv == null) {
        break missingId;
      }

      return new AdapterFocusCarSerialBinding((ConstraintLayout) rootView, focusCarSerialIv,
          focusCarSerialNameTv, focusCarSerialPriceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first absent view in lookup order; any later absent views go
    // unreported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
