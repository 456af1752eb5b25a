/*
 * Binds the item_filter_full_width layout, whose root is itself the only bound view, a
 * CustomDrawableSizeTextView. bind performs no child lookups: it checks the root for null, then
 * casts it and stores it in both fields. As a result, getRoot and text refer to the same view
 * object.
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

public final class ItemFilterFullWidthBinding implements ViewBinding {
  @NonNull
  private final CustomDrawableSizeTextView rootView;

  /**
   * Same object as rootView: bind assigns the one cast root view to both fields.
   */
  @NonNull
  public final CustomDrawableSizeTextView text;

  private ItemFilterFullWidthBinding(@NonNull CustomDrawableSizeTextView rootView,
      @NonNull CustomDrawableSizeTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public CustomDrawableSizeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterFullWidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterFullWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, and addView below attaches the root; that requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_full_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterFullWidthBinding bind(@NonNull View rootView) {
    // An explicit check, since no child lookup would otherwise fail first: a null root throws with
    // the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a CustomDrawableSizeTextView.
    CustomDrawableSizeTextView text = (CustomDrawableSizeTextView) rootView;

    return new ItemFilterFullWidthBinding((CustomDrawableSizeTextView) rootView, text);
  }
}
