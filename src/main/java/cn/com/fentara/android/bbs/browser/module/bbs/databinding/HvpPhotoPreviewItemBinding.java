/*
 * Holds typed references to the two views of the hvp_photo_preview_item layout: a ProgressBar and
 * a PhotoView inside a RelativeLayout root. The inflate overloads build the tree and delegate to
 * bind, which finds both children by ID and builds the binding, or throws a NullPointerException
 * naming the first one missing.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.pc.framwork.android.widget.photo.PhotoView;
import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class HvpPhotoPreviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final PhotoView pvPhoto;

  private HvpPhotoPreviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull PhotoView pvPhoto) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.pvPhoto = pvPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HvpPhotoPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HvpPhotoPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.hvp_photo_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HvpPhotoPreviewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // progressbar is searched first, so if both views are absent the message names progressbar.
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.pv_photo;
      PhotoView pvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (pvPhoto == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type fails with
      // ClassCastException.
      return new HvpPhotoPreviewItemBinding((RelativeLayout) rootView, progressbar, pvPhoto);
    }
    // An ID unknown to these resources makes getResourceName throw instead of producing the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
