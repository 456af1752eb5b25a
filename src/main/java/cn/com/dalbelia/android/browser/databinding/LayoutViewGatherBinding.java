/*
 * Binds a LinearLayout-rooted layout that holds one required RecyclerView; inflate creates the
 * tree, and bind confirms the list is present before wrapping the root and the list together.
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

public final class LayoutViewGatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView gatherListView;

  private LayoutViewGatherBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gatherListView) {
    this.rootView = rootView;
    this.gatherListView = gatherListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewGatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewGatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the view is added only in the attachToParent branch, where
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_view_gather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewGatherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the child view that is missing.
    int id;
    missingId: {
      id = R.id.gather_list_view;
      // Null here means gather_list_view is absent beneath rootView, or rootView has no children
      // to search.
      RecyclerView gatherListView = ViewBindings.findChildViewById(rootView, id);
      if (gatherListView == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; any other type throws ClassCastException.
      return new LayoutViewGatherBinding((LinearLayout) rootView, gatherListView);
    }
    // Turns the int id back into a readable resource name, such as one ending in
    // id/gather_list_view, for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
