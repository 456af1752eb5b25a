/*
 * Wraps the bbs_square_forum_tag_grid_item view tree, a RelativeLayout root with one TextView
 * descendant, in an immutable holder. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor, so any instance holds both views or is never created. A
 * missing TextView makes bind throw with the resource name of its id.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class BbsSquareForumTagGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bbsSquareTagGridviewItemTextview;

  private BbsSquareForumTagGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bbsSquareTagGridviewItemTextview) {
    this.rootView = rootView;
    this.bbsSquareTagGridviewItemTextview = bbsSquareTagGridviewItemTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsSquareForumTagGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsSquareForumTagGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so the call returns the inflated root rather than the
    // parent, and parent only supplies layout params. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.bbs_square_forum_tag_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsSquareForumTagGridItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.bbs_square_tag_gridview_item_textview;
      // findChildViewById searches only the descendants of rootView, never rootView itself; a null
      // result jumps past the return with id still naming the missing view.
      TextView bbsSquareTagGridviewItemTextview = ViewBindings.findChildViewById(rootView, id);
      if (bbsSquareTagGridviewItemTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new BbsSquareForumTagGridItemBinding((RelativeLayout) rootView,
          bbsSquareTagGridviewItemTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
