/*
 * Wraps the photo_head_layout tree, which has no bound children, so the binding holds only its
 * ConstraintLayout root; both inflate overloads end in bind, which checks for null and casts that
 * root.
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

public final class PhotoHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PhotoHeadLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoHeadLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so without this check a null argument would give a
    // binding whose getRoot returns null. The check fails at once instead, with the parameter's
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a ConstraintLayout.
    return new PhotoHeadLayoutBinding((ConstraintLayout) rootView);
  }
}
