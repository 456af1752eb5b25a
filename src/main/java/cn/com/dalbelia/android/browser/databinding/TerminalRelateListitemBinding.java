/*
 * Binds the terminal_relate_listitem layout, a RelativeLayout root holding one TextView, to typed
 * fields. inflate builds the row and bind finds the text view, throwing if it is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class TerminalRelateListitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRelateItem;

  private TerminalRelateListitemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvRelateItem) {
    this.rootView = rootView;
    this.tvRelateItem = tvRelateItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TerminalRelateListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row's layout_ attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static TerminalRelateListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.terminal_relate_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerminalRelateListitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup; id is set first so the failure path can name it.
      id = R.id.tv_relate_item;
      TextView tvRelateItem = ViewBindings.findChildViewById(rootView, id);
      if (tvRelateItem == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the child is found, so a missing child is
      // reported before a wrong root type.
      return new TerminalRelateListitemBinding((RelativeLayout) rootView, tvRelateItem);
    }
    // Reached only when tv_relate_item was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
