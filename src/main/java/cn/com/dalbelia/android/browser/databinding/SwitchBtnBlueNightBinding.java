/*
 * Binds switch_btn_blue_night, a RelativeLayout root with a cursor ImageView and two TextViews, to
 * public final fields. Inflating hands the tree to bind. bind finds the children in order, casts
 * the root for switchLayout, and throws naming the first child it cannot find.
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

public final class SwitchBtnBlueNightBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored in switchLayout, so both give the same view.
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
   * Only bind calls this, after each view has been found.
   */
  private SwitchBtnBlueNightBinding(@NonNull RelativeLayout rootView,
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
  public static SwitchBtnBlueNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchBtnBlueNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. If asked, the root is attached below by addView, on
    // a parent that must be non-null.
    View root = inflater.inflate(R.layout.switch_btn_blue_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchBtnBlueNightBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here with id set to the ID searched for.
    missingId: {
      id = R.id.iv_switch_cursor;
      ImageView ivSwitchCursor = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCursor == null) {
        break missingId;
      }

      // Not looked up, so it cannot trigger the missing-view error; a root of another type throws
      // ClassCastException.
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

      return new SwitchBtnBlueNightBinding((RelativeLayout) rootView, ivSwitchCursor, switchLayout,
          switchTextFalse, switchTextTrue);
    }
    // For example, a layout lacking iv_switch_cursor stops at the first lookup, and the message
    // names iv_switch_cursor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
