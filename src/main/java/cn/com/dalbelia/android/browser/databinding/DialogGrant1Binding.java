/*
 * Binds the dialog_grant_1 layout, a LinearLayout holding a content text, an image, a name text
 * and two further text views. The inflate overloads create the tree and pass its root to bind.
 * bind checks the five children in a fixed order and throws on the first absent one. Every field
 * of a returned holder is therefore a live child of getRoot().
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class DialogGrant1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idDialogContent;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private DialogGrant1Binding(@NonNull LinearLayout rootView, @NonNull TextView idDialogContent,
      @NonNull ImageView image, @NonNull TextView name, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.idDialogContent = idDialogContent;
    this.image = image;
    this.name = name;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGrant1Binding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGrant1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below, which needs a non-null parent when
    // the flag is true.
    View root = inflater.inflate(R.layout.dialog_grant_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGrant1Binding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it still names the view that was
    // missing. For example, if text_2 alone is absent, the four earlier lookups succeed and the
    // message names text_2.
    missingId: {
      id = R.id.id_dialog_content;
      TextView idDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (idDialogContent == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The resource id text_1 backs the field text1, so renaming the id in the layout changes
      // which view this lookup finds.
      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogGrant1Binding((LinearLayout) rootView, idDialogContent, image, name, text1,
          text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
