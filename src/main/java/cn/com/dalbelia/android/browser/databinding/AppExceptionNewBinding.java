/*
 * Binds app_exception_new, a layout whose root is itself a CustomException, so the one exposed
 * field and getRoot return the same object. inflate builds the tree and calls bind. bind only
 * checks for null and casts, and performs no child lookups.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomException;

public final class AppExceptionNewBinding implements ViewBinding {
  @NonNull
  private final CustomException rootView;

  /**
   * Identical reference to rootView, assigned from the same argument in bind.
   */
  @NonNull
  public final CustomException exceptionView;

  private AppExceptionNewBinding(@NonNull CustomException rootView,
      @NonNull CustomException exceptionView) {
    this.rootView = rootView;
    this.exceptionView = exceptionView;
  }

  @Override
  @NonNull
  public CustomException getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static AppExceptionNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true, since addView is invoked on it.
   */
  @NonNull
  public static AppExceptionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_exception_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppExceptionNewBinding bind(@NonNull View rootView) {
    // Explicit guard despite the annotation, so a null argument fails with message "rootView"
    // rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the inflated root is not a CustomException. Both fields then
    // receive this one object.
    CustomException exceptionView = (CustomException) rootView;
    return new AppExceptionNewBinding((CustomException) rootView, exceptionView);
  }
}
