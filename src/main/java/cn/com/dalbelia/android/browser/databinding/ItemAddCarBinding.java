/*
 * Binds the item_add_car layout: a checkbox, a delete image and an embedded car-message section
 * that gets its own LayoutCarMsgBinding. bind looks up the three ids under the root in order and
 * wraps the embedded section by calling LayoutCarMsgBinding.bind on it. It then passes everything
 * to the private constructor; inflate only creates the view tree and forwards to bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemAddCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a plain View, so the included section's own children are reached
   * through this object.
   */
  @NonNull
  public final LayoutCarMsgBinding idCarMsg;

  @NonNull
  public final CheckBox idCb;

  @NonNull
  public final AppCompatImageView idDelete;

  private ItemAddCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCarMsgBinding idCarMsg, @NonNull CheckBox idCb,
      @NonNull AppCompatImageView idDelete) {
    this.rootView = rootView;
    this.idCarMsg = idCarMsg;
    this.idCb = idCb;
    this.idDelete = idDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here; attaching happens below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_add_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCarBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.id_car_msg;
      View idCarMsg = ViewBindings.findChildViewById(rootView, id);
      if (idCarMsg == null) {
        break missingId;
      }
      // Runs before id_cb is looked up, so any exception from the nested bind surfaces before the
      // checkbox or the delete view is checked.
      LayoutCarMsgBinding binding_idCarMsg = LayoutCarMsgBinding.bind(idCarMsg);

      id = R.id.id_cb;
      CheckBox idCb = ViewBindings.findChildViewById(rootView, id);
      if (idCb == null) {
        break missingId;
      }

      id = R.id.id_delete;
      AppCompatImageView idDelete = ViewBindings.findChildViewById(rootView, id);
      if (idDelete == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemAddCarBinding((ConstraintLayout) rootView, binding_idCarMsg, idCb, idDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
