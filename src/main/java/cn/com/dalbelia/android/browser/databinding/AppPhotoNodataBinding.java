/*
 * Binds the empty-state layout whose root is a LinearLayout holding an image view and a text view.
 * inflate builds the view tree and hands it to bind. bind looks up the two children by ID and
 * fails with a NullPointerException naming the first one it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AppPhotoNodataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewNodata;

  /**
   * Refers to the same object as rootView; it exposes the root publicly under the layout's own ID,
   * while rootView stays private.
   */
  @NonNull
  public final LinearLayout photoNodata;

  @NonNull
  public final TextView textViewNodata1;

  private AppPhotoNodataBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewNodata,
      @NonNull LinearLayout photoNodata, @NonNull TextView textViewNodata1) {
    this.rootView = rootView;
    this.imageViewNodata = imageViewNodata;
    this.photoNodata = photoNodata;
    this.textViewNodata1 = textViewNodata1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPhotoNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPhotoNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching, when asked for, happens just below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.app_photo_nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPhotoNodataBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView_nodata;
      ImageView imageViewNodata = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNodata == null) {
        break missingId;
      }

      // The root carries this ID itself, and findChildViewById only searches below the root, so
      // the root is cast instead of looked up. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout photoNodata = (LinearLayout) rootView;

      id = R.id.textView_nodata1;
      TextView textViewNodata1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNodata1 == null) {
        break missingId;
      }

      // rootView and photoNodata are passed as the same view, so getRoot() and photoNodata return
      // one object.
      return new AppPhotoNodataBinding((LinearLayout) rootView, imageViewNodata, photoNodata,
          textViewNodata1);
    }
    // id still holds the ID of the child lookup that broke out, either imageView_nodata or
    // textView_nodata1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
