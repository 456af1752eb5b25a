/*
 * Gives typed access to the comment-header layout: public final fields point straight at its
 * views, so callers never search by ID again. Either inflate overload builds the layout and passes
 * the root to bind. Callers may also call bind on a view they inflated themselves. bind resolves
 * every required child by ID and only then calls the private constructor, so a finished binding
 * never holds a null field. Beyond those references the object keeps no state.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class InformationArticleCommentHeaderBinding implements ViewBinding {
  /**
   * The inflated top view, returned by getRoot. bind fills it and articleCommentHeaderLayout from
   * the same root, so both fields name one object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by a child lookup: bind casts the root itself into this field. Changing its
   * visibility or padding therefore changes the whole header.
   */
  @NonNull
  public final LinearLayout articleCommentHeaderLayout;

  @NonNull
  public final RelativeLayout commentHeaderTop;

  @NonNull
  public final TextView commentTypeHot;

  @NonNull
  public final TextView commentTypeNewest;

  @NonNull
  public final TextView commentVoteAllBtn;

  @NonNull
  public final TextView commentVoteBlueBtn;

  @NonNull
  public final TextView commentVoteGreenBtn;

  @NonNull
  public final HorizontalScrollView commentVoteLayout;

  @NonNull
  public final TextView commentVoteOrangeBtn;

  @NonNull
  public final TextView commentVoteRedBtn;

  /**
   * Private, so bind is the only caller, and bind passes nothing until every lookup has succeeded.
   * The constructor itself only stores references and checks nothing.
   */
  private InformationArticleCommentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout articleCommentHeaderLayout,
      @NonNull RelativeLayout commentHeaderTop, @NonNull TextView commentTypeHot,
      @NonNull TextView commentTypeNewest, @NonNull TextView commentVoteAllBtn,
      @NonNull TextView commentVoteBlueBtn, @NonNull TextView commentVoteGreenBtn,
      @NonNull HorizontalScrollView commentVoteLayout, @NonNull TextView commentVoteOrangeBtn,
      @NonNull TextView commentVoteRedBtn) {
    this.rootView = rootView;
    this.articleCommentHeaderLayout = articleCommentHeaderLayout;
    this.commentHeaderTop = commentHeaderTop;
    this.commentTypeHot = commentTypeHot;
    this.commentTypeNewest = commentTypeNewest;
    this.commentVoteAllBtn = commentVoteAllBtn;
    this.commentVoteBlueBtn = commentVoteBlueBtn;
    this.commentVoteGreenBtn = commentVoteGreenBtn;
    this.commentVoteLayout = commentVoteLayout;
    this.commentVoteOrangeBtn = commentVoteOrangeBtn;
    this.commentVoteRedBtn = commentVoteRedBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere. Use
   * the three-argument overload when the header goes into a known parent.
   */
  @NonNull
  public static InformationArticleCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationArticleCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become params for that parent.
    // Attaching is forced off here and done by hand below, so the inflater returns the layout's
    // own root, which is what bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.information_article_comment_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationArticleCommentHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    LinearLayout articleCommentHeaderLayout = (LinearLayout) rootView;

    int id;
    // The labeled block gives one exit for failure: any break leaves id holding the ID that was
    // just searched, and only a full run reaches the return inside. Example: if comment_type_hot
    // and comment_vote_red_btn are both absent, the search stops at comment_type_hot and the later
    // IDs are never looked at.
    missingId: {
      id = R.id.comment_header_top;
      // findChildViewById returns null when no descendant has the ID, and that null leads to the
      // break. A view that has the ID but the wrong class fails instead with ClassCastException at
      // this assignment.
      RelativeLayout commentHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (commentHeaderTop == null) {
        break missingId;
      }

      id = R.id.comment_type_hot;
      TextView commentTypeHot = ViewBindings.findChildViewById(rootView, id);
      if (commentTypeHot == null) {
        break missingId;
      }

      id = R.id.comment_type_newest;
      TextView commentTypeNewest = ViewBindings.findChildViewById(rootView, id);
      if (commentTypeNewest == null) {
        break missingId;
      }

      id = R.id.comment_vote_all_btn;
      TextView commentVoteAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentVoteAllBtn == null) {
        break missingId;
      }

      id = R.id.comment_vote_blue_btn;
      TextView commentVoteBlueBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentVoteBlueBtn == null) {
        break missingId;
      }

      id = R.id.comment_vote_green_btn;
      TextView commentVoteGreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentVoteGreenBtn == null) {
        break missingId;
      }

      id = R.id.comment_vote_layout;
      HorizontalScrollView commentVoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentVoteLayout == null) {
        break missingId;
      }

      id = R.id.comment_vote_orange_btn;
      TextView commentVoteOrangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentVoteOrangeBtn == null) {
        break missingId;
      }

      id = R.id.comment_vote_red_btn;
      TextView commentVoteRedBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentVoteRedBtn == null) {
        break missingId;
      }

      return new InformationArticleCommentHeaderBinding((LinearLayout) rootView,
          articleCommentHeaderLayout, commentHeaderTop, commentTypeHot, commentTypeNewest,
          commentVoteAllBtn, commentVoteBlueBtn, commentVoteGreenBtn, commentVoteLayout,
          commentVoteOrangeBtn, commentVoteRedBtn);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message ends in something like id/comment_header_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
