/*
 * Binds the newest price layout, which exposes no child views, so the binding carries only its
 * ConstraintLayout root. inflate inflates the layout, attaches it to a parent when asked and wraps
 * it through bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class ActivityNewestPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityNewestPriceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewestPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewestPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the flag check so the layout
    // root is what gets bound.
    View root = inflater.inflate(R.layout.activity_newest_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewestPriceBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check; @NonNull is not enforced at run time, so a
    // null argument is rejected here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails this cast with ClassCastException.
    return new ActivityNewestPriceBinding((ConstraintLayout) rootView);
  }
}
