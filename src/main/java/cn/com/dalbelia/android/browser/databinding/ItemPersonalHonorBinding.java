/*
 * Binds the item_personal_honor layout, whose whole tree is one ImageView that serves both as the
 * root and as the img field. bind looks up nothing by id; it only checks for null and casts.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class ItemPersonalHonorBinding implements ViewBinding {

  /**
   * Same object as img; both are set from one cast of the view given to bind.
   */
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView img;

  private ItemPersonalHonorBinding(@NonNull ImageView rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalHonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if it is non-null. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_personal_honor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalHonorBinding bind(@NonNull View rootView) {
    // Rejects a null view with the message "rootView" before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an ImageView.
    ImageView img = (ImageView) rootView;

    return new ItemPersonalHonorBinding((ImageView) rootView, img);
  }
}
