/*
 * Binds the forum-square tag grid layout: a LinearLayout root, also exposed as bbsSquareForumTag,
 * containing a close ImageView and a DynamicGridViews grid. inflate creates the tree and hands it
 * to bind. bind takes the root as the first field without a lookup, then resolves the close image
 * and the grid by id, throwing a NullPointerException with the name of the first one missing.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.widget.dragwidget.DynamicGridViews;

public final class LibBbsSquareForumTagGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bbsSquareForumTag;

  @NonNull
  public final ImageView bbsSquareForumTagClose;

  @NonNull
  public final DynamicGridViews bbsSquareForumTagGridview;

  private LibBbsSquareForumTagGridBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bbsSquareForumTag, @NonNull ImageView bbsSquareForumTagClose,
      @NonNull DynamicGridViews bbsSquareForumTagGridview) {
    this.rootView = rootView;
    this.bbsSquareForumTag = bbsSquareForumTag;
    this.bbsSquareForumTagClose = bbsSquareForumTagClose;
    this.bbsSquareForumTagGridview = bbsSquareForumTagGridview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsSquareForumTagGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsSquareForumTagGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_bbs_square_forum_tag_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsSquareForumTagGridBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a LinearLayout fails with ClassCastException before
    // either child is searched.
    LinearLayout bbsSquareForumTag = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.bbs_square_forum_tag_close;
      ImageView bbsSquareForumTagClose = ViewBindings.findChildViewById(rootView, id);
      if (bbsSquareForumTagClose == null) {
        break missingId;
      }

      id = R.id.bbs_square_forum_tag_gridview;
      // The generic lookup casts to DynamicGridViews at this assignment, so the layout element
      // must be that widget type; a mismatch throws ClassCastException rather than reaching the
      // missing-id message.
      DynamicGridViews bbsSquareForumTagGridview = ViewBindings.findChildViewById(rootView, id);
      if (bbsSquareForumTagGridview == null) {
        break missingId;
      }

      // rootView and bbsSquareForumTag are the same object, so getRoot and the field return one
      // view.
      return new LibBbsSquareForumTagGridBinding((LinearLayout) rootView, bbsSquareForumTag,
          bbsSquareForumTagClose, bbsSquareForumTagGridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
