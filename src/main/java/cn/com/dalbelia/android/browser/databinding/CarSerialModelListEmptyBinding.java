/*
 * Wraps an empty-state layout whose root is a FrameLayout and which exposes no child views. The
 * inflate overloads create the tree and pass it to bind, which only checks the root and casts it.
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

public final class CarSerialModelListEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CarSerialModelListEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSerialModelListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSerialModelListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; parent must be non-null if attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.car_serial_model_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSerialModelListEmptyBinding bind(@NonNull View rootView) {
    // Explicit check despite the annotation, so a null root fails here with the message rootView
    // instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to look up, the only other failure is a ClassCastException if the root is
    // not a FrameLayout.
    return new CarSerialModelListEmptyBinding((FrameLayout) rootView);
  }
}
