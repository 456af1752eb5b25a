/*
 * Binds the lib_bbs_post_reply_select_photos_item_night layout to typed fields, using the same two
 * child ids and RelativeLayout root type as LibBbsPostReplySelectPhotosItemBinding, so callers can
 * treat either variant's ImageViews alike. Both inflate paths go through bind, which checks that
 * both children exist before constructing the holder.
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

public final class LibBbsPostReplySelectPhotosItemNightBinding implements ViewBinding {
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
   * Called only by bind once both children are found, which keeps both ImageView fields non-null.
   */
  private LibBbsPostReplySelectPhotosItemNightBinding(@NonNull RelativeLayout rootView,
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
  public static LibBbsPostReplySelectPhotosItemNightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsPostReplySelectPhotosItemNightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the day variant; parent supplies layout params, and a
    // true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.lib_bbs_post_reply_select_photos_item_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsPostReplySelectPhotosItemNightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order matters for the error: id always holds the last id tried, so if
    // iv_post_reply_del exists but iv_post_reply_img does not, the exception names
    // iv_post_reply_img.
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

      // The night layout's root must also be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new LibBbsPostReplySelectPhotosItemNightBinding((RelativeLayout) rootView,
          ivPostReplyDel, ivPostReplyImg);
    }
    // Converts the failing id back to its resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
