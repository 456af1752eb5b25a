/*
 * Binds the view_original_video_header_sub_item layout, whose RelativeLayout root holds a
 * background view bg and an ImageFilterView image. The inflate overloads create the tree and pass
 * its root to bind. bind requires both children to be present and otherwise throws naming
 * whichever was missing first, with bg checked before image.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * ViewBinding for R.layout.view_original_video_header_sub_item
 */
public final class ViewOriginalVideoHeaderSubItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageFilterView image;

  private ViewOriginalVideoHeaderSubItemBinding(@NonNull RelativeLayout rootView, @NonNull View bg,
      @NonNull ImageFilterView image) {
    this.rootView = rootView;
    this.bg = bg;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOriginalVideoHeaderSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOriginalVideoHeaderSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so this method gets the item's own root
    // rather than the parent; addView then attaches it.
    View root = inflater.inflate(R.layout.view_original_video_header_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOriginalVideoHeaderSubItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.image;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded; the cast fails with ClassCastException if
      // rootView is not a RelativeLayout.
      return new ViewOriginalVideoHeaderSubItemBinding((RelativeLayout) rootView, bg, image);
    }
    // id still holds the failed lookup here, e.g. R.id.image when bg exists but image does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
