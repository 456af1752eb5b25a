/*
 * Wraps a screen layout rooted in a RelativeLayout. The root holds a FrameLayout, a
 * NestedRefreshListView, an included section bound through LibFragmentBbsSquareForumTypeBinding, a
 * CustomException view and an ImageView. inflate builds the tree and delegates to bind, which
 * resolves the children in a fixed order and throws with the first ID it cannot find.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.refreshlist.NestedRefreshListView;

public final class LibBbsSquareLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bbsFl;

  @NonNull
  public final NestedRefreshListView bbsLikeList;

  /**
   * A nested binding rather than a view. bind creates it by passing the view found under
   * bbs_square_forum_type_head to that class's bind method.
   */
  @NonNull
  public final LibFragmentBbsSquareForumTypeBinding bbsSquareForumTypeHead;

  @NonNull
  public final CustomException exceptionView;

  @NonNull
  public final ImageView ivPost;

  private LibBbsSquareLayoutBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bbsFl,
      @NonNull NestedRefreshListView bbsLikeList,
      @NonNull LibFragmentBbsSquareForumTypeBinding bbsSquareForumTypeHead,
      @NonNull CustomException exceptionView, @NonNull ImageView ivPost) {
    this.rootView = rootView;
    this.bbsFl = bbsFl;
    this.bbsLikeList = bbsLikeList;
    this.bbsSquareForumTypeHead = bbsSquareForumTypeHead;
    this.exceptionView = exceptionView;
    this.ivPost = ivPost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsSquareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsSquareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout parameters of parent's type without being attached; the next line
    // attaches it only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_bbs_square_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsSquareLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bbs_fl;
      FrameLayout bbsFl = ViewBindings.findChildViewById(rootView, id);
      if (bbsFl == null) {
        break missingId;
      }

      id = R.id.bbs_like_list;
      NestedRefreshListView bbsLikeList = ViewBindings.findChildViewById(rootView, id);
      if (bbsLikeList == null) {
        break missingId;
      }

      id = R.id.bbs_square_forum_type_head;
      // Fetched as a plain View because its concrete type is left to the nested binding; this step
      // only checks that it is present.
      View bbsSquareForumTypeHead = ViewBindings.findChildViewById(rootView, id);
      if (bbsSquareForumTypeHead == null) {
        break missingId;
      }
      // The nested bind runs before exceptionView and ivPost are looked up. If it throws, that
      // exception leaves bind here, ahead of any report about those two views.
      LibFragmentBbsSquareForumTypeBinding bindingBbsSquareForumTypeHead = LibFragmentBbsSquareForumTypeBinding.bind(bbsSquareForumTypeHead);

      // LibBbsTravelFragmentBinding also uses this ID. Lookups are confined to this root, so the
      // shared ID does not cross between the two layouts.
      id = R.id.exceptionView;
      CustomException exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      id = R.id.iv_post;
      ImageView ivPost = ViewBindings.findChildViewById(rootView, id);
      if (ivPost == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all lookups have
      // succeeded.
      return new LibBbsSquareLayoutBinding((RelativeLayout) rootView, bbsFl, bbsLikeList,
          bindingBbsSquareForumTypeHead, exceptionView, ivPost);
    }
    // id still holds the last ID assigned before the break, so the message names the first missing
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
