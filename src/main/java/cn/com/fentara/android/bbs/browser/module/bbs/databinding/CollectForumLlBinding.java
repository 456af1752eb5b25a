/*
 * Wraps the collect_forum_ll layout, whose root is a RelativeLayout. It exposes that root twice
 * and three children looked up by id. inflate builds and optionally attaches the tree. bind then
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * child id it could not find.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class CollectForumLlBinding implements ViewBinding {
  /**
   * The root cast to RelativeLayout; container refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself, so container and getRoot() are one
   * view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final RelativeLayout relativeLayoutCheckbox;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private; only bind supplies its arguments.
   */
  private CollectForumLlBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView imageViewCheck,
      @NonNull RelativeLayout relativeLayoutCheckbox, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.container = container;
    this.imageViewCheck = imageViewCheck;
    this.relativeLayoutCheckbox = relativeLayoutCheckbox;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectForumLlBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectForumLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the root detached, and the parent only provides layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.collect_forum_ll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectForumLlBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here, ahead of any missing-id error.
      RelativeLayout container = (RelativeLayout) rootView;

      // The lookups below run in order, and the first null one is the only id reported.
      id = R.id.imageView_check;
      ImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      id = R.id.relativeLayout_checkbox;
      RelativeLayout relativeLayoutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCheckbox == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new CollectForumLlBinding((RelativeLayout) rootView, container, imageViewCheck,
          relativeLayoutCheckbox, textViewTitle);
    }
    // Example: if R.id.imageView_check is found but R.id.relativeLayout_checkbox is not, the
    // message ends in a name ending in id/relativeLayout_checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
