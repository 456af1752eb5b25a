/*
 * Binds switch_btn_blue_modellib, a RelativeLayout root holding a cursor ImageView and two
 * TextViews, to typed final fields. bind is the single place that checks the children. Both
 * inflate paths end there, and a missing child ends in a NullPointerException naming its ID.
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

public final class SwitchBtnBlueModellibBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; switchLayout refers to this same view.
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

  private SwitchBtnBlueModellibBinding(@NonNull RelativeLayout rootView,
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
  public static SwitchBtnBlueModellibBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchBtnBlueModellibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.switch_btn_blue_modellib, parent, false);
    // addView is called only when attachToParent is true, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchBtnBlueModellibBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the error code, with id still set
    // to the failed ID.
    missingId: {
      id = R.id.iv_switch_cursor;
      ImageView ivSwitchCursor = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCursor == null) {
        break missingId;
      }

      // The root doubles as switchLayout; this cast fails with ClassCastException when the layout
      // root is not a RelativeLayout.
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

      return new SwitchBtnBlueModellibBinding((RelativeLayout) rootView, ivSwitchCursor, switchLayout,
          switchTextFalse, switchTextTrue);
    }
    // Resolves id to its resource name for the message, for example R.id.switch_text_false after
    // that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
