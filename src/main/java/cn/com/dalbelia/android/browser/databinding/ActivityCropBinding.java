/*
 * Binds the activity_crop layout, whose FrameLayout root holds two TextViews, a CropImageView and
 * an ImageView. inflate builds the tree without attaching it, optionally adds it to a parent, and
 * calls bind. bind resolves discard, image, rotate and save in that order and throws for the first
 * one it cannot find, so a binding is returned only when all four exist.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CropImageView;

public final class ActivityCropBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView discard;

  @NonNull
  public final CropImageView image;

  @NonNull
  public final ImageView rotate;

  @NonNull
  public final TextView save;

  private ActivityCropBinding(@NonNull FrameLayout rootView, @NonNull TextView discard,
      @NonNull CropImageView image, @NonNull ImageView rotate, @NonNull TextView save) {
    this.rootView = rootView;
    this.discard = discard;
    this.image = image;
    this.rotate = rotate;
    this.save = save;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used: the root is returned detached, with layout params not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out the root's layout params. Attaching is done by the
    // addView below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    int id;
    // A break from any of the four checks skips the return and goes to the exception, with id
    // naming the failed lookup.
    missingId: {
      id = R.id.discard;
      TextView discard = ViewBindings.findChildViewById(rootView, id);
      if (discard == null) {
        break missingId;
      }

      id = R.id.image;
      // A view that exists under this id but is not a CropImageView throws ClassCastException on
      // assignment rather than being treated as missing.
      CropImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rotate;
      ImageView rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The FrameLayout cast assumes that type for the layout's top element; any other root type
      // throws ClassCastException.
      return new ActivityCropBinding((FrameLayout) rootView, discard, image, rotate, save);
    }
    // Example: if rotate is missing, discard and image pass, id is left at R.id.rotate, that name
    // is reported, and save is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
