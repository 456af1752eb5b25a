/*
 * Wraps the layout_activity_get_discount layout, which has no child views bound by id, so the
 * binding holds only its root. inflate builds the tree and passes it to bind, which checks for
 * null and casts the root to ConstraintLayout.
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

public final class LayoutActivityGetDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutActivityGetDiscountBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityGetDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityGetDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_activity_get_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityGetDiscountBinding bind(@NonNull View rootView) {
    // With no child lookups this explicit check is the only guard; the message names the null
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new LayoutActivityGetDiscountBinding((ConstraintLayout) rootView);
  }
}
