/*
 * Gives typed access to the live variant of a comment row. Its public final fields point at the
 * row's views, so code that fills the row avoids repeated ID searches. The inflate overloads build
 * the row layout and pass the root to bind. bind runs twelve ID lookups and casts the root into
 * one field, then builds the binding through the private constructor. Several IDs match those of
 * the ordinary comment row, but the views here are typed differently, so a row layout cannot be
 * bound with the other class.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public final class InformationArticleCommentListItemLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView articleCommentClient;

  /**
   * A plain TextView here. The ordinary comment row types the view with this ID as ExpandTextView,
   * so code that fills the row cannot treat the two bindings alike.
   */
  @NonNull
  public final TextView articleCommentContent;

  @NonNull
  public final TextView articleCommentFloor;

  @NonNull
  public final TextView articleCommentNickname;

  @NonNull
  public final TextView articleCommentReply;

  @NonNull
  public final LinearLayout articleCommentStoreys;

  @NonNull
  public final TextView articleCommentSupport;

  @NonNull
  public final TextView articleCommentTime;

  /**
   * Filled by casting the root, not by a child lookup, so it is the same LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout carBrandItemLayout;

  @NonNull
  public final LinearLayout commentNewLayout;

  /**
   * Typed as LinearLayout, while the ordinary comment row expects a RelativeLayout under the same
   * ID. Changing the layout's view class breaks bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout commentStoreysLayout;

  @NonNull
  public final TextView informationArticleCommentTagText;

  @NonNull
  public final CircularImage ivUserAvatar;

  /**
   * Private: bind is the only caller, and it calls only after all references are found. The
   * constructor stores them and checks nothing.
   */
  private InformationArticleCommentListItemLiveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView articleCommentClient, @NonNull TextView articleCommentContent,
      @NonNull TextView articleCommentFloor, @NonNull TextView articleCommentNickname,
      @NonNull TextView articleCommentReply, @NonNull LinearLayout articleCommentStoreys,
      @NonNull TextView articleCommentSupport, @NonNull TextView articleCommentTime,
      @NonNull LinearLayout carBrandItemLayout, @NonNull LinearLayout commentNewLayout,
      @NonNull LinearLayout commentStoreysLayout,
      @NonNull TextView informationArticleCommentTagText,
      @NonNull CircularImage ivUserAvatar) {
    this.rootView = rootView;
    this.articleCommentClient = articleCommentClient;
    this.articleCommentContent = articleCommentContent;
    this.articleCommentFloor = articleCommentFloor;
    this.articleCommentNickname = articleCommentNickname;
    this.articleCommentReply = articleCommentReply;
    this.articleCommentStoreys = articleCommentStoreys;
    this.articleCommentSupport = articleCommentSupport;
    this.articleCommentTime = articleCommentTime;
    this.carBrandItemLayout = carBrandItemLayout;
    this.commentNewLayout = commentNewLayout;
    this.commentStoreysLayout = commentStoreysLayout;
    this.informationArticleCommentTagText = informationArticleCommentTagText;
    this.ivUserAvatar = ivUserAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationArticleCommentListItemLiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the row's root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationArticleCommentListItemLiveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false so the inflater returns the row root, not the parent. The
    // parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.information_article_comment_list_item_live, parent,
        false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationArticleCommentListItemLiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id holding the failed ID for the message below. Only a run through all
    // twelve lookups reaches the return.
    missingId: {
      id = R.id.article_comment_client;
      // Yields null when no descendant has this ID, which leads to the break. A view with the
      // right ID but the wrong class throws ClassCastException at the assignment.
      ImageView articleCommentClient = ViewBindings.findChildViewById(rootView, id);
      if (articleCommentClient == null) {
        break missingId;
      }

      id = R.id.article_comment_content;
      TextView articleCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (articleCommentContent == null) {
        break missingId;
      }

      id = R.id.article_comment_floor;
      TextView articleCommentFloor = ViewBindings.findChildViewById(rootView, id);
      if (articleCommentFloor == null) {
        break missingId;
      }

      id = R.id.article_comment_nickname;
      TextView articleCommentNickname = ViewBindings.findChildViewById(rootView, id);
      if (articleCommentNickname == null) {
        break missingId;
      }

      id = R.id.article_comment_reply;
      TextView articleCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (articleCommentReply == null) {
        break missingId;
      }

      id = R.id.article_comment_storeys;
      LinearLayout articleCommentStoreys = ViewBindings.findChildViewById(rootView, id);
      if (articleCommentStoreys == null) {
        break missingId;
      }

      id = R.id.article_comment_support;
      TextView articleCommentSupport = ViewBindings.findChildViewById(rootView, id);
      if (articleCommentSupport == null) {
        break missingId;
      }

      id = R.id.article_comment_time;
      TextView articleCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (articleCommentTime == null) {
        break missingId;
      }

      // The root cast sits after the first eight lookups. A root that is not a LinearLayout is
      // reported as a missing view if any of those eight IDs is absent. If all eight are present,
      // it fails here with ClassCastException.
      LinearLayout carBrandItemLayout = (LinearLayout) rootView;

      id = R.id.comment_new_layout;
      LinearLayout commentNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentNewLayout == null) {
        break missingId;
      }

      id = R.id.comment_storeys_layout;
      LinearLayout commentStoreysLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentStoreysLayout == null) {
        break missingId;
      }

      id = R.id.information_article_comment_tag_text;
      TextView informationArticleCommentTagText = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleCommentTagText == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      CircularImage ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      return new InformationArticleCommentListItemLiveBinding((LinearLayout) rootView,
          articleCommentClient, articleCommentContent, articleCommentFloor, articleCommentNickname,
          articleCommentReply, articleCommentStoreys, articleCommentSupport, articleCommentTime,
          carBrandItemLayout, commentNewLayout, commentStoreysLayout,
          informationArticleCommentTagText, ivUserAvatar);
    }
    // getResourceName turns the numeric ID into package:type/entry form. Example: a missing
    // iv_user_avatar ends the message with id/iv_user_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
