/*
 * Binds the lib_activity_crop layout, a FrameLayout holding a CropImageView with discard, rotate
 * and save controls. inflate builds the tree and passes its root to bind. bind looks up the four
 * children and keeps them with the root in final fields for callers to use.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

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

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.cropphoto.CropImageView;

public final class LibActivityCropBinding implements ViewBinding {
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

  private LibActivityCropBinding(@NonNull FrameLayout rootView, @NonNull TextView discard,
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
  public static LibActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is what bind must
    // receive. Attaching to parent is done separately and needs parent to be non-null.
    View root = inflater.inflate(R.layout.lib_activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibActivityCropBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so it names the missing one on failure.
    int id;
    // Lookups run in field order, so the first missing view is the one reported. For example, if
    // both image and save are absent, id still holds R.id.image when the break fires.
    missingId: {
      id = R.id.discard;
      TextView discard = ViewBindings.findChildViewById(rootView, id);
      if (discard == null) {
        break missingId;
      }

      id = R.id.image;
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

      // The cast requires the layout root to be a FrameLayout. A view of another type passed to
      // bind fails here with ClassCastException.
      return new LibActivityCropBinding((FrameLayout) rootView, discard, image, rotate, save);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
