/*
 * Binds the dialog_common_comment layout, a LinearLayoutCompat root holding close, confirm and
 * content text views. Both inflate overloads funnel into bind, which resolves the three children
 * in a fixed order and either returns a fully filled holder or throws. A caller therefore never
 * sees a partly bound instance and can use every field without null checks.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class DialogCommonCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView idDialogClose;

  @NonNull
  public final AppCompatTextView idDialogConfirm;

  @NonNull
  public final AppCompatTextView idDialogContent;

  private DialogCommonCommentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView idDialogClose, @NonNull AppCompatTextView idDialogConfirm,
      @NonNull AppCompatTextView idDialogContent) {
    this.rootView = rootView;
    this.idDialogClose = idDialogClose;
    this.idDialogConfirm = idDialogConfirm;
    this.idDialogContent = idDialogContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither supplies a parent nor attaches, leaving placement of getRoot()
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so when it is true the root is added to parent
    // here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_common_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonCommentBinding bind(@NonNull View rootView) {
    int id;
    // The order here only decides which id the message reports when several are missing: close is
    // checked before confirm, and confirm before content.
    missingId: {
      id = R.id.id_dialog_close;
      AppCompatTextView idDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (idDialogClose == null) {
        break missingId;
      }

      id = R.id.id_dialog_confirm;
      AppCompatTextView idDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (idDialogConfirm == null) {
        break missingId;
      }

      id = R.id.id_dialog_content;
      AppCompatTextView idDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (idDialogContent == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayoutCompat. Any other root type raises
      // ClassCastException here, after all three lookups have already succeeded.
      return new DialogCommonCommentBinding((LinearLayoutCompat) rootView, idDialogClose,
          idDialogConfirm, idDialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
