/*
 * Binds the item_comment_come layout, exposing its single message text view and the root as final
 * fields. inflate builds the tree and passes it to bind, which requires id_item_msg and throws
 * naming it when absent.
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

public final class ItemCommentComeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView idItemMsg;

  /**
   * Same object as rootView, filled from the cast root in bind.
   */
  @NonNull
  public final LinearLayoutCompat idRoot;

  private ItemCommentComeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView idItemMsg, @NonNull LinearLayoutCompat idRoot) {
    this.rootView = rootView;
    this.idItemMsg = idItemMsg;
    this.idRoot = idRoot;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentComeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentComeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root is returned; with attachToParent true the parent
    // must be non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.item_comment_come, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentComeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.id_item_msg;
      AppCompatTextView idItemMsg = ViewBindings.findChildViewById(rootView, id);
      if (idItemMsg == null) {
        break missingId;
      }

      // Taken by cast, so only id_item_msg can reach the missing-view exception; a root of another
      // type throws ClassCastException.
      LinearLayoutCompat idRoot = (LinearLayoutCompat) rootView;

      return new ItemCommentComeBinding((LinearLayoutCompat) rootView, idItemMsg, idRoot);
    }
    // getResourceName supplies the qualified name of id_item_msg for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
