/*
 * Binds a layout whose root is itself the only bound view, an AppCompatImageView. bind checks for
 * null, casts once, and stores the same object both as the root and as ivCarShowTag, so the two
 * fields always refer to one view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class ViewGzCarShowTagBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * Same object as rootView. Changes made through either field affect the one image view.
   */
  @NonNull
  public final AppCompatImageView ivCarShowTag;

  private ViewGzCarShowTagBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivCarShowTag) {
    this.rootView = rootView;
    this.ivCarShowTag = ivCarShowTag;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGzCarShowTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the image view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGzCarShowTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The optional addView below attaches the root and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.view_gz_car_show_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGzCarShowTagBinding bind(@NonNull View rootView) {
    // No child lookups run here, so null is the only failure checked before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used as the tagged image view directly instead of being searched for by id.
    AppCompatImageView ivCarShowTag = (AppCompatImageView) rootView;

    // The second cast is on the same reference. A root of any other type has already failed at the
    // cast above.
    return new ViewGzCarShowTagBinding((AppCompatImageView) rootView, ivCarShowTag);
  }
}
