/*
 * Binds the two required children of the car serial gallery card layout, a ConstraintLayout and a
 * TextView, to fields. inflate attaches the layout under the supplied parent and binds against
 * that parent, so getRoot returns the parent. bind checks image_card first, then title, and throws
 * on the first one absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewAiCarSerialGalleryCardBinding implements ViewBinding {
  private final View rootView;

  public final ConstraintLayout imageCard;

  public final TextView title;

  private ViewAiCarSerialGalleryCardBinding(View rootView, ConstraintLayout imageCard,
      TextView title) {
    this.rootView = rootView;
    this.imageCard = imageCard;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified parent {@link android.view.ViewGroup}.
   */
  @NonNull
  public static ViewAiCarSerialGalleryCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null guard, since inflating with a null root would not attach anything, leaving no
    // usable root for bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, making parent the view searched by bind.
    inflater.inflate(R.layout.view_ai_car_serial_gallery_card, parent);
    return bind(parent);
  }

  /**
   * Bind an existing view hierarchy to the given view object.
   *
   * @param rootView the view hierarchy to bind to
   */
  @NonNull
  public static ViewAiCarSerialGalleryCardBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, the break leaves id holding the failed ID. If image_card is missing, title
    // is never checked.
    missingId: {
      id = R.id.image_card;
      ConstraintLayout imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewAiCarSerialGalleryCardBinding(rootView, imageCard, title);
    }
    // The thrown message carries the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
