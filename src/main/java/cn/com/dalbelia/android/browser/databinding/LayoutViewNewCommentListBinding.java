/*
 * Binds the comment-list layout, whose views (a switch card with its row, a RecyclerView and three
 * text views) are inflated straight into a caller-supplied parent. inflate adds the layout's views
 * to the parent and then binds the parent itself, so the parent becomes the binding's root. bind
 * can also be called on a container that already holds these views. A missing child raises
 * NullPointerException naming the first absent id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutViewNewCommentListBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the views were inflated into, not a
   * view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView commentChangeCard;

  @NonNull
  public final LinearLayout commentChangeLl;

  @NonNull
  public final RecyclerView commentRv;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView hotCommentTv;

  @NonNull
  public final TextView newCommentTv;

  private LayoutViewNewCommentListBinding(@NonNull View rootView,
      @NonNull CardView commentChangeCard, @NonNull LinearLayout commentChangeLl,
      @NonNull RecyclerView commentRv, @NonNull TextView commentTv, @NonNull TextView hotCommentTv,
      @NonNull TextView newCommentTv) {
    this.rootView = rootView;
    this.commentChangeCard = commentChangeCard;
    this.commentChangeLl = commentChangeLl;
    this.commentRv = commentRv;
    this.commentTv = commentTv;
    this.hotCommentTv = hotCommentTv;
    this.newCommentTv = newCommentTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Parent is required: the layout's views are added directly to it, so without one there is
   * nothing to bind.
   */
  @NonNull
  public static LayoutViewNewCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because the @NonNull annotation does not stop a null at run time; it fails
    // with message parent before any inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so its return value is ignored and parent is
    // bound instead.
    inflater.inflate(R.layout.layout_view_new_comment_list, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutViewNewCommentListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed and the first null wins, so with both comment_rv and
    // hot_comment_tv missing the error names comment_rv.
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

      id = R.id.comment_rv;
      RecyclerView commentRv = ViewBindings.findChildViewById(rootView, id);
      if (commentRv == null) {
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

      return new LayoutViewNewCommentListBinding(rootView, commentChangeCard, commentChangeLl,
          commentRv, commentTv, hotCommentTv, newCommentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
