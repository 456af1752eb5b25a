/*
 * Inflates or wraps the adapter_sub_task_item layout, whose root is itself a SubTaskItemView. The
 * binding therefore holds only that root and does no child lookups. Both inflate overloads end in
 * bind, which null-checks and casts the view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.personal.sign.widget.SubTaskItemView;

public final class AdapterSubTaskItemBinding implements ViewBinding {
  @NonNull
  private final SubTaskItemView rootView;

  private AdapterSubTaskItemBinding(@NonNull SubTaskItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SubTaskItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSubTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSubTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params. addView below attaches, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_sub_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSubTaskItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so null is rejected here with the parameter name as the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView must be a SubTaskItemView or this cast fails.
    return new AdapterSubTaskItemBinding((SubTaskItemView) rootView);
  }
}
