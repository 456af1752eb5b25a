/*
 * Wraps the my_more_information_edit_choose_dialog layout, a LinearLayout root holding three
 * required buttons. inflate builds the tree and delegates to bind, which looks up each button by
 * ID in field order. bind throws a NullPointerException naming the first button it cannot find. On
 * success the binding exposes the buttons as final fields and the root through getRoot.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class MyMoreInformationEditChooseDialogBinding implements ViewBinding {
  /**
   * Root of the dialog layout, set only from the cast in bind, so the layout root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button informationEditCamera;

  @NonNull
  public final Button informationEditCancel;

  @NonNull
  public final Button informationEditGallery;

  private MyMoreInformationEditChooseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button informationEditCamera, @NonNull Button informationEditCancel,
      @NonNull Button informationEditGallery) {
    this.rootView = rootView;
    this.informationEditCamera = informationEditCamera;
    this.informationEditCancel = informationEditCancel;
    this.informationEditGallery = informationEditGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMoreInformationEditChooseDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMoreInformationEditChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root, not parent; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.my_more_information_edit_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMoreInformationEditChooseDialogBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so that, after a break, the error message names the button
    // that was missing.
    int id;
    missingId: {
      // Lookups run camera, cancel, gallery; if cancel is missing, gallery is never searched and
      // id stays at R.id.information_edit_cancel.
      id = R.id.information_edit_camera;
      Button informationEditCamera = ViewBindings.findChildViewById(rootView, id);
      if (informationEditCamera == null) {
        break missingId;
      }

      id = R.id.information_edit_cancel;
      Button informationEditCancel = ViewBindings.findChildViewById(rootView, id);
      if (informationEditCancel == null) {
        break missingId;
      }

      id = R.id.information_edit_gallery;
      Button informationEditGallery = ViewBindings.findChildViewById(rootView, id);
      if (informationEditGallery == null) {
        break missingId;
      }

      return new MyMoreInformationEditChooseDialogBinding((LinearLayout) rootView,
          informationEditCamera, informationEditCancel, informationEditGallery);
    }
    // Reached only by a break out of the labeled block, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
