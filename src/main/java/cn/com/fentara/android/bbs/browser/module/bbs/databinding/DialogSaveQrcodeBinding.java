/*
 * Holds typed references to the views of the dialog_save_qrcode layout, whose root is a
 * ConstraintLayout: close, QR code and top background images, success, tip and OK texts, and a
 * plain helper view. The inflate overloads build the tree and hand it to bind, which searches for
 * all seven children by ID in a fixed order and builds the binding. If any is absent, bind throws
 * a NullPointerException naming the first ID not found.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class DialogSaveQrcodeBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so a layout with a different root type fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView commitSuccessTv;

  /**
   * Typed as plain View, so any view type at this ID satisfies the lookup.
   */
  @NonNull
  public final View helpView;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final TextView qrCodeTipTv;

  @NonNull
  public final ImageView topBgIv;

  private DialogSaveQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView commitSuccessTv, @NonNull View helpView, @NonNull TextView okTv,
      @NonNull ImageView qrCodeIv, @NonNull TextView qrCodeTipTv, @NonNull ImageView topBgIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.commitSuccessTv = commitSuccessTv;
    this.helpView = helpView;
    this.okTv = okTv;
    this.qrCodeIv = qrCodeIv;
    this.qrCodeTipTv = qrCodeTipTv;
    this.topBgIv = topBgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root for bind, with the parent only
    // supplying LayoutParams.
    View root = inflater.inflate(R.layout.dialog_save_qrcode, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveQrcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Several IDs here, such as R.id.closeIv and R.id.okTv, are the same constants
    // DialogCarApplyFinishBinding searches for; each search only looks beneath this rootView, so
    // it finds this layout's views. id is stored first so a break leaves it naming the missing
    // child.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.commitSuccessTv;
      TextView commitSuccessTv = ViewBindings.findChildViewById(rootView, id);
      if (commitSuccessTv == null) {
        break missingId;
      }

      id = R.id.helpView;
      View helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.okTv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.qrCodeIv;
      ImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.qrCodeTipTv;
      TextView qrCodeTipTv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeTipTv == null) {
        break missingId;
      }

      id = R.id.topBgIv;
      ImageView topBgIv = ViewBindings.findChildViewById(rootView, id);
      if (topBgIv == null) {
        break missingId;
      }

      // Reached only when all seven searches returned a view.
      return new DialogSaveQrcodeBinding((ConstraintLayout) rootView, closeIv, commitSuccessTv,
          helpView, okTv, qrCodeIv, qrCodeTipTv, topBgIv);
    }
    // The missing ID's resource name goes into the message; an ID unknown to these resources makes
    // this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
