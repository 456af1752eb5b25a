/*
 * Wraps the section header layout, whose root is itself a single TextView, so binding needs no
 * child lookup. The root is cast once and stored as both rootView and tvBrandName. Callers inflate
 * through either inflate overload or bind a root they already hold.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class AppSearchGeneralSerialSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvBrandName;

  private AppSearchGeneralSerialSectionHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView tvBrandName) {
    this.rootView = rootView;
    this.tvBrandName = tvBrandName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSearchGeneralSerialSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSearchGeneralSerialSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters and attaching happens below. If attachToParent is
    // true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.app_search_general_serial_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSearchGeneralSerialSectionHeaderBinding bind(@NonNull View rootView) {
    // This path makes no ID lookup that would fail first, so a null root is rejected explicitly
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, so tvBrandName and getRoot give back one TextView. A
    // root that is not a TextView throws ClassCastException.
    TextView tvBrandName = (TextView) rootView;

    return new AppSearchGeneralSerialSectionHeaderBinding((TextView) rootView, tvBrandName);
  }
}
