/*
 * Binds the terminal_relate_list layout, a LinearLayout root wrapping a RecyclerView, to typed
 * fields. Both inflate paths end in bind, which takes the root directly and looks up only the
 * RecyclerView by id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class TerminalRelateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind assigns the root cast to both.
   */
  @NonNull
  public final LinearLayout terminalRelateLayout;

  @NonNull
  public final RecyclerView terminalRelateRecycle;

  private TerminalRelateListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout terminalRelateLayout,
      @NonNull RecyclerView terminalRelateRecycle) {
    this.rootView = rootView;
    this.terminalRelateLayout = terminalRelateLayout;
    this.terminalRelateRecycle = terminalRelateRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TerminalRelateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TerminalRelateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.terminal_relate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerminalRelateListBinding bind(@NonNull View rootView) {
    // The root is cast instead of looked up, because findChildViewById searches only below the
    // root. A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout terminalRelateLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      // The single required child; a null result skips construction and goes to the exception.
      id = R.id.terminal_relate_recycle;
      RecyclerView terminalRelateRecycle = ViewBindings.findChildViewById(rootView, id);
      if (terminalRelateRecycle == null) {
        break missingId;
      }

      // Both the root argument and terminalRelateLayout come from the same cast view.
      return new TerminalRelateListBinding((LinearLayout) rootView, terminalRelateLayout,
          terminalRelateRecycle);
    }
    // Runs only when terminal_relate_recycle was missing; getResourceName supplies its readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
