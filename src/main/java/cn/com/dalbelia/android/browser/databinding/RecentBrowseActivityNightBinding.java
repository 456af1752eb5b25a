/*
 * Binds the recent_browse_activity_night layout with the same single FixedGridView field as
 * RecentBrowseActivityBinding, so grid setup code can use either binding through the same field
 * name. inflate creates the night layout and passes its root to bind, which requires
 * recent_browse_gv and throws a NullPointerException naming it when it is missing.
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

public final class RecentBrowseActivityNightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixedGridView recentBrowseGv;

  private RecentBrowseActivityNightBinding(@NonNull LinearLayout rootView,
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
  public static RecentBrowseActivityNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentBrowseActivityNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout parameters; attaching happens through
    // addView and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recent_browse_activity_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentBrowseActivityNightBinding bind(@NonNull View rootView) {
    int id;
    // Only recent_browse_gv is checked, so a missing grid is the sole failure that reaches the
    // resource-name message below.
    missingId: {
      id = R.id.recent_browse_gv;
      FixedGridView recentBrowseGv = ViewBindings.findChildViewById(rootView, id);
      if (recentBrowseGv == null) {
        break missingId;
      }

      // The grid was found; the cast requires the night layout root to be a LinearLayout, or
      // ClassCastException is thrown.
      return new RecentBrowseActivityNightBinding((LinearLayout) rootView, recentBrowseGv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
