/*
 * Binds the photo_type_layout tree: a RelativeLayout root holding an ImageView, a TextView and a
 * nested RelativeLayout. bind finds those three children by id in that order and throws on the
 * first one absent. The fourth field, photoItemLayout, is not looked up at all: it is the root
 * itself.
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

public final class PhotoTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gridviewItemImage;

  @NonNull
  public final TextView lastText;

  @NonNull
  public final RelativeLayout layoutMengce;

  /**
   * Same object as the view returned by getRoot.
   */
  @NonNull
  public final RelativeLayout photoItemLayout;

  private PhotoTypeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gridviewItemImage, @NonNull TextView lastText,
      @NonNull RelativeLayout layoutMengce, @NonNull RelativeLayout photoItemLayout) {
    this.rootView = rootView;
    this.gridviewItemImage = gridviewItemImage;
    this.lastText = lastText;
    this.layoutMengce = layoutMengce;
    this.photoItemLayout = photoItemLayout;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoTypeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is gridview_item_image, then last_text, then layout_mengce. Because the
    // block exits at the first null, a tree missing both last_text and layout_mengce reports only
    // last_text.
    missingId: {
      id = R.id.gridview_item_image;
      ImageView gridviewItemImage = ViewBindings.findChildViewById(rootView, id);
      if (gridviewItemImage == null) {
        break missingId;
      }

      id = R.id.last_text;
      TextView lastText = ViewBindings.findChildViewById(rootView, id);
      if (lastText == null) {
        break missingId;
      }

      id = R.id.layout_mengce;
      RelativeLayout layoutMengce = ViewBindings.findChildViewById(rootView, id);
      if (layoutMengce == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so it cannot be missing; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout photoItemLayout = (RelativeLayout) rootView;

      return new PhotoTypeLayoutBinding((RelativeLayout) rootView, gridviewItemImage, lastText,
          layoutMengce, photoItemLayout);
    }
    // Example: if layout_mengce is absent, the image and the text are found, id is left at
    // R.id.layout_mengce, and the exception message ends with id/layout_mengce.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
