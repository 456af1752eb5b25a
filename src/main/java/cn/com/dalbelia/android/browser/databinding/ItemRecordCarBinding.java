/*
 * Binds the item_record_car layout, a LinearLayoutCompat root holding an included car-message
 * layout and a CheckBox. bind finds the included view, wraps it in its own LayoutCarMsgBinding,
 * then finds the CheckBox. A missing view at either step throws an exception naming its ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemRecordCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is a nested binding, not a View; its root is the view found under R.id.id_car_msg.
   */
  @NonNull
  public final LayoutCarMsgBinding idCarMsg;

  @NonNull
  public final CheckBox idRecordCb;

  private ItemRecordCarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutCarMsgBinding idCarMsg, @NonNull CheckBox idRecordCb) {
    this.rootView = rootView;
    this.idCarMsg = idCarMsg;
    this.idRecordCb = idRecordCb;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_record_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.id_car_msg;
      View idCarMsg = ViewBindings.findChildViewById(rootView, id);
      if (idCarMsg == null) {
        break missingId;
      }
      // The nested binding is built before the CheckBox is checked, so a missing id_record_cb
      // still throws after this step succeeds, and whatever LayoutCarMsgBinding.bind throws
      // propagates from this call.
      LayoutCarMsgBinding binding_idCarMsg = LayoutCarMsgBinding.bind(idCarMsg);

      id = R.id.id_record_cb;
      CheckBox idRecordCb = ViewBindings.findChildViewById(rootView, id);
      if (idRecordCb == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new ItemRecordCarBinding((LinearLayoutCompat) rootView, binding_idCarMsg, idRecordCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
