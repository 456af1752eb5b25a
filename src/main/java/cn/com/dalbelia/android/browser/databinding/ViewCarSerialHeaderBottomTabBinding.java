/*
 * Binds a header tab's label and underline after inflating the tab layout directly into a caller's
 * parent. The parent then serves as this binding's root. bind needs both children and throws a
 * NullPointerException naming whichever one is missing first.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ViewCarSerialHeaderBottomTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View tabLine;

  @NonNull
  public final CustomDrawableSizeTextView tabTv;

  private ViewCarSerialHeaderBottomTabBinding(@NonNull View rootView, @NonNull View tabLine,
      @NonNull CustomDrawableSizeTextView tabTv) {
    this.rootView = rootView;
    this.tabLine = tabLine;
    this.tabTv = tabTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarSerialHeaderBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A runtime check behind the NonNull annotation: a null parent fails here with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the tab's views to parent and ignores the returned view; repeating the call on the same
    // parent adds a second label and line.
    inflater.inflate(R.layout.view_car_serial_header_bottom_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCarSerialHeaderBottomTabBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tabLine;
      View tabLine = ViewBindings.findChildViewById(rootView, id);
      if (tabLine == null) {
        break missingId;
      }

      id = R.id.tabTv;
      CustomDrawableSizeTextView tabTv = ViewBindings.findChildViewById(rootView, id);
      if (tabTv == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any container that holds tabLine and
      // tabTv can be bound.
      return new ViewCarSerialHeaderBottomTabBinding(rootView, tabLine, tabTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
