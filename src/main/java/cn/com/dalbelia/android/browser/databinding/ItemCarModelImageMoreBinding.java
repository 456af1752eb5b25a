/*
 * Binds item_car_model_image_more, a CardView holding one PCImageView, to typed fields. inflate
 * inflates the layout and passes the root to bind, which looks up id_car_model_image below the
 * root and throws with that id's resource name when it is missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.PCImageView;

public final class ItemCarModelImageMoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PCImageView idCarModelImage;

  private ItemCarModelImageMoreBinding(@NonNull CardView rootView,
      @NonNull PCImageView idCarModelImage) {
    this.rootView = rootView;
    this.idCarModelImage = idCarModelImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarModelImageMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent and no attach, the XML root's
    // layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarModelImageMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_car_model_image_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarModelImageMoreBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      id = R.id.id_car_model_image;
      PCImageView idCarModelImage = ViewBindings.findChildViewById(rootView, id);
      if (idCarModelImage == null) {
        break missingId;
      }

      // This is reached only with the image found; getRoot then returns the CardView, and
      // idCarModelImage returns the image inside it.
      return new ItemCarModelImageMoreBinding((CardView) rootView, idCarModelImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying a package:id/id_car_model_image name, never
    // another id, since only one lookup exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
