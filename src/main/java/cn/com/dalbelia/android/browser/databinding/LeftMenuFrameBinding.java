/*
 * Wraps the left menu frame layout, where the root itself is the only bound view. bind runs no
 * child lookups: it rejects a null root, then casts it to FrameLayout. As a result, leftMenuFrame
 * and getRoot return the same object.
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

public final class LeftMenuFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
  * View of the left_menu_frame  {@link FrameLayout}
  */
  @NonNull
  public final FrameLayout leftMenuFrame;

  private LeftMenuFrameBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout leftMenuFrame) {
    this.rootView = rootView;
    this.leftMenuFrame = leftMenuFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftMenuFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftMenuFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root takes layout params suited to the parent, and it is
    // attached by addView only when the caller asks.
    View root = inflater.inflate(R.layout.left_menu_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftMenuFrameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The bound view is the root itself, so no search is needed; a root that is not a FrameLayout
    // throws ClassCastException here.
    FrameLayout leftMenuFrame = (FrameLayout) rootView;

    return new LeftMenuFrameBinding((FrameLayout) rootView, leftMenuFrame);
  }
}
