/*
 * Binds the two CommentSummaryItemView children of the view_comment_summary layout, which inflate
 * adds directly into a required parent. The parent is then passed to bind, so it serves as the
 * root and every child lookup searches beneath it. If either child is absent, bind throws a
 * NullPointerException whose message ends with that child's resource name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.ui.CommentSummaryItemView;

public final class ViewCommentSummaryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CommentSummaryItemView editorSummaryItemView;

  @NonNull
  public final CommentSummaryItemView ownerSummaryItemView;

  private ViewCommentSummaryBinding(@NonNull View rootView,
      @NonNull CommentSummaryItemView editorSummaryItemView,
      @NonNull CommentSummaryItemView ownerSummaryItemView) {
    this.rootView = rootView;
    this.editorSummaryItemView = editorSummaryItemView;
    this.ownerSummaryItemView = ownerSummaryItemView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails fast with the message "parent", before any inflation or lookup.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This attaches the inflated content to parent, so parent, not a new root view, is what bind
    // receives.
    inflater.inflate(R.layout.view_comment_summary, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCommentSummaryBinding bind(@NonNull View rootView) {
    // If editorSummaryItemView is missing, the break happens with id still set to its ID.
    // ownerSummaryItemView is then never looked up, and the message names the editor view.
    int id;
    missingId: {
      id = R.id.editorSummaryItemView;
      CommentSummaryItemView editorSummaryItemView = ViewBindings.findChildViewById(rootView, id);
      if (editorSummaryItemView == null) {
        break missingId;
      }

      id = R.id.ownerSummaryItemView;
      CommentSummaryItemView ownerSummaryItemView = ViewBindings.findChildViewById(rootView, id);
      if (ownerSummaryItemView == null) {
        break missingId;
      }

      return new ViewCommentSummaryBinding(rootView, editorSummaryItemView, ownerSummaryItemView);
    }
    // getResourceName returns a package-qualified name in package:type/entry form, which is
    // appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
