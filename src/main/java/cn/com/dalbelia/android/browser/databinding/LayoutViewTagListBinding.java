/*
 * Binds a layout made of a single RecyclerView, so the root and viewTagList are one object and
 * getRoot() and the field can be used interchangeably.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class LayoutViewTagListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView viewTagList;

  private LayoutViewTagListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView viewTagList) {
    this.rootView = rootView;
    this.viewTagList = viewTagList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    // Typed as RecyclerView, so adapter and layout-manager calls can be made on the result
    // directly.
    return rootView;
  }

  @NonNull
  public static LayoutViewTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the actual attach is the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_view_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewTagListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child is searched for: the root itself is the list, and a root of another class fails
    // with ClassCastException.
    RecyclerView viewTagList = (RecyclerView) rootView;

    return new LayoutViewTagListBinding((RecyclerView) rootView, viewTagList);
  }
}
