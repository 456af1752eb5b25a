/*
 * Binds the terminal_page_list layout, a LinearLayout root containing a RecyclerView, to typed
 * fields. inflate hands the root to bind, which checks the one required child and builds the
 * binding.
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

public final class TerminalPageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout favListLayout;

  @NonNull
  public final RecyclerView terminalRecycle;

  private TerminalPageListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout favListLayout, @NonNull RecyclerView terminalRecycle) {
    this.rootView = rootView;
    this.favListLayout = favListLayout;
    this.terminalRecycle = terminalRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TerminalPageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TerminalPageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.terminal_page_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerminalPageListBinding bind(@NonNull View rootView) {
    // The root doubles as favListLayout. Casting it before the labeled block means a
    // non-LinearLayout root throws ClassCastException before any lookup.
    LinearLayout favListLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      // The only id lookup; the root itself is never searched for by id, since the search covers
      // descendants only.
      id = R.id.terminal_recycle;
      RecyclerView terminalRecycle = ViewBindings.findChildViewById(rootView, id);
      if (terminalRecycle == null) {
        break missingId;
      }

      // rootView and favListLayout refer to the same object.
      return new TerminalPageListBinding((LinearLayout) rootView, favListLayout, terminalRecycle);
    }
    // Reached only if terminal_recycle was not found; the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
