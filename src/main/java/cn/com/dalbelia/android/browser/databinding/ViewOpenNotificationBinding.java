/*
 * Gives typed access to the seven views of the view_open_notification layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up each child by id in a fixed order and returns a binding holding them all, or throws an
 * exception naming the first id not found. The fields are final and set once, so a binding
 * reflects only the view tree it was bound to.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * ViewBinding for R.layout.view_open_notification
 */
public final class ViewOpenNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final View ivHelp;

  @NonNull
  public final TextView openTV;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  private ViewOpenNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView desc, @NonNull ImageView iv,
      @NonNull View ivHelp, @NonNull TextView openTV, @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.desc = desc;
    this.iv = iv;
    this.ivHelp = ivHelp;
    this.openTV = openTV;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOpenNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout parameters; placing getRoot() into a container
    // is left to whoever called this.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOpenNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params be applied to the root, while attachToRoot false keeps
    // the new root as the return value; with attachToParent true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.view_open_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOpenNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      View ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.openTV;
      TextView openTV = ViewBindings.findChildViewById(rootView, id);
      if (openTV == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; binding any other root type throws
      // ClassCastException.
      return new ViewOpenNotificationBinding((ConstraintLayout) rootView, closeIv, desc, iv, ivHelp,
          openTV, title, view);
    }
    // Reached only via break, so id holds the lookup that failed; a missing title, for example,
    // gives a message ending in its full resource name in package:id/title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
