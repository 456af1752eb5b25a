/*
 * Provides typed access to the dialog_pic_choose layout. Its LinearLayout root holds three
 * TextViews: a cancel anchor, a camera choice and a picture library choice. inflate creates the
 * view tree from the layout resource and passes its root to bind. bind resolves each TextView by
 * id and either returns the binding or throws when one is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class DialogPicChooseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView anchorBtnCancel;

  @NonNull
  public final TextView chosCamera;

  @NonNull
  public final TextView picLib;

  private DialogPicChooseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView anchorBtnCancel, @NonNull TextView chosCamera,
      @NonNull TextView picLib) {
    this.rootView = rootView;
    this.anchorBtnCancel = anchorBtnCancel;
    this.chosCamera = chosCamera;
    this.picLib = picLib;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPicChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root element's layout_ attributes into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPicChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pic_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPicChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // Each lookup searches the views under rootView for the id. A null result skips the
      // remaining lookups and jumps to the error.
      id = R.id.anchor_btn_cancel;
      TextView anchorBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (anchorBtnCancel == null) {
        break missingId;
      }

      id = R.id.chos_camera;
      TextView chosCamera = ViewBindings.findChildViewById(rootView, id);
      if (chosCamera == null) {
        break missingId;
      }

      id = R.id.pic_lib;
      TextView picLib = ViewBindings.findChildViewById(rootView, id);
      if (picLib == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new DialogPicChooseBinding((LinearLayout) rootView, anchorBtnCancel, chosCamera,
          picLib);
    }
    // Builds the message from the name of the id that failed, not its raw integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
