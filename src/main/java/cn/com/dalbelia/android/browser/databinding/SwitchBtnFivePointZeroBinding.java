/*
 * Turns the switch_btn_five_point_zero layout into an object with typed view fields. Both inflate
 * overloads build the tree and hand its root to bind. bind checks the four children that have IDs
 * one by one, then either returns a binding over all of them or throws a NullPointerException
 * carrying the first absent ID's resource name. The root must be a RelativeLayout and is also
 * exposed as switchLayout.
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

public final class SwitchBtnFivePointZeroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomLineIv;

  @NonNull
  public final ImageView ivSwitchCursor;

  /**
   * Refers to the root view itself rather than a child found by ID.
   */
  @NonNull
  public final RelativeLayout switchLayout;

  @NonNull
  public final TextView switchTextFalse;

  @NonNull
  public final TextView switchTextTrue;

  private SwitchBtnFivePointZeroBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bottomLineIv, @NonNull ImageView ivSwitchCursor,
      @NonNull RelativeLayout switchLayout, @NonNull TextView switchTextFalse,
      @NonNull TextView switchTextTrue) {
    this.rootView = rootView;
    this.bottomLineIv = bottomLineIv;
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
  public static SwitchBtnFivePointZeroBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attachment, so no layout params come from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchBtnFivePointZeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false here so that attaching is decided only by attachToParent
    // below.
    View root = inflater.inflate(R.layout.switch_btn_five_point_zero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchBtnFivePointZeroBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // bottom_line_iv is checked first, so if it and iv_switch_cursor are both absent, only
      // bottom_line_iv is reported.
      id = R.id.bottom_line_iv;
      ImageView bottomLineIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineIv == null) {
        break missingId;
      }

      id = R.id.iv_switch_cursor;
      ImageView ivSwitchCursor = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCursor == null) {
        break missingId;
      }

      // The cast comes after the first two lookups. A root of another type still fails with the
      // missing-ID error if one of those children is absent; otherwise it throws
      // ClassCastException here.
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

      return new SwitchBtnFivePointZeroBinding((RelativeLayout) rootView, bottomLineIv,
          ivSwitchCursor, switchLayout, switchTextFalse, switchTextTrue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
