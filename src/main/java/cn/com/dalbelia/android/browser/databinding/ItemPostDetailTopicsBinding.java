/*
 * Gives typed access to the view inflated from R.layout.item_post_detail_topics. Its root is
 * itself an AppCompatTextView with no children to look up, so the binding holds only that root.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class ItemPostDetailTopicsBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemPostDetailTopicsBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDetailTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is done by hand below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post_detail_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailTopicsBinding bind(@NonNull View rootView) {
    // With no child views to resolve there is no missing-ID path, so bind checks only for a null
    // root. A root of any other type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPostDetailTopicsBinding((AppCompatTextView) rootView);
  }
}
