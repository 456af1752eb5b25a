/*
 * Binds the car_serial_param_icon_item layout to typed fields: a RelativeLayout root with one
 * ImageView and two TextViews beneath it. The inflate methods create the tree and call bind. bind
 * casts the root, finds the three children by id in order and throws naming the first one absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarSerialParamIconItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the private root, taken from the cast in bind rather than from a lookup, so
   * it is never missing.
   */
  @NonNull
  public final RelativeLayout carSerialParamIconItem;

  @NonNull
  public final ImageView paramIconImage;

  @NonNull
  public final TextView paramIconName;

  @NonNull
  public final TextView paramValue;

  private CarSerialParamIconItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout carSerialParamIconItem, @NonNull ImageView paramIconImage,
      @NonNull TextView paramIconName, @NonNull TextView paramValue) {
    this.rootView = rootView;
    this.carSerialParamIconItem = carSerialParamIconItem;
    this.paramIconImage = paramIconImage;
    this.paramIconName = paramIconName;
    this.paramValue = paramValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSerialParamIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSerialParamIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the layout parameters suit the parent while
    // the returned view is the item itself. Attaching, when asked, happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.car_serial_param_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSerialParamIconItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting first means a root of another type throws ClassCastException before any child is
      // checked.
      RelativeLayout carSerialParamIconItem = (RelativeLayout) rootView;

      id = R.id.param_icon_image;
      ImageView paramIconImage = ViewBindings.findChildViewById(rootView, id);
      if (paramIconImage == null) {
        break missingId;
      }

      id = R.id.param_icon_name;
      TextView paramIconName = ViewBindings.findChildViewById(rootView, id);
      if (paramIconName == null) {
        break missingId;
      }

      id = R.id.param_value;
      TextView paramValue = ViewBindings.findChildViewById(rootView, id);
      if (paramValue == null) {
        break missingId;
      }

      return new CarSerialParamIconItemBinding((RelativeLayout) rootView, carSerialParamIconItem,
          paramIconImage, paramIconName, paramValue);
    }
    // Reached only by a break, with id holding the first child not found. For example, if the
    // image and name views exist but param_value does not, id is R.id.param_value and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
