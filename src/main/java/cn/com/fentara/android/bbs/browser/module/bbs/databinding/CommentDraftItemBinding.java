/*
 * Holds typed references to the views of the comment_draft_item layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and hand it to bind, which searches for the
 * list item layout, the time and title texts, and the check image with its RelativeLayout wrapper,
 * in that order. If any is missing, bind throws a NullPointerException naming the first ID not
 * found; otherwise the root is cast to LinearLayout and the binding is built.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class CommentDraftItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so a layout with a different
   * root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by its own ID search, unlike the root, so it is held separately from rootView.
   */
  @NonNull
  public final LinearLayout commentDraftListItem;

  @NonNull
  public final TextView commentDraftTime;

  @NonNull
  public final TextView commentDraftTitle;

  @NonNull
  public final ImageView draftImageViewCheck;

  @NonNull
  public final RelativeLayout draftRelativeLayoutCheckbox;

  private CommentDraftItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentDraftListItem, @NonNull TextView commentDraftTime,
      @NonNull TextView commentDraftTitle, @NonNull ImageView draftImageViewCheck,
      @NonNull RelativeLayout draftRelativeLayoutCheckbox) {
    this.rootView = rootView;
    this.commentDraftListItem = commentDraftListItem;
    this.commentDraftTime = commentDraftTime;
    this.commentDraftTitle = commentDraftTitle;
    this.draftImageViewCheck = draftImageViewCheck;
    this.draftRelativeLayoutCheckbox = draftRelativeLayoutCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDraftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.comment_draft_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDraftItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored before its search, so a break leaves id holding the missing one; with
    // comment_draft_time absent, for example, id is R.id.comment_draft_time when control reaches
    // the throw.
    missingId: {
      id = R.id.comment_draft_list_item;
      LinearLayout commentDraftListItem = ViewBindings.findChildViewById(rootView, id);
      if (commentDraftListItem == null) {
        break missingId;
      }

      id = R.id.comment_draft_time;
      TextView commentDraftTime = ViewBindings.findChildViewById(rootView, id);
      if (commentDraftTime == null) {
        break missingId;
      }

      id = R.id.comment_draft_title;
      TextView commentDraftTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentDraftTitle == null) {
        break missingId;
      }

      id = R.id.draft_imageView_check;
      ImageView draftImageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (draftImageViewCheck == null) {
        break missingId;
      }

      id = R.id.draft_relativeLayout_checkbox;
      RelativeLayout draftRelativeLayoutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (draftRelativeLayoutCheckbox == null) {
        break missingId;
      }

      // Reached only when all five searches succeeded.
      return new CommentDraftItemBinding((LinearLayout) rootView, commentDraftListItem,
          commentDraftTime, commentDraftTitle, draftImageViewCheck, draftRelativeLayoutCheckbox);
    }
    // The resource name of the missing ID goes into the exception message; an ID unknown to these
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
