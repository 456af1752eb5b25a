/*
 * Binds a layout whose root is a CustomDrawableSizeTextView, so the binding has no child fields
 * and getRoot returns that view. Both inflate overloads end in bind, which checks the root for
 * null and casts it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ItemShareBinding implements ViewBinding {
  @NonNull
  private final CustomDrawableSizeTextView rootView;

  private ItemShareBinding(@NonNull CustomDrawableSizeTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomDrawableSizeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the root itself. When attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a CustomDrawableSizeTextView.
    return new ItemShareBinding((CustomDrawableSizeTextView) rootView);
  }
}
