/*
 * Wraps the photos_gridview_detail_big_image_one layout, exposing only its LinearLayout root.
 * There are no child views to look up, so bind only checks and casts the root.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class PhotosGridviewDetailBigImageOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PhotosGridviewDetailBigImageOneBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotosGridviewDetailBigImageOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosGridviewDetailBigImageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; otherwise addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.photos_gridview_detail_big_image_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotosGridviewDetailBigImageOneBinding bind(@NonNull View rootView) {
    // With no child IDs to check, this is the only validation; a null root fails with the message
    // rootView rather than a missing-ID message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new PhotosGridviewDetailBigImageOneBinding((LinearLayout) rootView);
  }
}
