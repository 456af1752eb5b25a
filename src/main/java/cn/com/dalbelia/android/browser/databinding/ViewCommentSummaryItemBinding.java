/*
 * Binds the seven child views of the view_comment_summary_item layout, among them three whose IDs
 * begin with expandOrCollapse. inflate adds the layout into a required parent and then binds from
 * that parent, so the parent is the binding's root. bind looks up the children one at a time and
 * constructs the binding only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ViewCommentSummaryItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout commentContainer;

  /**
   * This field is typed LinearLayout, not TextView. The view found under R.id.commentTv must be a
   * LinearLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout commentTv;

  @NonNull
  public final ConstraintLayout expandOrCollapseFl;

  /**
   * Held only as a plain View, so callers get no type-specific methods on it without a cast.
   */
  @NonNull
  public final View expandOrCollapseIc;

  @NonNull
  public final TextView expandOrCollapseTv;

  @NonNull
  public final CustomDrawableSizeTextView infoTv;

  @NonNull
  public final TextView summaryTitleTv;

  private ViewCommentSummaryItemBinding(@NonNull View rootView,
      @NonNull ConstraintLayout commentContainer, @NonNull LinearLayout commentTv,
      @NonNull ConstraintLayout expandOrCollapseFl, @NonNull View expandOrCollapseIc,
      @NonNull TextView expandOrCollapseTv, @NonNull CustomDrawableSizeTextView infoTv,
      @NonNull TextView summaryTitleTv) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.commentTv = commentTv;
    this.expandOrCollapseFl = expandOrCollapseFl;
    this.expandOrCollapseIc = expandOrCollapseIc;
    this.expandOrCollapseTv = expandOrCollapseTv;
    this.infoTv = infoTv;
    this.summaryTitleTv = summaryTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate call attaches the content to parent. That is why bind is
    // handed parent rather than the inflater's return value.
    inflater.inflate(R.layout.view_comment_summary_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCommentSummaryItemBinding bind(@NonNull View rootView) {
    // Each of the seven lookups sets id before searching, so the first absent view in this fixed
    // order is the one named. With commentContainer present and commentTv absent, the message
    // names commentTv, and the remaining five are never searched.
    int id;
    missingId: {
      id = R.id.commentContainer;
      ConstraintLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.commentTv;
      LinearLayout commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.expandOrCollapseFl;
      ConstraintLayout expandOrCollapseFl = ViewBindings.findChildViewById(rootView, id);
      if (expandOrCollapseFl == null) {
        break missingId;
      }

      id = R.id.expandOrCollapseIc;
      View expandOrCollapseIc = ViewBindings.findChildViewById(rootView, id);
      if (expandOrCollapseIc == null) {
        break missingId;
      }

      id = R.id.expandOrCollapseTv;
      TextView expandOrCollapseTv = ViewBindings.findChildViewById(rootView, id);
      if (expandOrCollapseTv == null) {
        break missingId;
      }

      id = R.id.infoTv;
      CustomDrawableSizeTextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.summaryTitleTv;
      TextView summaryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitleTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The view given to bind is stored as the root
      // without a cast.
      return new ViewCommentSummaryItemBinding(rootView, commentContainer, commentTv,
          expandOrCollapseFl, expandOrCollapseIc, expandOrCollapseTv, infoTv, summaryTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
