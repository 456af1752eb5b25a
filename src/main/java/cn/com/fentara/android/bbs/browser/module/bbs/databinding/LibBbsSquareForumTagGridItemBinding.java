/*
 * Wraps one grid cell layout in typed references. inflate builds the view tree and passes its root
 * to bind, which finds the single required TextView and stores it with the root in an immutable
 * holder.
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

public final class LibBbsSquareForumTagGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bbsSquareTagGridviewItemTextview;

  private LibBbsSquareForumTagGridItemBinding(@NonNull RelativeLayout rootView,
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
  public static LibBbsSquareForumTagGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsSquareForumTagGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters that match the parent's type
    // without attaching it. The next line attaches it when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lib_bbs_square_forum_tag_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsSquareForumTagGridItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed for the
    // message below.
    missingId: {
      id = R.id.bbs_square_tag_gridview_item_textview;
      TextView bbsSquareTagGridviewItemTextview = ViewBindings.findChildViewById(rootView, id);
      if (bbsSquareTagGridviewItemTextview == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new LibBbsSquareForumTagGridItemBinding((RelativeLayout) rootView,
          bbsSquareTagGridviewItemTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
