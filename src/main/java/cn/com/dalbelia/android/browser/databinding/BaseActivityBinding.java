/*
 * Wraps the base_activity layout: inflate builds it, and bind treats the FrameLayout root as both
 * the root and baseActivityLayout, then finds contentLL below it. baseActivityLayout and getRoot
 * return the same FrameLayout object, so a change made through one is seen through the other.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

@SuppressWarnings("unused")
public final class BaseActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout baseActivityLayout;

  @NonNull
  public final FrameLayout contentLL;

  private BaseActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout baseActivityLayout, @NonNull FrameLayout contentLL) {
    this.rootView = rootView;
    this.baseActivityLayout = baseActivityLayout;
    this.contentLL = contentLL;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the add is done by hand after
    // inflating with attach false.
    View root = inflater.inflate(R.layout.base_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityBinding bind(@NonNull View rootView) {
    // The root view itself is the base activity layout.
    FrameLayout baseActivityLayout = (FrameLayout) rootView;

    int id;
    missingId: {
      // contentLL is the only lookup, so a failure here always names contentLL. The root cast
      // above has already run, so a root that is not a FrameLayout throws ClassCastException
      // before this lookup.
      id = R.id.contentLL;
      FrameLayout contentLL = ViewBindings.findChildViewById(rootView, id);
      if (contentLL == null) {
        break missingId;
      }

      return new BaseActivityBinding((FrameLayout) rootView, baseActivityLayout, contentLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
