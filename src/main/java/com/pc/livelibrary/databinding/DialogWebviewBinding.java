/*
 * Binds the dialog_webview layout, giving callers the CustomException view, the card layout and
 * the root FrameLayout as final fields. inflate builds the tree and passes it to bind, which looks
 * up app_custom_exception and then id_webview_layout and throws naming the first absent one. The
 * root field is the passed view cast to FrameLayout.
 */
package com.pc.livelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.common.widget.CustomException;

import com.pc.livelibrary.R;

public final class DialogWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomException appCustomException;

  @NonNull
  public final FrameLayout idRoot;

  /**
   * bind assigns this from the id_webview_layout lookup, so a view of another type at that id
   * fails with ClassCastException.
   */
  @NonNull
  public final CardView idWebviewLayout;

  private DialogWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull CustomException appCustomException, @NonNull FrameLayout idRoot,
      @NonNull CardView idWebviewLayout) {
    this.rootView = rootView;
    this.appCustomException = appCustomException;
    this.idRoot = idRoot;
    this.idWebviewLayout = idWebviewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the FrameLayout root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.app_custom_exception;
      CustomException appCustomException = ViewBindings.findChildViewById(rootView, id);
      if (appCustomException == null) {
        break missingId;
      }

      // Cast rather than looked up, so the root cannot be reported missing, only rejected with
      // ClassCastException if it is not a FrameLayout.
      FrameLayout idRoot = (FrameLayout) rootView;

      id = R.id.id_webview_layout;
      CardView idWebviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (idWebviewLayout == null) {
        break missingId;
      }

      return new DialogWebviewBinding((FrameLayout) rootView, appCustomException, idRoot,
          idWebviewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
