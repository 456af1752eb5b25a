/*
 * Binds the activity_my_at layout, whose root is a FragmentContainerView. No child lookups take
 * place: bind casts the root once and stores it in both rootView and container, so the two always
 * refer to the same view.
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

public final class ActivityMyAtBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView container;

  private ActivityMyAtBinding(@NonNull FragmentContainerView rootView,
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
  public static ActivityMyAtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps its default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the branch below, so the returned root is always the layout root,
    // whatever attachToParent is.
    View root = inflater.inflate(R.layout.activity_my_at, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAtBinding bind(@NonNull View rootView) {
    // Needed because a null root would pass the cast and leave container null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is changed to another view type, this cast throws ClassCastException.
    FragmentContainerView viewRoot = (FragmentContainerView) rootView;
    return new ActivityMyAtBinding((FragmentContainerView) rootView, viewRoot);
  }
}
