/*
 * Binds the big-image screen layout: a FrameLayout root holding a ListView, a LinearLayout, a
 * ControlSlipViewPager and an included exception view, which is exposed as its own
 * AppExceptionNewBinding. Both inflate overloads end in bind. bind resolves the children in order
 * and wraps the included view in its nested binding. It stops at the first absent ID with an
 * exception naming it. The root layout field and rootView hold the same object.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.photo.service.ControlSlipViewPager;

public final class PhotosBaseBigImageActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding instead of a plain View, so callers reach the included layout's
   * children through it.
   */
  @NonNull
  public final AppExceptionNewBinding photosBaseBigImagException;

  @NonNull
  public final FrameLayout photosBaseBigImageLayout;

  @NonNull
  public final ListView photosBaseBigImageListview;

  @NonNull
  public final LinearLayout photosBaseBigImageListviewLayout;

  @NonNull
  public final ControlSlipViewPager photosBaseBigImageViewpager;

  private PhotosBaseBigImageActivityBinding(@NonNull FrameLayout rootView,
      @NonNull AppExceptionNewBinding photosBaseBigImagException,
      @NonNull FrameLayout photosBaseBigImageLayout, @NonNull ListView photosBaseBigImageListview,
      @NonNull LinearLayout photosBaseBigImageListviewLayout,
      @NonNull ControlSlipViewPager photosBaseBigImageViewpager) {
    this.rootView = rootView;
    this.photosBaseBigImagException = photosBaseBigImagException;
    this.photosBaseBigImageLayout = photosBaseBigImageLayout;
    this.photosBaseBigImageListview = photosBaseBigImageListview;
    this.photosBaseBigImageListviewLayout = photosBaseBigImageListviewLayout;
    this.photosBaseBigImageViewpager = photosBaseBigImageViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotosBaseBigImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosBaseBigImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null; it is only consulted for layout parameters, and addView runs only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.photos_base_big_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotosBaseBigImageActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.photos_base_big_imag_exception;
      View photosBaseBigImagException = ViewBindings.findChildViewById(rootView, id);
      if (photosBaseBigImagException == null) {
        break missingId;
      }
      // The null check runs first, so AppExceptionNewBinding.bind is only ever given a view that
      // was found.
      AppExceptionNewBinding binding_photosBaseBigImagException = AppExceptionNewBinding.bind(photosBaseBigImagException);

      // The root view itself fills this field without a lookup; a root that is not a FrameLayout
      // raises ClassCastException here.
      FrameLayout photosBaseBigImageLayout = (FrameLayout) rootView;

      id = R.id.photos_base_big_image_listview;
      ListView photosBaseBigImageListview = ViewBindings.findChildViewById(rootView, id);
      if (photosBaseBigImageListview == null) {
        break missingId;
      }

      id = R.id.photos_base_big_image_listview_layout;
      LinearLayout photosBaseBigImageListviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosBaseBigImageListviewLayout == null) {
        break missingId;
      }

      id = R.id.photos_base_big_image_viewpager;
      // Found with the same generic lookup as the standard widgets; the assignment requires the
      // view under this ID to be a ControlSlipViewPager.
      ControlSlipViewPager photosBaseBigImageViewpager = ViewBindings.findChildViewById(rootView, id);
      if (photosBaseBigImageViewpager == null) {
        break missingId;
      }

      return new PhotosBaseBigImageActivityBinding((FrameLayout) rootView,
          binding_photosBaseBigImagException, photosBaseBigImageLayout, photosBaseBigImageListview,
          photosBaseBigImageListviewLayout, photosBaseBigImageViewpager);
    }
    // Example: if the list view and its layout are present but the pager is not, id was last set
    // to R.id.photos_base_big_image_viewpager and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
