/*
 * Binds the item_comment_text layout, exposing the author and message text views and the root as
 * final fields. inflate builds the tree and passes it to bind, which looks up id_item_author
 * before id_item_msg and throws at the first absent one, so a returned binding has no null field.
 */
package com.pc.livelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pc.livelibrary.R;

public final class ItemCommentTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView idItemAuthor;

  @NonNull
  public final AppCompatTextView idItemMsg;

  /**
   * Same object as rootView, set from the cast root in bind.
   */
  @NonNull
  public final LinearLayoutCompat idRoot;

  private ItemCommentTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView idItemAuthor, @NonNull AppCompatTextView idItemMsg,
      @NonNull LinearLayoutCompat idRoot) {
    this.rootView = rootView;
    this.idItemAuthor = idItemAuthor;
    this.idItemMsg = idItemMsg;
    this.idRoot = idRoot;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item root is what bind receives; the parent still supplies layout
    // params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentTextBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // If only id_item_msg is absent, the author lookup succeeds, id then holds id_item_msg, and
    // the exception names it.
    missingId: {
      id = R.id.id_item_author;
      AppCompatTextView idItemAuthor = ViewBindings.findChildViewById(rootView, id);
      if (idItemAuthor == null) {
        break missingId;
      }

      id = R.id.id_item_msg;
      AppCompatTextView idItemMsg = ViewBindings.findChildViewById(rootView, id);
      if (idItemMsg == null) {
        break missingId;
      }

      LinearLayoutCompat idRoot = (LinearLayoutCompat) rootView;

      return new ItemCommentTextBinding((LinearLayoutCompat) rootView, idItemAuthor, idItemMsg,
          idRoot);
    }
    // Reached only through a break; the message carries the qualified resource name of the id that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
