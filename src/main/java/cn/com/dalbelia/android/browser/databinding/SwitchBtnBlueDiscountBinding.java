/*
 * Binds switch_btn_blue_discount, a RelativeLayout root with a cursor ImageView and two TextViews,
 * to typed final fields set once in the private constructor. Callers inflate it or pass an
 * existing tree to bind. bind checks each child in order and throws a NullPointerException naming
 * the first missing ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class SwitchBtnBlueDiscountBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored in switchLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSwitchCursor;

  @NonNull
  public final RelativeLayout switchLayout;

  @NonNull
  public final TextView switchTextFalse;

  @NonNull
  public final TextView switchTextTrue;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private SwitchBtnBlueDiscountBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSwitchCursor, @NonNull RelativeLayout switchLayout,
      @NonNull TextView switchTextFalse, @NonNull TextView switchTextTrue) {
    this.rootView = rootView;
    this.ivSwitchCursor = ivSwitchCursor;
    this.switchLayout = switchLayout;
    this.switchTextFalse = switchTextFalse;
    this.switchTextTrue = switchTextTrue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchBtnBlueDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchBtnBlueDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent for layout params only. Attaching happens in the next step, which calls addView
    // and so needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.switch_btn_blue_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchBtnBlueDiscountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks here, skipping the constructor, with id left at the ID
    // that failed.
    missingId: {
      id = R.id.iv_switch_cursor;
      ImageView ivSwitchCursor = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCursor == null) {
        break missingId;
      }

      // Taken from the root rather than found by ID, so a root of another type throws
      // ClassCastException and not the missing-view error.
      RelativeLayout switchLayout = (RelativeLayout) rootView;

      id = R.id.switch_text_false;
      TextView switchTextFalse = ViewBindings.findChildViewById(rootView, id);
      if (switchTextFalse == null) {
        break missingId;
      }

      id = R.id.switch_text_true;
      TextView switchTextTrue = ViewBindings.findChildViewById(rootView, id);
      if (switchTextTrue == null) {
        break missingId;
      }

      return new SwitchBtnBlueDiscountBinding((RelativeLayout) rootView, ivSwitchCursor,
          switchLayout, switchTextFalse, switchTextTrue);
    }
    // For example, if iv_switch_cursor is absent, the break happens on the first lookup and the
    // message names iv_switch_cursor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
