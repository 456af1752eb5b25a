/*
 * Wraps a footer layout whose FrameLayout root is also exposed as the expand field. The inflate
 * overloads create the tree and pass it to bind, which checks the root for null and casts it into
 * both fields.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class CarSerialModelListFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; the root view itself is this container, not a child found by id.
   */
  @NonNull
  public final FrameLayout expand;

  private CarSerialModelListFooterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout expand) {
    this.rootView = rootView;
    this.expand = expand;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSerialModelListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSerialModelListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get matching layout params; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.car_serial_model_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSerialModelListFooterBinding bind(@NonNull View rootView) {
    // Null is rejected here with the message rootView, before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup: the root serves as expand, so a root that is not a FrameLayout throws
    // ClassCastException on this cast.
    FrameLayout expand = (FrameLayout) rootView;

    return new CarSerialModelListFooterBinding((FrameLayout) rootView, expand);
  }
}
