/*
 * Binds the views of the item_live_more_dialog layout, whose LinearLayoutCompat root holds an
 * image view and a text view. inflate builds the tree and bind looks up the two children, throwing
 * if either is absent. The root serves both as getRoot's result and as idLayoutContent.
 */
package com.pc.livelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pc.livelibrary.R;

/**
 * A view binding class for the layout {@code item_live_more_dialog.xml}.
 */
@SuppressWarnings("all")
public final class ItemLiveMoreDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and also the value of idLayoutContent.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView idIcon;

  @NonNull
  public final LinearLayoutCompat idLayoutContent;

  @NonNull
  public final AppCompatTextView idText;

  private ItemLiveMoreDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView idIcon, @NonNull LinearLayoutCompat idLayoutContent,
      @NonNull AppCompatTextView idText) {
    this.rootView = rootView;
    this.idIcon = idIcon;
    this.idLayoutContent = idLayoutContent;
    this.idText = idText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root. addView attaches it afterwards
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMoreDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.id_icon;
      AppCompatImageView idIcon = ViewBindings.findChildViewById(rootView, id);
      if (idIcon == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is used. The cast throws ClassCastException
      // for a root of another type, but only after id_icon has been found.
      LinearLayoutCompat idLayoutContent = (LinearLayoutCompat) rootView;

      id = R.id.id_text;
      AppCompatTextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      return new ItemLiveMoreDialogBinding((LinearLayoutCompat) rootView, idIcon, 
          idLayoutContent, idText);
    }
    // id still holds id_icon or id_text, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
