/*
 * Inflates or wraps car_photos_option_color_list_item and exposes its ColorfulImageView and its
 * color name TextView. bind checks for the image view first and the name second, so if both are
 * missing only the image view's id appears in the error. The root must be a LinearLayout or the
 * cast in bind fails.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.photos.widget.ColorfulImageView;

public final class CarPhotosOptionColorListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorfulImageView colorImageview;

  @NonNull
  public final TextView colorName;

  private CarPhotosOptionColorListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ColorfulImageView colorImageview, @NonNull TextView colorName) {
    this.rootView = rootView;
    this.colorImageview = colorImageview;
    this.colorName = colorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarPhotosOptionColorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarPhotosOptionColorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; with attachToParent true, addView on
    // the parent then makes the root its child, so parent cannot be null in that case.
    View root = inflater.inflate(R.layout.car_photos_option_color_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarPhotosOptionColorListItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.color_imageview;
      ColorfulImageView colorImageview = ViewBindings.findChildViewById(rootView, id);
      if (colorImageview == null) {
        break missingId;
      }

      id = R.id.color_name;
      TextView colorName = ViewBindings.findChildViewById(rootView, id);
      if (colorName == null) {
        break missingId;
      }

      return new CarPhotosOptionColorListItemBinding((LinearLayout) rootView, colorImageview,
          colorName);
    }
    // Reached only by a break above; getResourceName turns the integer id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
