/*
 * Gives typed access to the views of a question-post list row built from the
 * bbs_forum_questionpost_listview_item_old layout. inflate creates the tree and calls bind, which
 * resolves seven required children in a fixed order and passes them, with the root, to the private
 * constructor. The root must be a RelativeLayout and doubles as bbsPostItemRel. Any missing child
 * stops bind with a NullPointerException naming it, so every field of a returned binding refers to
 * a real view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public final class BbsForumQuestionpostListviewItemOldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout bbsPostItemRel;

  @NonNull
  public final ImageView ivTag;

  /**
   * Found by id like the other children and must be a CircularImage, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final CircularImage ivUserAvatar;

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

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private BbsForumQuestionpostListviewItemOldBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bbsPostItemRel, @NonNull ImageView ivTag,
      @NonNull CircularImage ivUserAvatar, @NonNull TextView tvName, @NonNull TextView tvReadNum,
      @NonNull TextView tvReplyNum, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bbsPostItemRel = bbsPostItemRel;
    this.ivTag = ivTag;
    this.ivUserAvatar = ivUserAvatar;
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
  public static BbsForumQuestionpostListviewItemOldBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsForumQuestionpostListviewItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params here; the root is attached separately so
    // that bind gets the row root instead of the parent.
    View root = inflater.inflate(R.layout.bbs_forum_questionpost_listview_item_old, parent, false);
    // Needs a non-null parent when true, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsForumQuestionpostListviewItemOldBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException, before any child
      // is checked.
      RelativeLayout bbsPostItemRel = (RelativeLayout) rootView;

      // id is updated before each lookup so that on failure it names the view that was missing.
      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // Example: a layout lacking both iv_user_avatar and tv_title stops here, so the error names
      // iv_user_avatar only.
      id = R.id.iv_user_avatar;
      CircularImage ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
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

      return new BbsForumQuestionpostListviewItemOldBinding((RelativeLayout) rootView,
          bbsPostItemRel, ivTag, ivUserAvatar, tvName, tvReadNum, tvReplyNum, tvTime, tvTitle);
    }
    // Converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
