/*
 * Binds lib_post_bottom_menu_layout_night, a RelativeLayout root with two ImageViews, a nested
 * RelativeLayout and a CheckedTextView. It shares four IDs with LibPostBottomMenuLayoutBinding,
 * but its root is a RelativeLayout. It has no send, tip, infringement or board-selection views, so
 * callers of this binding cannot reach those fields. inflate always ends in bind. bind checks four
 * child IDs in order, then reuses the root as postsButtomLayout and builds the object.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibPostBottomMenuLayoutNightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bbsPostBottomAddphoto;

  @NonNull
  public final RelativeLayout bbsPostBottomAddphotoLayout;

  @NonNull
  public final ImageView bbsPostBottomAddpic;

  @NonNull
  public final CheckedTextView bbsPostBottomExpress;

  /**
   * Holds the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout postsButtomLayout;

  private LibPostBottomMenuLayoutNightBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bbsPostBottomAddphoto,
      @NonNull RelativeLayout bbsPostBottomAddphotoLayout, @NonNull ImageView bbsPostBottomAddpic,
      @NonNull CheckedTextView bbsPostBottomExpress, @NonNull RelativeLayout postsButtomLayout) {
    this.rootView = rootView;
    this.bbsPostBottomAddphoto = bbsPostBottomAddphoto;
    this.bbsPostBottomAddphotoLayout = bbsPostBottomAddphotoLayout;
    this.bbsPostBottomAddpic = bbsPostBottomAddpic;
    this.bbsPostBottomExpress = bbsPostBottomExpress;
    this.postsButtomLayout = postsButtomLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibPostBottomMenuLayoutNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibPostBottomMenuLayoutNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind gets the layout's own root. addView below
    // attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lib_post_bottom_menu_layout_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibPostBottomMenuLayoutNightBinding bind(@NonNull View rootView) {
    int id;
    // id names the lookup in progress, so a break leaves the first unresolved ID in it for the
    // message below. Four lookups run in this order: addphoto, addphoto_layout, addpic, express.
    missingId: {
      id = R.id.bbs_post_bottom_addphoto;
      ImageView bbsPostBottomAddphoto = ViewBindings.findChildViewById(rootView, id);
      if (bbsPostBottomAddphoto == null) {
        break missingId;
      }

      id = R.id.bbs_post_bottom_addphoto_layout;
      RelativeLayout bbsPostBottomAddphotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbsPostBottomAddphotoLayout == null) {
        break missingId;
      }

      id = R.id.bbs_post_bottom_addpic;
      ImageView bbsPostBottomAddpic = ViewBindings.findChildViewById(rootView, id);
      if (bbsPostBottomAddpic == null) {
        break missingId;
      }

      id = R.id.bbs_post_bottom_express;
      // A view with this ID that is not a CheckedTextView throws ClassCastException on assignment.
      CheckedTextView bbsPostBottomExpress = ViewBindings.findChildViewById(rootView, id);
      if (bbsPostBottomExpress == null) {
        break missingId;
      }

      // No lookup for this field: it is the root cast to RelativeLayout. A root of another type
      // fails here, before the constructor runs.
      RelativeLayout postsButtomLayout = (RelativeLayout) rootView;

      return new LibPostBottomMenuLayoutNightBinding((RelativeLayout) rootView,
          bbsPostBottomAddphoto, bbsPostBottomAddphotoLayout, bbsPostBottomAddpic,
          bbsPostBottomExpress, postsButtomLayout);
    }
    // The unresolved ID's resource name is put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
