/*
 * Binds the adapter_article_comment_storys layout to typed view fields. inflate turns the layout
 * resource into a view tree and hands its root to bind, which looks up six required child views by
 * id and passes them, with the LinearLayout root, to the private constructor. Both entry points
 * end in bind, so both fail the same way when a view is absent. Fields are final, so a binding
 * keeps referring to the views found at bind time.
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

public final class AdapterArticleCommentStorysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleCommentContentExpand;

  @NonNull
  public final ImageView storeysClient;

  @NonNull
  public final ExpandTextView storeysCommentContent;

  @NonNull
  public final TextView storeysCommenterType;

  @NonNull
  public final LinearLayout storeysLayout;

  @NonNull
  public final TextView storeysNickname;

  private AdapterArticleCommentStorysBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleCommentContentExpand, @NonNull ImageView storeysClient,
      @NonNull ExpandTextView storeysCommentContent, @NonNull TextView storeysCommenterType,
      @NonNull LinearLayout storeysLayout, @NonNull TextView storeysNickname) {
    this.rootView = rootView;
    this.articleCommentContentExpand = articleCommentContentExpand;
    this.storeysClient = storeysClient;
    this.storeysCommentContent = storeysCommentContent;
    this.storeysCommenterType = storeysCommenterType;
    this.storeysLayout = storeysLayout;
    this.storeysNickname = storeysNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterArticleCommentStorysBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater ignores the root's layout_ attributes and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterArticleCommentStorysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies the root's layout params,
    // and attaching happens below. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_article_comment_storys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterArticleCommentStorysBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the view that was not found. Lookups run in field order and stop at the first absence.
    missingId: {
      id = R.id.article_comment_content_expand;
      TextView articleCommentContentExpand = ViewBindings.findChildViewById(rootView, id);
      if (articleCommentContentExpand == null) {
        break missingId;
      }

      id = R.id.storeys_client;
      ImageView storeysClient = ViewBindings.findChildViewById(rootView, id);
      if (storeysClient == null) {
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

      id = R.id.storeys_layout;
      LinearLayout storeysLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeysLayout == null) {
        break missingId;
      }

      id = R.id.storeys_nickname;
      TextView storeysNickname = ViewBindings.findChildViewById(rootView, id);
      if (storeysNickname == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; bind on a root of another class throws
      // ClassCastException.
      return new AdapterArticleCommentStorysBinding((LinearLayout) rootView,
          articleCommentContentExpand, storeysClient, storeysCommentContent, storeysCommenterType,
          storeysLayout, storeysNickname);
    }
    // Reached only through a break. The message carries the full resource name, e.g.
    // "cn.com.dalbelia.android.browser:id/storeys_client".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
