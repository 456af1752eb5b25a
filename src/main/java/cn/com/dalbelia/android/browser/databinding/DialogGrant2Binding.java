/*
 * Binds the dialog_grant_2 layout, a LinearLayout root holding a content text view and one more
 * text view. Both inflate overloads end in bind, which resolves the two children and either builds
 * the holder or throws a NullPointerException naming the missing id.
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

public final class DialogGrant2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idDialogContent;

  @NonNull
  public final TextView text;

  private DialogGrant2Binding(@NonNull LinearLayout rootView, @NonNull TextView idDialogContent,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.idDialogContent = idDialogContent;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGrant2Binding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGrant2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens below and requires parent to
    // be non-null when asked for.
    View root = inflater.inflate(R.layout.dialog_grant_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGrant2Binding bind(@NonNull View rootView) {
    int id;
    // id_dialog_content is tried first, so if both children are missing only its name appears in
    // the message.
    missingId: {
      id = R.id.id_dialog_content;
      TextView idDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (idDialogContent == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DialogGrant2Binding((LinearLayout) rootView, idDialogContent, text);
    }
    // The resource name resolved from id makes the failure message readable instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
