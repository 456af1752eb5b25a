/*
 * Binds the item_comment_tab_function_config layout, whose root is a FunctionalConfigView that
 * doubles as the functionalConfigView field. Callers go through either inflate overload, which
 * ends in bind, or call bind with a view inflated elsewhere. bind null-checks the view and casts
 * it, with no child lookups.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.ui.FunctionalConfigView;

public final class ItemCommentTabFunctionConfigBinding implements ViewBinding {
  @NonNull
  private final FunctionalConfigView rootView;

  /**
   * Holds the root object itself, so changes made through this field and through getRoot act on
   * one view.
   */
  @NonNull
  public final FunctionalConfigView functionalConfigView;

  private ItemCommentTabFunctionConfigBinding(@NonNull FunctionalConfigView rootView,
      @NonNull FunctionalConfigView functionalConfigView) {
    this.rootView = rootView;
    this.functionalConfigView = functionalConfigView;
  }

  @Override
  @NonNull
  public FunctionalConfigView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentTabFunctionConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentTabFunctionConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the root and only uses parent for layout
    // params. The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment_tab_function_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentTabFunctionConfigBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FunctionalConfigView functionalConfigView = (FunctionalConfigView) rootView;

    return new ItemCommentTabFunctionConfigBinding((FunctionalConfigView) rootView,
        functionalConfigView);
  }
}
