/*
 * Binds the dialog_live_edit layout, exposing the send text view, the edit text field and the root
 * as final fields. inflate creates the tree and hands it to bind, which requires both child ids to
 * be present and throws at the first absent one, so callers get either a complete binding or an
 * exception.
 */
package com.pc.livelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pc.livelibrary.R;

public final class DialogLiveEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView idDialogSend;

  @NonNull
  public final AppCompatEditText idEdit;

  /**
   * Same object as rootView, set from the cast root in bind.
   */
  @NonNull
  public final LinearLayoutCompat idRoot;

  private DialogLiveEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView idDialogSend, @NonNull AppCompatEditText idEdit,
      @NonNull LinearLayoutCompat idRoot) {
    this.rootView = rootView;
    this.idDialogSend = idDialogSend;
    this.idEdit = idEdit;
    this.idRoot = idRoot;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; when attachToParent is true, parent must
    // be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_live_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveEditBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Looks up id_dialog_send first, then id_edit; if both are absent the message names only
    // id_dialog_send because the first break ends the search.
    missingId: {
      id = R.id.id_dialog_send;
      AppCompatTextView idDialogSend = ViewBindings.findChildViewById(rootView, id);
      if (idDialogSend == null) {
        break missingId;
      }

      id = R.id.id_edit;
      AppCompatEditText idEdit = ViewBindings.findChildViewById(rootView, id);
      if (idEdit == null) {
        break missingId;
      }

      LinearLayoutCompat idRoot = (LinearLayoutCompat) rootView;

      return new DialogLiveEditBinding((LinearLayoutCompat) rootView, idDialogSend, idEdit,
          idRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
