/*
 * Binds the bbs_validate_fragment layout, whose FrameLayout root is the only view kept. No
 * descendants are looked up, so bind never reports a missing id; it only checks for null and
 * casts.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class BbsValidateFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BbsValidateFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsValidateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsValidateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root itself; attaching then relies on a non-null
    // parent.
    View root = inflater.inflate(R.layout.bbs_validate_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsValidateFragmentBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only validation. A root of another type fails on the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BbsValidateFragmentBinding((FrameLayout) rootView);
  }
}
