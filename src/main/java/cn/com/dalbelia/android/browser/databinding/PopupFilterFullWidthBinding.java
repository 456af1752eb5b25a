/*
 * Wraps the popup_filter_full_width layout, a FrameLayout root containing a RecyclerView exposed
 * as filters. Both inflate overloads end in bind, which locates filters, casts the root and builds
 * the binding, or throws a NullPointerException naming the missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PopupFilterFullWidthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView filters;

  private PopupFilterFullWidthBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView filters) {
    this.rootView = rootView;
    this.filters = filters;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFilterFullWidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFilterFullWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent's layout parameters apply while leaving
    // attachment to the branch below.
    View root = inflater.inflate(R.layout.popup_filter_full_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFilterFullWidthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search so that the error path after the labeled block can name
      // exactly this view if it is not found.
      id = R.id.filters;
      RecyclerView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      // The root cast happens only after the child is found, so a missing child is reported before
      // a wrong root type would be.
      return new PopupFilterFullWidthBinding((FrameLayout) rootView, filters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
