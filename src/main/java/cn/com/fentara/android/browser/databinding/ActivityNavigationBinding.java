/*
 * Wraps the activity_navigation layout, whose root is a FrameLayout with no children looked up by
 * id. inflate turns the resource into a view tree and passes its root to bind. Callers holding an
 * already inflated root can call bind directly. Both paths store that single root twice, as
 * rootView and as layoutContent.
 */
package cn.com.fentara.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.fentara.android.browser.R;

public final class ActivityNavigationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  private ActivityNavigationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutContent) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs, rather than the
    // parent. Attaching is then done by hand, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutContent is the same object as rootView. A root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout layoutContent = (FrameLayout) rootView;

    return new ActivityNavigationBinding((FrameLayout) rootView, layoutContent);
  }
}
