/*
 * Binds one list-row layout that shows a post with images, exposing each of its named child views
 * as a typed, non-null field. The inflate overloads build the view tree from the layout resource,
 * optionally attach it to a parent, and then hand the root to bind. bind resolves every child id
 * under that root in a fixed order and stops at the first id it cannot find. A binding is built
 * only when all lookups succeed, so a caller either receives an object with every field set or
 * gets an exception naming the missing id.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.cropphoto.CircularImage;

/**
 * Instances are immutable holders of view references; they hold no state beyond the views, so
 * updating a row means writing to these views directly.
 */
public final class LibBbsForumHaveImageListviewItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * the plain View that the interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both constructor
   * arguments; changing one view changes the other.
   */
  @NonNull
  public final RelativeLayout bbsPostItemRel;

  @NonNull
  public final ImageView ivAuthorAutoLogos;

  @NonNull
  public final ImageView ivAuthorIsvip;

  @NonNull
  public final ImageView ivExpert;

  @NonNull
  public final ImageView ivRoleName;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTravelCover;

  /**
   * Typed as the custom CircularImage widget, so the layout must declare that class for this id or
   * the assignment in bind fails with a ClassCastException.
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
  public final LinearLayout llBbsBottom;

  @NonNull
  public final LinearLayout llimage;

  @NonNull
  public final TextView llimageCount;

  @NonNull
  public final RelativeLayout llimageLayout;

  @NonNull
  public final ConstraintLayout rlTravelCoverLayout;

  @NonNull
  public final RelativeLayout rlayoutInfo;

  @NonNull
  public final TextView tvBbsName;

  @NonNull
  public final TextView tvCarSerieslName;

  @NonNull
  public final TextView tvIdentityName;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReadNum;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvReplyReadTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTravelCount;

  /**
   * Private, so the static bind method is the only way to create an instance, and every field is
   * therefore a view that was actually found.
   */
  private LibBbsForumHaveImageListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bbsPostItemRel, @NonNull ImageView ivAuthorAutoLogos,
      @NonNull ImageView ivAuthorIsvip, @NonNull ImageView ivExpert, @NonNull ImageView ivRoleName,
      @NonNull ImageView ivTag, @NonNull ImageView ivTravelCover,
      @NonNull CircularImage ivUserAvatar, @NonNull ImageView ivone, @NonNull ImageView ivthree,
      @NonNull ImageView ivtwo, @NonNull LinearLayout linContent,
      @NonNull LinearLayout llBbsBottom, @NonNull LinearLayout llimage,
      @NonNull TextView llimageCount, @NonNull RelativeLayout llimageLayout,
      @NonNull ConstraintLayout rlTravelCoverLayout, @NonNull RelativeLayout rlayoutInfo,
      @NonNull TextView tvBbsName, @NonNull TextView tvCarSerieslName,
      @NonNull TextView tvIdentityName, @NonNull TextView tvLine, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvReadNum, @NonNull TextView tvReplyNum,
      @NonNull TextView tvReplyReadTag, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTravelCount) {
    this.rootView = rootView;
    this.bbsPostItemRel = bbsPostItemRel;
    this.ivAuthorAutoLogos = ivAuthorAutoLogos;
    this.ivAuthorIsvip = ivAuthorIsvip;
    this.ivExpert = ivExpert;
    this.ivRoleName = ivRoleName;
    this.ivTag = ivTag;
    this.ivTravelCover = ivTravelCover;
    this.ivUserAvatar = ivUserAvatar;
    this.ivone = ivone;
    this.ivthree = ivthree;
    this.ivtwo = ivtwo;
    this.linContent = linContent;
    this.llBbsBottom = llBbsBottom;
    this.llimage = llimage;
    this.llimageCount = llimageCount;
    this.llimageLayout = llimageLayout;
    this.rlTravelCoverLayout = rlTravelCoverLayout;
    this.rlayoutInfo = rlayoutInfo;
    this.tvBbsName = tvBbsName;
    this.tvCarSerieslName = tvCarSerieslName;
    this.tvIdentityName = tvIdentityName;
    this.tvLine = tvLine;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvReadNum = tvReadNum;
    this.tvReplyNum = tvReplyNum;
    this.tvReplyReadTag = tvReplyReadTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTravelCount = tvTravelCount;
  }

  /**
   * A covariant override of ViewBinding.getRoot, letting callers add the row to a container or
   * return it from an adapter without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until something
   * adds it to one.
   */
  @NonNull
  public static LibBbsForumHaveImageListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsForumHaveImageListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that LayoutInflater can generate matching layout params for the
    // root, but with attachToRoot false so that the root View comes back rather than the parent.
    View root = inflater.inflate(R.layout.lib_bbs_forum_have_image_listview_item, parent, false);
    // When this flag is true, parent must be non-null because addView is called on it; attaching
    // happens before bind, so the returned binding already sits in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsForumHaveImageListviewItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the id that failed, and
    // the code after the block turns that id into the exception. Only a full pass reaches the
    // return statement.
    missingId: {
      // The root view itself is the bbs_post_item_rel layout.
      RelativeLayout bbsPostItemRel = (RelativeLayout) rootView;

      // The lookups run in this fixed order, so if several views are missing, only the first one
      // in this sequence is reported.
      id = R.id.iv_author_auto_logos;
      ImageView ivAuthorAutoLogos = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorAutoLogos == null) {
        break missingId;
      }

      id = R.id.iv_author_isvip;
      ImageView ivAuthorIsvip = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorIsvip == null) {
        break missingId;
      }

      id = R.id.iv_expert;
      ImageView ivExpert = ViewBindings.findChildViewById(rootView, id);
      if (ivExpert == null) {
        break missingId;
      }

      id = R.id.iv_roleName;
      ImageView ivRoleName = ViewBindings.findChildViewById(rootView, id);
      if (ivRoleName == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_travel_cover;
      ImageView ivTravelCover = ViewBindings.findChildViewById(rootView, id);
      if (ivTravelCover == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with the right id but a different class throws ClassCastException here instead of
      // taking the missing-id path.
      CircularImage ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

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

      id = R.id.lin_content;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.ll_bbs_bottom;
      LinearLayout llBbsBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBbsBottom == null) {
        break missingId;
      }

      id = R.id.llimage;
      LinearLayout llimage = ViewBindings.findChildViewById(rootView, id);
      if (llimage == null) {
        break missingId;
      }

      id = R.id.llimage_count;
      TextView llimageCount = ViewBindings.findChildViewById(rootView, id);
      if (llimageCount == null) {
        break missingId;
      }

      id = R.id.llimage_layout;
      RelativeLayout llimageLayout = ViewBindings.findChildViewById(rootView, id);
      if (llimageLayout == null) {
        break missingId;
      }

      id = R.id.rl_travel_cover_layout;
      ConstraintLayout rlTravelCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTravelCoverLayout == null) {
        break missingId;
      }

      id = R.id.rlayout_info;
      RelativeLayout rlayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutInfo == null) {
        break missingId;
      }

      id = R.id.tv_bbs_name;
      TextView tvBbsName = ViewBindings.findChildViewById(rootView, id);
      if (tvBbsName == null) {
        break missingId;
      }

      id = R.id.tv_carSerieslName;
      TextView tvCarSerieslName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarSerieslName == null) {
        break missingId;
      }

      id = R.id.tv_identityName;
      TextView tvIdentityName = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityName == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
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

      id = R.id.tv_reply_read_tag;
      TextView tvReplyReadTag = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyReadTag == null) {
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

      id = R.id.tv_travel_count;
      TextView tvTravelCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelCount == null) {
        break missingId;
      }

      // The root is cast again and passed as both rootView and bbsPostItemRel, which is why those
      // two fields always refer to the same object.
      return new LibBbsForumHaveImageListviewItemBinding((RelativeLayout) rootView, bbsPostItemRel,
          ivAuthorAutoLogos, ivAuthorIsvip, ivExpert, ivRoleName, ivTag, ivTravelCover, ivUserAvatar,
          ivone, ivthree, ivtwo, linContent, llBbsBottom, llimage, llimageCount, llimageLayout,
          rlTravelCoverLayout, rlayoutInfo, tvBbsName, tvCarSerieslName, tvIdentityName, tvLine,
          tvLocation, tvName, tvReadNum, tvReplyNum, tvReplyReadTag, tvTime, tvTitle, tvTravelCount);
    }
    // Reached only by a break. For example, if iv_expert is absent, the two image views found
    // before it are discarded, id still equals R.id.iv_expert, and getResourceName yields the full
    // "package:id/iv_expert" form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers do not have to declare it, but a layout that does not
    // match these ids fails at bind time and not at build time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
