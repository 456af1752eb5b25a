/*
 * Binds the three views of the freedom_dialog_layout layout, whose root is a RelativeLayout.
 * inflate produces the view tree and passes its root to bind. bind looks up btn_dialog, msg_close
 * and msg_dialog in order. It either returns an instance with all three or throws, naming the
 * first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class FreedomDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialog;

  @NonNull
  public final ImageView msgClose;

  @NonNull
  public final TextView msgDialog;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FreedomDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDialog,
      @NonNull ImageView msgClose, @NonNull TextView msgDialog) {
    this.rootView = rootView;
    this.btnDialog = btnDialog;
    this.msgClose = msgClose;
    this.msgDialog = msgDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreedomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreedomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the RelativeLayout root is what bind receives. Attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.freedom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreedomDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id at the first id not found, for example R.id.msg_close when msg_close is
    // absent; msg_dialog is then never looked up.
    missingId: {
      id = R.id.btn_dialog;
      Button btnDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnDialog == null) {
        break missingId;
      }

      id = R.id.msg_close;
      ImageView msgClose = ViewBindings.findChildViewById(rootView, id);
      if (msgClose == null) {
        break missingId;
      }

      id = R.id.msg_dialog;
      TextView msgDialog = ViewBindings.findChildViewById(rootView, id);
      if (msgDialog == null) {
        break missingId;
      }

      return new FreedomDialogLayoutBinding((RelativeLayout) rootView, btnDialog, msgClose,
          msgDialog);
    }
    // The resource name replaces the raw number in the exception message. The cast above throws
    // ClassCastException instead if the root is not a RelativeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
