/*
 * Binds the item_video_filter_car_serial layout, a ConstraintLayout root, to four typed children:
 * two image views, one of them an ImageFilterView, and two text views. Creation goes through
 * inflate, which defers attachment and then calls bind, or through bind on an existing root. bind
 * searches the ids in a fixed order, stops at the first missing one and reports it by resource
 * name. A binding therefore only exists with all four fields set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

@SuppressWarnings("all")
public final class ItemVideoFilterCarSerialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  /**
   * Declared as ImageFilterView from ConstraintLayout's utils package, so the layout must use that
   * class for iv_serial, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivSerial;

  @NonNull
  public final TextView tvHasSelect;

  @NonNull
  public final AppCompatTextView tvSerial;

  private ItemVideoFilterCarSerialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChecked, @NonNull ImageFilterView ivSerial,
      @NonNull TextView tvHasSelect, @NonNull AppCompatTextView tvSerial) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivSerial = ivSerial;
    this.tvHasSelect = tvHasSelect;
    this.tvSerial = tvSerial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoFilterCarSerialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoFilterCarSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_filter_car_serial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoFilterCarSerialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_serial;
      ImageFilterView ivSerial = ViewBindings.findChildViewById(rootView, id);
      if (ivSerial == null) {
        break missingId;
      }

      id = R.id.tv_has_select;
      TextView tvHasSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvHasSelect == null) {
        break missingId;
      }

      id = R.id.tv_serial;
      AppCompatTextView tvSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSerial == null) {
        break missingId;
      }

      return new ItemVideoFilterCarSerialBinding((ConstraintLayout) rootView, ivChecked, ivSerial,
          tvHasSelect, tvSerial);
    }
    // Example: a layout with iv_checked and iv_serial but no tv_has_select breaks out at
    // tv_has_select before tv_serial is checked. The message therefore names tv_has_select even if
    // tv_serial is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
