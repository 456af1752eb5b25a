/*
 * Binds the comment_draft_item layout, whose LinearLayout root doubles as the commentDraftListItem
 * field and holds two text views, a check image and a RelativeLayout checkbox container. bind
 * casts the root first, then looks up the four children by id in order; an absent child stops the
 * block and is reported by name, and a root of the wrong type fails on the cast before any lookup.
 */
package cn.com.dalbelia.android.browser.databinding;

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

import cn.com.dalbelia.android.browser.R;

public final class CommentDraftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, assigned without a lookup.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so the layout root is returned;
    // attaching happens via addView only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.comment_draft_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDraftItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before id is assigned, which is allowed because a failed cast throws
      // ClassCastException instead of breaking to the code that reads id.
      LinearLayout commentDraftListItem = (LinearLayout) rootView;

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

      // Ids here mix casing, as draft_imageView_check; the lookup and any error message use the
      // spelling as declared.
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

      // Passing the root twice, once as rootView and once as commentDraftListItem, keeps both
      // fields pointing at the same LinearLayout.
      return new CommentDraftItemBinding((LinearLayout) rootView, commentDraftListItem,
          commentDraftTime, commentDraftTitle, draftImageViewCheck, draftRelativeLayoutCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
