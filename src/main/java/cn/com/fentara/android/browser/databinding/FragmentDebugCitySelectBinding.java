/*
 * Wraps the fragment_debug_city_select layout, whose root is itself the RecyclerView exposed as
 * list. bind does no child lookups, so it never fails on a missing ID. It fails only on a null
 * root or on a root that is not a RecyclerView.
 */
package cn.com.fentara.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.fentara.android.browser.R;

public final class FragmentDebugCitySelectBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView; there is no separate child list.
   */
  @NonNull
  public final RecyclerView list;

  private FragmentDebugCitySelectBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_debug_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugCitySelectBinding bind(@NonNull View rootView) {
    // The only null guard here: casting null succeeds in Java, so without this check a null root
    // would produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-RecyclerView root throws ClassCastException here, before any binding is created.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentDebugCitySelectBinding((RecyclerView) rootView, list);
  }
}
