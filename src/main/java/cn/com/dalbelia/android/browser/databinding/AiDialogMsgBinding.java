/*
 * Holds typed references to the views of the ai_dialog_msg layout, which has a LinearLayout root
 * and two TextViews, cancel and delete. Both inflate overloads pass the inflated root to bind.
 * bind looks up each child by id and either builds the binding or throws, naming the first id it
 * could not find.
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

public final class AiDialogMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView delete;

  /**
   * This is the same object as rootView. bind takes it by casting the root rather than by id
   * lookup, because the child search never tests the root itself.
   */
  @NonNull
  public final LinearLayout llDialogRoot;

  private AiDialogMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView delete, @NonNull LinearLayout llDialogRoot) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.delete = delete;
    this.llDialogRoot = llDialogRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDialogMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDialogMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_dialog_msg, parent, false);
    // The inflater never attaches the view, so parent only supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDialogMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      LinearLayout llDialogRoot = (LinearLayout) rootView;

      return new AiDialogMsgBinding((LinearLayout) rootView, cancel, delete, llDialogRoot);
    }
    // id still holds the id being looked up when the block was left. If cancel is absent, the
    // message names cancel, and delete is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
