/*
 * Turns the switch_btn_night layout into an object holding typed references to its views. inflate
 * builds the tree and passes the root to bind. bind looks up iv_switch_cursor, switch_text_false
 * and switch_text_true in that order, stopping with a NullPointerException at the first one
 * absent. The RelativeLayout root is reused as switchLayout.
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

/**
 * Instances come only from bind because the constructor is private, so each one has passed the
 * lookups.
 */
public final class SwitchBtnNightBinding implements ViewBinding {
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

  private SwitchBtnNightBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSwitchCursor,
      @NonNull RelativeLayout switchLayout, @NonNull TextView switchTextFalse,
      @NonNull TextView switchTextTrue) {
    this.rootView = rootView;
    this.ivSwitchCursor = ivSwitchCursor;
    this.switchLayout = switchLayout;
    this.switchTextFalse = switchTextFalse;
    this.switchTextTrue = switchTextTrue;
  }

  /**
   * Returns the root typed as RelativeLayout, so callers need no cast when using it as one.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchBtnNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchBtnNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the inflated root itself rather than parent,
    // which is what bind needs. Passing parent still gives the root matching layout params.
    View root = inflater.inflate(R.layout.switch_btn_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchBtnNightBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_switch_cursor;
      ImageView ivSwitchCursor = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCursor == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup, so switchLayout is the same object as rootView. A
      // root that is not a RelativeLayout throws ClassCastException here.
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

      return new SwitchBtnNightBinding((RelativeLayout) rootView, ivSwitchCursor, switchLayout,
          switchTextFalse, switchTextTrue);
    }
    // getResourceName turns the numeric id left from the failed check into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
