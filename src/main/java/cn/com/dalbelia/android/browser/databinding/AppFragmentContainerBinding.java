/*
 * Wraps app_fragment_container, whose root is a FrameLayout that is also exposed as
 * appFragmentContainer. inflate builds the view and calls bind. bind rejects null, casts the root,
 * and returns a binding whose two fields refer to the same object.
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

public final class AppFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same reference as rootView; no child lookup produces it.
   */
  @NonNull
  public final FrameLayout appFragmentContainer;

  private AppFragmentContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout appFragmentContainer) {
    this.rootView = rootView;
    this.appFragmentContainer = appFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Detached root with no layout params from a parent.
   */
  @NonNull
  public static AppFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent cannot be null, since addView is called on it.
   */
  @NonNull
  public static AppFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentContainerBinding bind(@NonNull View rootView) {
    // Reports a null argument as NullPointerException("rootView") before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FrameLayout fails this cast with ClassCastException.
    FrameLayout appFragmentContainer = (FrameLayout) rootView;

    return new AppFragmentContainerBinding((FrameLayout) rootView, appFragmentContainer);
  }
}
