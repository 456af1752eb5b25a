/*
 * Binds the item_footer_bbs_serial_car layout with no child fields, holding only its
 * ConstraintLayout root. Both inflate overloads finish in bind, which verifies the root is
 * non-null, casts it and wraps it. Callers reach the view tree solely through getRoot.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class ItemFooterBbsSerialCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemFooterBbsSerialCarBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterBbsSerialCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterBbsSerialCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is done below, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_footer_bbs_serial_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterBbsSerialCarBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation before the cast; it fails with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a ConstraintLayout, or ClassCastException is thrown.
    return new ItemFooterBbsSerialCarBinding((ConstraintLayout) rootView);
  }
}
