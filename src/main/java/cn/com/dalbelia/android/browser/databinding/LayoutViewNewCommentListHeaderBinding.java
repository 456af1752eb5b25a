/*
 * Binds the comment-list header layout: the same switch card, LinearLayout row and comment, hot
 * and new text views as the comment list, but no RecyclerView. As with that list, its views are
 * inflated into a parent that then serves as the root. bind either returns all five views or
 * throws NullPointerException naming the first id not found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutViewNewCommentListHeaderBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or the view given to bind, not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView commentChangeCard;

  @NonNull
  public final LinearLayout commentChangeLl;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView hotCommentTv;

  @NonNull
  public final TextView newCommentTv;

  private LayoutViewNewCommentListHeaderBinding(@NonNull View rootView,
      @NonNull CardView commentChangeCard, @NonNull LinearLayout commentChangeLl,
      @NonNull TextView commentTv, @NonNull TextView hotCommentTv, @NonNull TextView newCommentTv) {
    this.rootView = rootView;
    this.commentChangeCard = commentChangeCard;
    this.commentChangeLl = commentChangeLl;
    this.commentTv = commentTv;
    this.hotCommentTv = hotCommentTv;
    this.newCommentTv = newCommentTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewNewCommentListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with NullPointerException("parent"), since the views have nowhere else
    // to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent; bind then searches parent for them by id.
    inflater.inflate(R.layout.layout_view_new_comment_list_header, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutViewNewCommentListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the id of the failed lookup, which getResourceName turns into
    // the message.
    missingId: {
      id = R.id.comment_change_card;
      CardView commentChangeCard = ViewBindings.findChildViewById(rootView, id);
      if (commentChangeCard == null) {
        break missingId;
      }

      id = R.id.comment_change_Ll;
      LinearLayout commentChangeLl = ViewBindings.findChildViewById(rootView, id);
      if (commentChangeLl == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.hot_comment_tv;
      TextView hotCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (hotCommentTv == null) {
        break missingId;
      }

      id = R.id.new_comment_tv;
      TextView newCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (newCommentTv == null) {
        break missingId;
      }

      // rootView is passed through uncast, so any View holding these children works as the root.
      return new LayoutViewNewCommentListHeaderBinding(rootView, commentChangeCard, commentChangeLl,
          commentTv, hotCommentTv, newCommentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
