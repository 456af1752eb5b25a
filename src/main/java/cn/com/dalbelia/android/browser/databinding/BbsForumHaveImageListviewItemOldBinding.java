/*
 * Binds one forum post list row built from R.layout.bbs_forum_have_image_listview_item_old. The
 * RelativeLayout root is stored twice, as rootView and as bbsPostItemRel. bind then finds twelve
 * children by ID: a tag image, an avatar, three images, two LinearLayout containers and five text
 * fields. Lookups run in a fixed order and stop at the first missing child, whose ID the thrown
 * NullPointerException names. inflate only builds the tree and, when asked, adds it to a parent
 * before delegating to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public final class BbsForumHaveImageListviewItemOldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, cast in bind, because findChildViewById never matches the view it
   * starts from.
   */
  @NonNull
  public final RelativeLayout bbsPostItemRel;

  @NonNull
  public final ImageView ivTag;

  /**
   * The view under iv_user_avatar must be a CircularImage, or assigning the lookup result throws a
   * ClassCastException.
   */
  @NonNull
  public final CircularImage ivUserAvatar;

  @NonNull
  public final ImageView ivone;

  @NonNull
  public final ImageView ivthree;

  @NonNull
  public final ImageView ivtwo;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final LinearLayout llimage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReadNum;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private BbsForumHaveImageListviewItemOldBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bbsPostItemRel, @NonNull ImageView ivTag,
      @NonNull CircularImage ivUserAvatar, @NonNull ImageView ivone, @NonNull ImageView ivthree,
      @NonNull ImageView ivtwo, @NonNull LinearLayout linContent, @NonNull LinearLayout llimage,
      @NonNull TextView tvName, @NonNull TextView tvReadNum, @NonNull TextView tvReplyNum,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bbsPostItemRel = bbsPostItemRel;
    this.ivTag = ivTag;
    this.ivUserAvatar = ivUserAvatar;
    this.ivone = ivone;
    this.ivthree = ivthree;
    this.ivtwo = ivtwo;
    this.linContent = linContent;
    this.llimage = llimage;
    this.tvName = tvName;
    this.tvReadNum = tvReadNum;
    this.tvReplyNum = tvReplyNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsForumHaveImageListviewItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsForumHaveImageListviewItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get matching layout params. Attaching is left to the next
    // step and happens only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bbs_forum_have_image_listview_item_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsForumHaveImageListviewItemOldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any lookup, while id is still unassigned. A root that is not a
      // RelativeLayout therefore throws a ClassCastException here and never reaches the
      // missing-view path.
      RelativeLayout bbsPostItemRel = (RelativeLayout) rootView;

      // From here on, each lookup stores its ID in id before searching, so a break leaves id on
      // the first child not found.
      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      CircularImage ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      // The three images are looked up in the order ivone, ivthree, ivtwo. If ivthree and ivtwo
      // were both absent, the error would name ivthree.
      id = R.id.ivone;
      ImageView ivone = ViewBindings.findChildViewById(rootView, id);
      if (ivone == null) {
        break missingId;
      }

      id = R.id.ivthree;
      ImageView ivthree = ViewBindings.findChildViewById(rootView, id);
      if (ivthree == null) {
        break missingId;
      }

      id = R.id.ivtwo;
      ImageView ivtwo = ViewBindings.findChildViewById(rootView, id);
      if (ivtwo == null) {
        break missingId;
      }

      // The two LinearLayout containers are checked after all the images, so a missing image is
      // reported even if a container is missing too.
      id = R.id.lin_content;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.llimage;
      LinearLayout llimage = ViewBindings.findChildViewById(rootView, id);
      if (llimage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView tvReadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNum == null) {
        break missingId;
      }

      id = R.id.tv_reply_num;
      TextView tvReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root goes in twice, for rootView and
      // for bbsPostItemRel.
      return new BbsForumHaveImageListviewItemOldBinding((RelativeLayout) rootView, bbsPostItemRel,
          ivTag, ivUserAvatar, ivone, ivthree, ivtwo, linContent, llimage, tvName, tvReadNum,
          tvReplyNum, tvTime, tvTitle);
    }
    // id holds the ID of the lookup that returned null, so getResourceName turns it back into the
    // name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
