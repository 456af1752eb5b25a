/*
 * Binds the lib_recent_browse_activity layout, a LinearLayout root with a single required
 * FixedGridView under recent_browse_gv. inflate creates the tree and calls bind, which does one
 * lookup and either returns the binding or throws naming the missing ID.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.widget.FixedGridView;

public final class LibRecentBrowseActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixedGridView recentBrowseGv;

  private LibRecentBrowseActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FixedGridView recentBrowseGv) {
    this.rootView = rootView;
    this.recentBrowseGv = recentBrowseGv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibRecentBrowseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibRecentBrowseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached only by addView below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_recent_browse_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibRecentBrowseActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup the block has one exit; id is still set first so the message below can name
    // it.
    missingId: {
      id = R.id.recent_browse_gv;
      FixedGridView recentBrowseGv = ViewBindings.findChildViewById(rootView, id);
      if (recentBrowseGv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LibRecentBrowseActivityBinding((LinearLayout) rootView, recentBrowseGv);
    }
    // Reached only when the grid view is absent, so the message always names recent_browse_gv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
