/*
 * Binds the include_bottom_action_button_no_icon layout, a LinearLayout root with a single
 * required TextView. bind resolves that TextView and reuses the root itself for the root field;
 * inflate only builds the tree and delegates to bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class IncludeBottomActionButtonNoIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final LinearLayout root;

  private IncludeBottomActionButtonNoIconBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonText, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBottomActionButtonNoIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBottomActionButtonNoIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The view is added by hand afterwards, so
    // bind always receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.include_bottom_action_button_no_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBottomActionButtonNoIconBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a failure here always names button_text.
    missingId: {
      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      // rootView and root are the same LinearLayout, passed twice to fill both fields.
      return new IncludeBottomActionButtonNoIconBinding((LinearLayout) rootView, buttonText, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
