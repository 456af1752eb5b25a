/*
 * Binds the twelve child views of the view_community_multi_pic_foot layout: an audit status view,
 * two barriers, a group, comment, share and like widgets, a like container, a text view, a topic
 * list and a vote view. inflate attaches the layout to a caller-supplied parent and binds that
 * parent, so getRoot then returns the parent. bind checks each ID in turn and throws at the first
 * one not found, naming it by resource name, so every public field of a returned binding holds a
 * view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.dalbelia.android.browser.ui.view.LikeAnimationView;
import cn.com.fentara.android.community.square.widget.CommunityAuditStatusView;
import cn.com.fentara.android.community.vote.widget.SquareVoteView;

/**
 * Only bind creates instances, since the constructor is private; the fields are final and set once
 * there.
 */
public final class ViewCommunityMultiPicFootBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CommunityAuditStatusView auditStatusView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final CustomDrawableSizeTextView commentTv;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatTextView like;

  @NonNull
  public final LinearLayout likeContainer;

  @NonNull
  public final LikeAnimationView likeIcon;

  @NonNull
  public final CustomDrawableSizeTextView shareTv;

  @NonNull
  public final TextView supportCommentTv;

  @NonNull
  public final RecyclerView topicRv;

  @NonNull
  public final SquareVoteView voteView;

  private ViewCommunityMultiPicFootBinding(@NonNull View rootView,
      @NonNull CommunityAuditStatusView auditStatusView, @NonNull Barrier barrier,
      @NonNull Barrier barrier2, @NonNull CustomDrawableSizeTextView commentTv,
      @NonNull Group group, @NonNull AppCompatTextView like, @NonNull LinearLayout likeContainer,
      @NonNull LikeAnimationView likeIcon, @NonNull CustomDrawableSizeTextView shareTv,
      @NonNull TextView supportCommentTv, @NonNull RecyclerView topicRv,
      @NonNull SquareVoteView voteView) {
    this.rootView = rootView;
    this.auditStatusView = auditStatusView;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.commentTv = commentTv;
    this.group = group;
    this.like = like;
    this.likeContainer = likeContainer;
    this.likeIcon = likeIcon;
    this.shareTv = shareTv;
    this.supportCommentTv = supportCommentTv;
    this.topicRv = topicRv;
    this.voteView = voteView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityMultiPicFootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Catches a null parent at run time, which the annotation alone does not, before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent is what lets bind find the new views by searching parent itself.
    inflater.inflate(R.layout.view_community_multi_pic_foot, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCommunityMultiPicFootBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so on a break it still holds the ID that failed; the first
    // missing ID in this order wins, e.g. with both barrier2 and vote_view absent only barrier2 is
    // reported.
    missingId: {
      id = R.id.auditStatusView;
      CommunityAuditStatusView auditStatusView = ViewBindings.findChildViewById(rootView, id);
      if (auditStatusView == null) {
        break missingId;
      }

      // Barrier and Group are ConstraintLayout helpers rather than drawn widgets, yet they are
      // required here exactly like the others, so removing their IDs from the layout makes bind
      // throw.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      CustomDrawableSizeTextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.like;
      AppCompatTextView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_container;
      LinearLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.like_icon;
      LikeAnimationView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.share_tv;
      CustomDrawableSizeTextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.support_comment_tv;
      TextView supportCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (supportCommentTv == null) {
        break missingId;
      }

      id = R.id.topic_rv;
      RecyclerView topicRv = ViewBindings.findChildViewById(rootView, id);
      if (topicRv == null) {
        break missingId;
      }

      // vote_view is checked last, so a layout missing only it still runs all eleven earlier
      // lookups before failing.
      id = R.id.vote_view;
      SquareVoteView voteView = ViewBindings.findChildViewById(rootView, id);
      if (voteView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new ViewCommunityMultiPicFootBinding(rootView, auditStatusView, barrier, barrier2,
          commentTv, group, like, likeContainer, likeIcon, shareTv, supportCommentTv, topicRv,
          voteView);
    }
    // Turns the integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
