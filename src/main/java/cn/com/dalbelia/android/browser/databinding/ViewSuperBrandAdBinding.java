/*
 * Wraps view_super_brand_ad, whose root is itself an AppCompatImageView. No child lookups happen:
 * the root object serves as both getRoot and ivSuperBrandAd. A binding can be made detached, made
 * and added to a parent, or built from an existing view through bind.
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

public final class ViewSuperBrandAdBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivSuperBrandAd;

  private ViewSuperBrandAdBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivSuperBrandAd) {
    this.rootView = rootView;
    this.ivSuperBrandAd = ivSuperBrandAd;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  /**
   * Builds a detached view. With no parent, the root gets no layout parameters from a container.
   */
  @NonNull
  public static ViewSuperBrandAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuperBrandAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout parameters, while the
    // optional addView below does the attaching. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_super_brand_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuperBrandAdBinding bind(@NonNull View rootView) {
    // Gives a null argument an explicit NullPointerException with the message "rootView" before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not an AppCompatImageView. The same object
    // is stored as both the root and the image field.
    AppCompatImageView ivSuperBrandAd = (AppCompatImageView) rootView;
    return new ViewSuperBrandAdBinding((AppCompatImageView) rootView, ivSuperBrandAd);
  }
}
