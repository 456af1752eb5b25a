/*
 * Binds a screen with a LinearLayout root that holds a FrameLayout, a PullToRefreshListView and a
 * RelativeLayout with the other_no_data ID. Both inflate methods lead into bind. bind checks the
 * three children in order and returns a binding only when all exist; otherwise it throws with the
 * resource name of the first one missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class AppPostMypostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Typed as PullToRefreshListView, so the view under this ID must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView listViewPost;

  @NonNull
  public final RelativeLayout otherNoData;

  private AppPostMypostBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull PullToRefreshListView listViewPost, @NonNull RelativeLayout otherNoData) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.listViewPost = listViewPost;
    this.otherNoData = otherNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPostMypostBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no LayoutParams until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPostMypostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_post_mypost, parent, false);
    // A true attachToParent with a null parent throws here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPostMypostBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are missing. With both frameLayout
      // and listView_post absent, the message names frameLayout.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.listView_post;
      PullToRefreshListView listViewPost = ViewBindings.findChildViewById(rootView, id);
      if (listViewPost == null) {
        break missingId;
      }

      id = R.id.other_no_data;
      RelativeLayout otherNoData = ViewBindings.findChildViewById(rootView, id);
      if (otherNoData == null) {
        break missingId;
      }

      // The root is cast rather than looked up; it throws ClassCastException if the layout's root
      // is not a LinearLayout.
      return new AppPostMypostBinding((LinearLayout) rootView, frameLayout, listViewPost,
          otherNoData);
    }
    // id holds whichever of the three IDs broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
