/*
 * Binds item_car_model_image, a FrameLayout wrapping one PCImageView, to typed fields. inflate
 * inflates the layout and calls bind, which finds the image by id_car_model_image and throws with
 * that resource name if it is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.PCImageView;

public final class ItemCarModelImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same id and field name appear in ItemCarModelImageMoreBinding, whose root is a CardView
   * instead of a FrameLayout.
   */
  @NonNull
  public final PCImageView idCarModelImage;

  private ItemCarModelImageBinding(@NonNull FrameLayout rootView,
      @NonNull PCImageView idCarModelImage) {
    this.rootView = rootView;
    this.idCarModelImage = idCarModelImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarModelImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarModelImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attachToParent is true. Attaching happens afterwards
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_car_model_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarModelImageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      id = R.id.id_car_model_image;
      PCImageView idCarModelImage = ViewBindings.findChildViewById(rootView, id);
      if (idCarModelImage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child is found; a different root type fails
      // with ClassCastException.
      return new ItemCarModelImageBinding((FrameLayout) rootView, idCarModelImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
