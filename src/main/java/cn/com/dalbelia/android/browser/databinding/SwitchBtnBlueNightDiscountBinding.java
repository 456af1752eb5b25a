/*
 * Binds switch_btn_blue_night_discount, a RelativeLayout root with a cursor ImageView and two
 * TextViews, to typed final fields. Callers use inflate or pass an existing tree to bind. bind
 * searches for each child in a fixed order and throws a NullPointerException naming the first
 * missing ID; on success the root doubles as switchLayout.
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

public final class SwitchBtnBlueNightDiscountBinding implements ViewBinding {
  /**
   * Exposed through getRoot and shared with switchLayout.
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

  private SwitchBtnBlueNightDiscountBinding(@NonNull RelativeLayout rootView,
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
  public static SwitchBtnBlueNightDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchBtnBlueNightDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The next step attaches the root rather than the inflater, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.switch_btn_blue_night_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchBtnBlueNightDiscountBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the code after this block, with id still set to the ID that
    // returned null.
    missingId: {
      id = R.id.iv_switch_cursor;
      ImageView ivSwitchCursor = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCursor == null) {
        break missingId;
      }

      // Cast, not looked up, so id is not changed; a root that is not a RelativeLayout fails here
      // with ClassCastException.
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

      // Reached only when all three lookups returned views.
      return new SwitchBtnBlueNightDiscountBinding((RelativeLayout) rootView, ivSwitchCursor,
          switchLayout, switchTextFalse, switchTextTrue);
    }
    // For example, a missing switch_text_true leaves id at R.id.switch_text_true, and
    // getResourceName turns it into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
