/*
 * Gives typed access to the fragment_smart_tag layout: a ConstraintLayout root and one
 * RecyclerView. inflate builds the tree and calls bind, which returns the binding only if
 * rvSmartTag is found under the root and otherwise throws naming that id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class FragmentSmartTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSmartTag;

  private FragmentSmartTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSmartTag) {
    this.rootView = rootView;
    this.rvSmartTag = rvSmartTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller must attach getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and addView attaches the root, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_smart_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartTagBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvSmartTag;
      RecyclerView rvSmartTag = ViewBindings.findChildViewById(rootView, id);
      if (rvSmartTag == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      return new FragmentSmartTagBinding((ConstraintLayout) rootView, rvSmartTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
