/*
 * Binds the lib_item_recom_list_style3_layout row, a LinearLayout root with one RelativeLayout and
 * five text views, to typed final fields. Both inflate overloads end in bind, which either returns
 * a holder with all six children resolved or throws, naming the first child it could not find.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

/**
 * A view binding class for the following layout(s):
 * <ul>
 * <li>{@code lib_item_recom_list_style3_layout}</li>
 * </ul>
 */
public final class LibItemRecomListStyle3LayoutBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlRecommendMsg;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each field is non-null once
   * the object exists.
   */
  private LibItemRecomListStyle3LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlRecommendMsg, @NonNull TextView tvFrom, @NonNull TextView tvLine,
      @NonNull TextView tvReplyCount, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlRecommendMsg = rlRecommendMsg;
    this.tvFrom = tvFrom;
    this.tvLine = tvLine;
    this.tvReplyCount = tvReplyCount;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibItemRecomListStyle3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibItemRecomListStyle3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the root joins parent only through the
    // addView below. A null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.lib_item_recom_list_style3_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibItemRecomListStyle3LayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups run in a fixed order. Reordering them changes only which id is reported when several
    // children are absent.
    missingId: {
      id = R.id.rl_recommend_msg;
      RelativeLayout rlRecommendMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlRecommendMsg == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_replyCount;
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type fails here
      // with ClassCastException instead of the missing-view error.
      return new LibItemRecomListStyle3LayoutBinding((LinearLayout) rootView, rlRecommendMsg,
          tvFrom, tvLine, tvReplyCount, tvTag, tvTitle);
    }
    // id keeps the value set before the failing lookup. For example, it is R.id.tv_line when
    // rl_recommend_msg and tv_from were found, so getResourceName yields that view's full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
