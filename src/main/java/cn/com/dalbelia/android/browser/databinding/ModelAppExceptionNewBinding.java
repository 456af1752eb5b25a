/*
 * Wraps model_app_exception_new, whose root is a CustomExceptionCarModel exposed both as the root
 * and as exceptionView. Inflation ends in bind, which only rejects null and casts, so no id lookup
 * can fail, and both fields always point to the same view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomExceptionCarModel;

public final class ModelAppExceptionNewBinding implements ViewBinding {
  @NonNull
  private final CustomExceptionCarModel rootView;

  @NonNull
  public final CustomExceptionCarModel exceptionView;

  private ModelAppExceptionNewBinding(@NonNull CustomExceptionCarModel rootView,
      @NonNull CustomExceptionCarModel exceptionView) {
    this.rootView = rootView;
    this.exceptionView = exceptionView;
  }

  @Override
  @NonNull
  public CustomExceptionCarModel getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelAppExceptionNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelAppExceptionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned view is the layout root. Attaching happens
    // through addView when asked for and needs a non-null parent.
    View root = inflater.inflate(R.layout.model_app_exception_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelAppExceptionNewBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the parameter name, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This one cast result fills both rootView and exceptionView. A root of another type throws
    // ClassCastException.
    CustomExceptionCarModel exceptionView = (CustomExceptionCarModel) rootView;

    return new ModelAppExceptionNewBinding((CustomExceptionCarModel) rootView, exceptionView);
  }
}
