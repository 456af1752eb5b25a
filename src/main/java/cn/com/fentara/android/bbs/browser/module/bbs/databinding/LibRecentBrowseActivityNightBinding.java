/*
 * Binds lib_recent_browse_activity_night, which the code handles exactly like the day layout: a
 * LinearLayout root whose only required child is a FixedGridView under the same recent_browse_gv
 * ID. Only the inflated layout resource differs, so both layouts need a view with that ID or their
 * bind throws.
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

public final class LibRecentBrowseActivityNightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixedGridView recentBrowseGv;

  private LibRecentBrowseActivityNightBinding(@NonNull LinearLayout rootView,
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
  public static LibRecentBrowseActivityNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibRecentBrowseActivityNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the night layout resource; apart from this the class matches the day binding.
    View root = inflater.inflate(R.layout.lib_recent_browse_activity_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibRecentBrowseActivityNightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The single lookup uses the same ID as the day binding, so one shared ID serves both layouts.
    missingId: {
      id = R.id.recent_browse_gv;
      FixedGridView recentBrowseGv = ViewBindings.findChildViewById(rootView, id);
      if (recentBrowseGv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LibRecentBrowseActivityNightBinding((LinearLayout) rootView, recentBrowseGv);
    }
    // Only a missing grid view leads here, so id always holds recent_browse_gv at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
