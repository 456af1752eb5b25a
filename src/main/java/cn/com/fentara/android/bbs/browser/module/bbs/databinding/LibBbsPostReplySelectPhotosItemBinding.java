/*
 * Binds the lib_bbs_post_reply_select_photos_item layout, a RelativeLayout root holding two
 * ImageViews, to typed fields. Both inflate overloads route through bind, which must find both
 * children by id before the holder is built. A layout missing either child is rejected with an
 * exception rather than producing a null field.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibBbsPostReplySelectPhotosItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 图片删除回复
   */
  @NonNull
  public final ImageView ivPostReplyDel;

  /**
   * 图片添加
   */
  @NonNull
  public final ImageView ivPostReplyImg;

  /**
   * Reached only from bind after both lookups succeeded, so neither ImageView field can be null.
   */
  private LibBbsPostReplySelectPhotosItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPostReplyDel, @NonNull ImageView ivPostReplyImg) {
    this.rootView = rootView;
    this.ivPostReplyDel = ivPostReplyDel;
    this.ivPostReplyImg = ivPostReplyImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsPostReplySelectPhotosItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsPostReplySelectPhotosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params and the view is attached by hand below; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.lib_bbs_post_reply_select_photos_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsPostReplySelectPhotosItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The delete icon is looked up before the image, and id is updated before each lookup, so a
    // break reports the first id that failed; if both are missing, only iv_post_reply_del is
    // named.
    missingId: {
      id = R.id.iv_post_reply_del;
      ImageView ivPostReplyDel = ViewBindings.findChildViewById(rootView, id);
      if (ivPostReplyDel == null) {
        break missingId;
      }

      id = R.id.iv_post_reply_img;
      ImageView ivPostReplyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPostReplyImg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new LibBbsPostReplySelectPhotosItemBinding((RelativeLayout) rootView, ivPostReplyDel,
          ivPostReplyImg);
    }
    // The numeric id is resolved to its resource name so the error message names the view, not a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
