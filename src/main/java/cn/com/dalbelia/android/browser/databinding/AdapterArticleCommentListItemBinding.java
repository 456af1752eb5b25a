/*
 * Binds a comment-list item layout whose root is a LinearLayout, exposing fifteen public view
 * fields. They include the commenter avatar, nickname, type, time, content with its expand
 * control, and the reply and support counters. inflate builds the tree and calls bind. bind finds
 * fourteen views by id in a fixed order and takes carBrandItemLayout from the root itself. The
 * first id it cannot find ends binding with a NullPointerException naming that id. A finished
 * instance shares the root between rootView and carBrandItemLayout, and each other field is a
 * child found beneath the root.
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
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.common.widget.ExpandTextView;

public final class AdapterArticleCommentListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView articleCommentClient;

  /**
   * An ExpandTextView, so the article_comment_content id must be that class in the layout or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ExpandTextView articleCommentContent;

  @NonNull
  public final TextView articleCommentContentExpand;

  @NonNull
  public final LinearLayout articleCommentContentLayout;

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

  @NonNull
  public final TextView articleCommenterType;

  /**
   * Always the same object as rootView, assigned by casting the root in bind.
   */
  @NonNull
  public final LinearLayout carBrandItemLayout;

  @NonNull
  public final RelativeLayout commentStoreysLayout;

  @NonNull
  public final ImageView ivRecommend;

  /**
   * A CircularImage, so the iv_user_avatar id must use that class.
   */
  @NonNull
  public final CircularImage ivUserAvatar;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Only bind calls this, after every child lookup has succeeded, so no parameter is null.
   */
  private AdapterArticleCommentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView articleCommentClient, @NonNull ExpandTextView articleCommentContent,
      @NonNull TextView articleCommentContentExpand,
      @NonNull LinearLayout articleCommentContentLayout, @NonNull TextView articleCommentNickname,
      @NonNull TextView articleCommentReply, @NonNull LinearLayout articleCommentStoreys,
      @NonNull TextView articleCommentSupport, @NonNull TextView articleCommentTime,
      @NonNull TextView articleCommenterType, @NonNull LinearLayout carBrandItemLayout,
      @NonNull RelativeLayout commentStoreysLayout, @NonNull ImageView ivRecommend,
      @NonNull CircularImage ivUserAvatar, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.articleCommentClient = articleCommentClient;
    this.articleCommentContent = articleCommentContent;
    this.articleCommentContentExpand = articleCommentContentExpand;
    this.articleCommentContentLayout = articleCommentContentLayout;
    this.articleCommentNickname = articleCommentNickname;
    this.articleCommentReply = articleCommentReply;
    this.articleCommentStoreys = articleCommentStoreys;
    this.articleCommentSupport = articleCommentSupport;
    this.articleCommentTime = articleCommentTime;
    this.articleCommenterType = articleCommenterType;
    this.carBrandItemLayout = carBrandItemLayout;
    this.commentStoreysLayout = commentStoreysLayout;
    this.ivRecommend = ivRecommend;
    this.ivUserAvatar = ivUserAvatar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterArticleCommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterArticleCommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, supplies layout params to the item root without attaching it.
    // That keeps adding to the parent under the flag's control.
    View root = inflater.inflate(R.layout.adapter_article_comment_list_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterArticleCommentListItemBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its id for the error message.
    int id;
    // Ids are checked alphabetically, so the order of these steps decides which id the message
    // names when several are missing.
    missingId: {
      id = R.id.article_comment_client;
      ImageView articleCommentClient = ViewBindings.findChildViewById(rootView, id);
      if (articleCommentClient == null) {
        break missingId;
      }

      id = R.id.article_comment_content;
      // The generic lookup is assigned to an ExpandTextView local, so a view of another class with
      // this id fails right here.
      ExpandTextView articleCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (articleCommentContent == null) {
        break missingId;
      }

      id = R.id.article_comment_content_expand;
      TextView articleCommentContentExpand = ViewBindings.findChildViewById(rootView, id);
      if (articleCommentContentExpand == null) {
        break missingId;
      }

      id = R.id.article_comment_content_layout;
      LinearLayout articleCommentContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleCommentContentLayout == null) {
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

      id = R.id.article_commenter_type;
      TextView articleCommenterType = ViewBindings.findChildViewById(rootView, id);
      if (articleCommenterType == null) {
        break missingId;
      }

      // Cast from the root instead of looked up, because lookups only search below the root. A
      // non-LinearLayout root throws ClassCastException here, before comment_storeys_layout and
      // later ids are checked.
      LinearLayout carBrandItemLayout = (LinearLayout) rootView;

      id = R.id.comment_storeys_layout;
      RelativeLayout commentStoreysLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentStoreysLayout == null) {
        break missingId;
      }

      id = R.id.iv_recommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      CircularImage ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // rootView and carBrandItemLayout receive the same object, so getRoot() and
      // carBrandItemLayout are interchangeable.
      return new AdapterArticleCommentListItemBinding((LinearLayout) rootView, articleCommentClient,
          articleCommentContent, articleCommentContentExpand, articleCommentContentLayout,
          articleCommentNickname, articleCommentReply, articleCommentStoreys,
          articleCommentSupport, articleCommentTime, articleCommenterType, carBrandItemLayout,
          commentStoreysLayout, ivRecommend, ivUserAvatar, topLayout);
    }
    // Only the first missing id is named. For example, if both article_comment_time and top_layout
    // are absent, the message names article_comment_time because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers must catch NullPointerException to handle a layout that lacks one of these ids,
    // since no dedicated exception type is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
