/*
 * Builds a holder for layout_article_listen_float, whose root view is itself a LinearLayout that
 * the holder exposes twice: as the root and as llFloat. Both inflate overloads create a detached
 * root, add it to parent only on request, and then pass it to bind. bind finds three image views
 * under the root and throws, naming the first absent id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutArticleListenFloatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivListenFloatAction;

  @NonNull
  public final ImageView ivListenFloatIcon;

  @NonNull
  public final LinearLayout llFloat;

  @NonNull
  public final ImageView tvListenFloatClose;

  private LayoutArticleListenFloatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivListenFloatAction, @NonNull ImageView ivListenFloatIcon,
      @NonNull LinearLayout llFloat, @NonNull ImageView tvListenFloatClose) {
    this.rootView = rootView;
    this.ivListenFloatAction = ivListenFloatAction;
    this.ivListenFloatIcon = ivListenFloatIcon;
    this.llFloat = llFloat;
    this.tvListenFloatClose = tvListenFloatClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArticleListenFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout parameters declared on the root in XML are not resolved
    // against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArticleListenFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false this returns the layout's own root; parent, when given, only
    // supplies layout parameters, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.layout_article_listen_float, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArticleListenFloatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_listen_float_action;
      ImageView ivListenFloatAction = ViewBindings.findChildViewById(rootView, id);
      if (ivListenFloatAction == null) {
        break missingId;
      }

      id = R.id.iv_listen_float_icon;
      ImageView ivListenFloatIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivListenFloatIcon == null) {
        break missingId;
      }

      // No lookup is done here because the root itself is llFloat; the cast throws
      // ClassCastException if bind is handed a view that is not a LinearLayout.
      LinearLayout llFloat = (LinearLayout) rootView;

      id = R.id.tv_listen_float_close;
      ImageView tvListenFloatClose = ViewBindings.findChildViewById(rootView, id);
      if (tvListenFloatClose == null) {
        break missingId;
      }

      // The root argument and llFloat are the same object.
      return new LayoutArticleListenFloatBinding((LinearLayout) rootView, ivListenFloatAction,
          ivListenFloatIcon, llFloat, tvListenFloatClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
