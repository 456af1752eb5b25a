/*
 * Binds the comment-row layout to typed fields. inflate builds the view tree from
 * layout_adapter_comment and hands the root to bind. bind looks up nine required child views by id
 * and passes them, with the root ConstraintLayout, to the private constructor. Callers either
 * inflate a fresh tree or call bind on a view they already hold, and both paths end in bind, so
 * every instance has all nine fields set. If a child is missing, bind stops at the first gap and
 * throws an exception naming that id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.LevelAndAchieveView;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarWithDecorationView;

public final class LayoutAdapterCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentAuditTipTv;

  @NonNull
  public final TextView commentContentTv;

  @NonNull
  public final TextView commentDateTv;

  @NonNull
  public final TextView commentIsMeTag;

  @NonNull
  public final LevelAndAchieveView commentLevelAchieve;

  @NonNull
  public final TextView commentLikeTv;

  @NonNull
  public final TextView commentReplyBtn;

  @NonNull
  public final UserAvatarWithDecorationView commentUserHeadIv;

  @NonNull
  public final TextView commentUserNameTv;

  private LayoutAdapterCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentAuditTipTv, @NonNull TextView commentContentTv,
      @NonNull TextView commentDateTv, @NonNull TextView commentIsMeTag,
      @NonNull LevelAndAchieveView commentLevelAchieve, @NonNull TextView commentLikeTv,
      @NonNull TextView commentReplyBtn, @NonNull UserAvatarWithDecorationView commentUserHeadIv,
      @NonNull TextView commentUserNameTv) {
    this.rootView = rootView;
    this.commentAuditTipTv = commentAuditTipTv;
    this.commentContentTv = commentContentTv;
    this.commentDateTv = commentDateTv;
    this.commentIsMeTag = commentIsMeTag;
    this.commentLevelAchieve = commentLevelAchieve;
    this.commentLikeTv = commentLikeTv;
    this.commentReplyBtn = commentReplyBtn;
    this.commentUserHeadIv = commentUserHeadIv;
    this.commentUserNameTv = commentUserNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the call returns the row's own
    // root for bind rather than the parent. Any parent given here only supplies layout params, and
    // attaching happens explicitly below.
    View root = inflater.inflate(R.layout.layout_adapter_comment, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterCommentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup breaks out of this labelled block on null, and the return inside it runs only if
    // all nine succeed. Lookups run in a fixed order, so when several views are missing only the
    // first one checked is reported. For example, with both the date and like views absent, the
    // message names comment_date_tv.
    missingId: {
      id = R.id.comment_audit_tip_tv;
      TextView commentAuditTipTv = ViewBindings.findChildViewById(rootView, id);
      if (commentAuditTipTv == null) {
        break missingId;
      }

      id = R.id.comment_content_tv;
      TextView commentContentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentContentTv == null) {
        break missingId;
      }

      id = R.id.comment_date_tv;
      TextView commentDateTv = ViewBindings.findChildViewById(rootView, id);
      if (commentDateTv == null) {
        break missingId;
      }

      id = R.id.comment_is_me_tag;
      TextView commentIsMeTag = ViewBindings.findChildViewById(rootView, id);
      if (commentIsMeTag == null) {
        break missingId;
      }

      id = R.id.comment_level_achieve;
      LevelAndAchieveView commentLevelAchieve = ViewBindings.findChildViewById(rootView, id);
      if (commentLevelAchieve == null) {
        break missingId;
      }

      id = R.id.comment_like_tv;
      TextView commentLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeTv == null) {
        break missingId;
      }

      id = R.id.comment_reply_btn;
      TextView commentReplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyBtn == null) {
        break missingId;
      }

      id = R.id.comment_user_head_iv;
      UserAvatarWithDecorationView commentUserHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (commentUserHeadIv == null) {
        break missingId;
      }

      id = R.id.comment_user_name_tv;
      TextView commentUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (commentUserNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is called on another layout's root.
      return new LayoutAdapterCommentBinding((ConstraintLayout) rootView, commentAuditTipTv,
          commentContentTv, commentDateTv, commentIsMeTag, commentLevelAchieve, commentLikeTv,
          commentReplyBtn, commentUserHeadIv, commentUserNameTv);
    }
    // Resolves the failing numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
