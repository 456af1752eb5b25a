/*
 * Binds the activity_write_post layout, whose root is itself a FragmentContainerView. There are no
 * child lookups: bind casts the root and stores it in both the private root field and the public
 * container field. The only failures are a null root or a root of another type.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class ActivityWritePostBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same object as the private root field, exposed publicly so callers can use the container
   * without calling getRoot.
   */
  @NonNull
  public final FragmentContainerView container;

  private ActivityWritePostBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWritePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWritePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_write_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWritePostBinding bind(@NonNull View rootView) {
    // An explicit null check, since no child lookup would otherwise fail first; the message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FragmentContainerView.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new ActivityWritePostBinding((FragmentContainerView) rootView, container);
  }
}
