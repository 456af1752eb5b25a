/*
 * Wraps the popup_layout layout, a LinearLayout root with two ImageView children, btn_camera1 and
 * btn_return. inflate builds the tree and bind resolves both children in that order. The first one
 * that is absent stops binding with a NullPointerException naming its id; only when both are found
 * is the root cast and the binding created.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCamera1;

  @NonNull
  public final ImageView btnReturn;

  private PopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCamera1,
      @NonNull ImageView btnReturn) {
    this.rootView = rootView;
    this.btnCamera1 = btnCamera1;
    this.btnReturn = btnReturn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for all failed lookups: breaking out skips the
    // return and lands on the shared error throw.
    missingId: {
      id = R.id.btn_camera1;
      ImageView btnCamera1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera1 == null) {
        break missingId;
      }

      // Reassigning id here means that if btn_camera1 was found but btn_return is missing, the
      // message names btn_return.
      id = R.id.btn_return;
      ImageView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      return new PopupLayoutBinding((LinearLayout) rootView, btnCamera1, btnReturn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
