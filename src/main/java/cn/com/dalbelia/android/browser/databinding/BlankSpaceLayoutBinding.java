/*
 * Wraps a layout whose root is its only view. inflate builds the tree from the blank_space_layout
 * layout and passes its root to bind. bind checks for null, then stores that one root as both
 * rootView and blankSpaceLayout. No child lookup takes place, so no missing-view error can arise,
 * and any View class is accepted as the root.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class BlankSpaceLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final View blankSpaceLayout;

  private BlankSpaceLayoutBinding(@NonNull View rootView, @NonNull View blankSpaceLayout) {
    this.rootView = rootView;
    this.blankSpaceLayout = blankSpaceLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BlankSpaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlankSpaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.blank_space_layout, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlankSpaceLayoutBinding bind(@NonNull View rootView) {
    // Explicit check: a null root throws a NullPointerException with the message rootView instead
    // of building a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast or lookup: the root view itself is the bound view.
    View blankSpaceLayout = rootView;

    return new BlankSpaceLayoutBinding(rootView, blankSpaceLayout);
  }
}
