/*
 * Binds the recent_browse_activity layout, a LinearLayout root containing a single FixedGridView.
 * inflate creates the layout and passes its root to bind, which requires recent_browse_gv and
 * throws a NullPointerException naming it when it is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.FixedGridView;

public final class RecentBrowseActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixedGridView recentBrowseGv;

  private RecentBrowseActivityBinding(@NonNull LinearLayout rootView,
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
  public static RecentBrowseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentBrowseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters during inflation; the root is added to parent when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.recent_browse_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentBrowseActivityBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always means recent_browse_gv was not found, so id can only
    // hold that value when the exception is built.
    missingId: {
      id = R.id.recent_browse_gv;
      FixedGridView recentBrowseGv = ViewBindings.findChildViewById(rootView, id);
      if (recentBrowseGv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and throws ClassCastException if the layout root has
      // another type.
      return new RecentBrowseActivityBinding((LinearLayout) rootView, recentBrowseGv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
