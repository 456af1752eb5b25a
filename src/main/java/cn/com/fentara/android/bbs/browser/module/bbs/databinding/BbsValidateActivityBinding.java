/*
 * Binds the bbs_validate_activity layout: a LinearLayout root that must contain a FrameLayout
 * under the id validate_layout. Both inflate overloads funnel into bind, which checks for that
 * single descendant. bind then either wraps the root and the FrameLayout together or throws naming
 * the missing id.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class BbsValidateActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found anywhere below the root, since the lookup searches each child subtree, so it need not be
   * a direct child.
   */
  @NonNull
  public final FrameLayout validateLayout;

  private BbsValidateActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout validateLayout) {
    this.rootView = rootView;
    this.validateLayout = validateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsValidateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsValidateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root; the manual addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bbs_validate_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsValidateActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.validate_layout;
      FrameLayout validateLayout = ViewBindings.findChildViewById(rootView, id);
      if (validateLayout == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new BbsValidateActivityBinding((LinearLayout) rootView, validateLayout);
    }
    // Reached only through the break, with id still set to R.id.validate_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
