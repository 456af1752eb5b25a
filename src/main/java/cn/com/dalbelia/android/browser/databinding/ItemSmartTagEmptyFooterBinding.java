/*
 * Binds a layout whose root is a LinearLayout with no bound children, so the binding holds only
 * the root. Both inflate overloads end in bind, which null-checks the view and casts it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class ItemSmartTagEmptyFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemSmartTagEmptyFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartTagEmptyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is built without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartTagEmptyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the LinearLayout root. The manual addView needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_smart_tag_empty_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartTagEmptyFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for a root that is not a LinearLayout.
    return new ItemSmartTagEmptyFooterBinding((LinearLayout) rootView);
  }
}
