/*
 * Gives typed access to the small video activity layout: a LinearLayout root and one required
 * RelativeLayout child with the ID page_center_layout. Both inflate overloads build the tree and
 * pass it to bind, which returns a binding or throws a NullPointerException naming the missing ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutSmallvideoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout pageCenterLayout;

  private LayoutSmallvideoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout pageCenterLayout) {
    this.rootView = rootView;
    this.pageCenterLayout = pageCenterLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmallvideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmallvideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; addView below
    // does the attaching only when asked.
    View root = inflater.inflate(R.layout.layout_smallvideo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallvideoActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.page_center_layout;
      RelativeLayout pageCenterLayout = ViewBindings.findChildViewById(rootView, id);
      // With a single lookup, a failure always leaves id as R.id.page_center_layout, so the
      // message names that view.
      if (pageCenterLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new LayoutSmallvideoActivityBinding((LinearLayout) rootView, pageCenterLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
