/*
 * Gives typed access to one comment row of the article comment list: public final fields point at
 * the row's views, so code that fills the row uses them directly instead of calling findViewById.
 * The inflate overloads build the row layout and pass its root to bind. bind runs eighteen ID
 * lookups plus one cast of the root, then hands every reference to the private constructor. A
 * binding exists only when all of them succeeded, and it holds no state beyond those references.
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

public final class InformationArticleCommentListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView articleCommentClient;

  /**
   * Declared as the project's ExpandTextView, not a plain TextView. The layout's view with this ID
   * must be that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ExpandTextView articleCommentContent;

  @NonNull
  public final TextView articleCommentContentExpand;

  @NonNull
  public final LinearLayout articleCommentContentLayout;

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

  @NonNull
  public final TextView articleCommenterType;

  /**
   * Not a child: bind fills it by casting the root, so it is the same LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout carBrandItemLayout;

  @NonNull
  public final LinearLayout commentNewLayout;

  /**
   * Typed as RelativeLayout. The layout's comment_storeys_layout view must match this class, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout commentStoreysLayout;

  @NonNull
  public final TextView informationArticleCommentTagText;

  @NonNull
  public final ImageView ivKol;

  @NonNull
  public final ImageView ivRecommend;

  /**
   * Declared as the project's CircularImage class, so the avatar view in the layout must be of
   * that class.
   */
  @NonNull
  public final CircularImage ivUserAvatar;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private and unchecked: bind is the only caller, and it calls only after all references are in
   * hand. The argument order must match the field order that bind passes.
   */
  private InformationArticleCommentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView articleCommentClient, @NonNull ExpandTextView articleCommentContent,
      @NonNull TextView articleCommentContentExpand,
      @NonNull LinearLayout articleCommentContentLayout, @NonNull TextView articleCommentFloor,
      @NonNull TextView articleCommentNickname, @NonNull TextView articleCommentReply,
      @NonNull LinearLayout articleCommentStoreys, @NonNull TextView articleCommentSupport,
      @NonNull TextView articleCommentTime, @NonNull TextView articleCommenterType,
      @NonNull LinearLayout carBrandItemLayout, @NonNull LinearLayout commentNewLayout,
      @NonNull RelativeLayout commentStoreysLayout,
      @NonNull TextView informationArticleCommentTagText, @NonNull ImageView ivKol,
      @NonNull ImageView ivRecommend, @NonNull CircularImage ivUserAvatar,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.articleCommentClient = articleCommentClient;
    this.articleCommentContent = articleCommentContent;
    this.articleCommentContentExpand = articleCommentContentExpand;
    this.articleCommentContentLayout = articleCommentContentLayout;
    this.articleCommentFloor = articleCommentFloor;
    this.articleCommentNickname = articleCommentNickname;
    this.articleCommentReply = articleCommentReply;
    this.articleCommentStoreys = articleCommentStoreys;
    this.articleCommentSupport = articleCommentSupport;
    this.articleCommentTime = articleCommentTime;
    this.articleCommenterType = articleCommenterType;
    this.carBrandItemLayout = carBrandItemLayout;
    this.commentNewLayout = commentNewLayout;
    this.commentStoreysLayout = commentStoreysLayout;
    this.informationArticleCommentTagText = informationArticleCommentTagText;
    this.ivKol = ivKol;
    this.ivRecommend = ivRecommend;
    this.ivUserAvatar = ivUserAvatar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the row gets no layout params from a container. A list adapter that has its
   * parent should use the three-argument overload instead.
   */
  @NonNull
  public static InformationArticleCommentListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationArticleCommentListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false in this call, so the inflater returns the row's own root
    // and the parent is used only to build layout params. Attaching happens by hand below.
    View root = inflater.inflate(R.layout.information_article_comment_list_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    // A list adapter normally passes false and lets the list attach the row.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationArticleCommentListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this block leaves id holding the ID that failed. Only when all eighteen
    // lookups succeed is the return inside reached.
    missingId: {
      id = R.id.article_comment_client;
      // Returns null if no descendant of the root has this ID, which triggers the break. A match
      // of the wrong class throws ClassCastException here instead.
      ImageView articleCommentClient = ViewBindings.findChildViewById(rootView, id);
      if (articleCommentClient == null) {
        break missingId;
      }

      id = R.id.article_comment_content;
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

      id = R.id.article_commenter_type;
      TextView articleCommenterType = ViewBindings.findChildViewById(rootView, id);
      if (articleCommenterType == null) {
        break missingId;
      }

      // The root is cast only after the first eleven lookups. A non-LinearLayout root that also
      // lacks article_comment_client is reported as a missing view. One that has those eleven
      // children fails here with ClassCastException.
      LinearLayout carBrandItemLayout = (LinearLayout) rootView;

      id = R.id.comment_new_layout;
      LinearLayout commentNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentNewLayout == null) {
        break missingId;
      }

      id = R.id.comment_storeys_layout;
      RelativeLayout commentStoreysLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentStoreysLayout == null) {
        break missingId;
      }

      id = R.id.information_article_comment_tag_text;
      TextView informationArticleCommentTagText = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleCommentTagText == null) {
        break missingId;
      }

      id = R.id.iv_kol;
      ImageView ivKol = ViewBindings.findChildViewById(rootView, id);
      if (ivKol == null) {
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

      // The root is cast a second time here. It is the same object already stored in
      // carBrandItemLayout, so getRoot and that field stay identical.
      return new InformationArticleCommentListItemBinding((LinearLayout) rootView,
          articleCommentClient, articleCommentContent, articleCommentContentExpand,
          articleCommentContentLayout, articleCommentFloor, articleCommentNickname,
          articleCommentReply, articleCommentStoreys, articleCommentSupport, articleCommentTime,
          articleCommenterType, carBrandItemLayout, commentNewLayout, commentStoreysLayout,
          informationArticleCommentTagText, ivKol, ivRecommend, ivUserAvatar, topLayout);
    }
    // getResourceName gives the ID's package:type/entry form. Example: a missing iv_kol produces a
    // message ending in id/iv_kol, and the lookups after it are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
