/*
 * Binds a comment list panel whose root is a ResizeLayout. inflate builds
 * R.layout.bbs_comment_list_layout and passes the root to bind. bind finds five children by ID and
 * stores them with the root. The root is kept twice, as rootView and as bbsCommentListRoot. The
 * first child that cannot be found stops binding with a NullPointerException naming its ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.ui.ResizeLayout;

public final class BbsCommentListLayoutBinding implements ViewBinding {
  @NonNull
  private final ResizeLayout rootView;

  @NonNull
  public final LinearLayout bbsCommentListLayout;

  /**
   * Not looked up by ID. bind casts the root into this field, because findChildViewById searches
   * only below the root.
   */
  @NonNull
  public final ResizeLayout bbsCommentListRoot;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout titileLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView writeYourComment;

  private BbsCommentListLayoutBinding(@NonNull ResizeLayout rootView,
      @NonNull LinearLayout bbsCommentListLayout, @NonNull ResizeLayout bbsCommentListRoot,
      @NonNull RecyclerView commentList, @NonNull ImageView ivClose,
      @NonNull RelativeLayout titileLayout, @NonNull TextView tvTitle,
      @NonNull TextView writeYourComment) {
    this.rootView = rootView;
    this.bbsCommentListLayout = bbsCommentListLayout;
    this.bbsCommentListRoot = bbsCommentListRoot;
    this.commentList = commentList;
    this.ivClose = ivClose;
    this.titileLayout = titileLayout;
    this.tvTitle = tvTitle;
    this.writeYourComment = writeYourComment;
  }

  @Override
  @NonNull
  public ResizeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsCommentListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsCommentListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while inflation leaves the root detached. It is attached
    // below only if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bbs_comment_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsCommentListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id on the first missing child. With
    // bbs_comment_list_layout present and comment_list absent, the message names comment_list.
    missingId: {
      id = R.id.bbs_comment_list_layout;
      LinearLayout bbsCommentListLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbsCommentListLayout == null) {
        break missingId;
      }

      // The root is cast here between lookups, without changing id. A root that is not a
      // ResizeLayout fails with a ClassCastException, not the missing-view error.
      ResizeLayout bbsCommentListRoot = (ResizeLayout) rootView;

      id = R.id.comment_list;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.titileLayout;
      RelativeLayout titileLayout = ViewBindings.findChildViewById(rootView, id);
      if (titileLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.write_your_comment;
      TextView writeYourComment = ViewBindings.findChildViewById(rootView, id);
      if (writeYourComment == null) {
        break missingId;
      }

      // Reached only once all five lookups succeeded. The root is passed both as rootView and as
      // bbsCommentListRoot.
      return new BbsCommentListLayoutBinding((ResizeLayout) rootView, bbsCommentListLayout,
          bbsCommentListRoot, commentList, ivClose, titileLayout, tvTitle, writeYourComment);
    }
    // id is left at the lookup that returned null, so getResourceName reports exactly that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
