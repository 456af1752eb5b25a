/*
 * Gives typed access to one nested reply entry of a comment. Its public final fields point at the
 * entry's views. The inflate overloads build the layout and pass the root to bind. bind resolves
 * seven children by ID, casts the root to LinearLayout, and passes everything to the private
 * constructor. Unlike the comment-row bindings, no public field here holds the root itself.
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
import cn.com.fentara.android.common.widget.ExpandTextView;

public final class InformationArticleCommentStorysBinding implements ViewBinding {
  /**
   * The entry's top view, reachable only through getRoot. storeysLayout is a separate view found
   * by ID, not this one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleCommentContentExpand;

  /**
   * Declared as the project's ExpandTextView, so the layout's storeys_comment_content view must be
   * of that class.
   */
  @NonNull
  public final ExpandTextView storeysCommentContent;

  @NonNull
  public final TextView storeysCommenterType;

  @NonNull
  public final ImageView storeysFloors;

  @NonNull
  public final LinearLayout storeysLayout;

  @NonNull
  public final TextView storeysLocation;

  @NonNull
  public final TextView storeysNickname;

  /**
   * Private: only bind calls it, after all seven lookups succeed. It stores the references without
   * checks.
   */
  private InformationArticleCommentStorysBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleCommentContentExpand,
      @NonNull ExpandTextView storeysCommentContent, @NonNull TextView storeysCommenterType,
      @NonNull ImageView storeysFloors, @NonNull LinearLayout storeysLayout,
      @NonNull TextView storeysLocation, @NonNull TextView storeysNickname) {
    this.rootView = rootView;
    this.articleCommentContentExpand = articleCommentContentExpand;
    this.storeysCommentContent = storeysCommentContent;
    this.storeysCommenterType = storeysCommenterType;
    this.storeysFloors = storeysFloors;
    this.storeysLayout = storeysLayout;
    this.storeysLocation = storeysLocation;
    this.storeysNickname = storeysNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationArticleCommentStorysBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationArticleCommentStorysBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off so the inflater returns the entry's own root. The parent only
    // supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.information_article_comment_storys, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationArticleCommentStorysBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id holding the ID that failed. Example: if storeys_floors is missing, the
    // message names it, and storeys_layout, storeys_location and storeys_nickname are never
    // searched.
    missingId: {
      id = R.id.article_comment_content_expand;
      TextView articleCommentContentExpand = ViewBindings.findChildViewById(rootView, id);
      if (articleCommentContentExpand == null) {
        break missingId;
      }

      id = R.id.storeys_comment_content;
      ExpandTextView storeysCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (storeysCommentContent == null) {
        break missingId;
      }

      id = R.id.storeys_commenter_type;
      TextView storeysCommenterType = ViewBindings.findChildViewById(rootView, id);
      if (storeysCommenterType == null) {
        break missingId;
      }

      id = R.id.storeys_floors;
      ImageView storeysFloors = ViewBindings.findChildViewById(rootView, id);
      if (storeysFloors == null) {
        break missingId;
      }

      id = R.id.storeys_layout;
      LinearLayout storeysLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeysLayout == null) {
        break missingId;
      }

      id = R.id.storeys_location;
      TextView storeysLocation = ViewBindings.findChildViewById(rootView, id);
      if (storeysLocation == null) {
        break missingId;
      }

      id = R.id.storeys_nickname;
      TextView storeysNickname = ViewBindings.findChildViewById(rootView, id);
      if (storeysNickname == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is a different ViewGroup but
      // has every child passes the lookups and then fails with ClassCastException.
      return new InformationArticleCommentStorysBinding((LinearLayout) rootView,
          articleCommentContentExpand, storeysCommentContent, storeysCommenterType, storeysFloors,
          storeysLayout, storeysLocation, storeysNickname);
    }
    // getResourceName gives the package:type/entry name of the ID that was being searched when the
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
