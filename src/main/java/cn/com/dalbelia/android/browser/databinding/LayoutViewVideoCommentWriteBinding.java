/*
 * Holds typed references to the views of the video comment writer layout, whose root is a
 * FrameLayout. Among them are an EditText, a send TextView, four vote TextViews, a
 * KPSwitchPanelRelativeLayout, a ViewPager with its ViewPagerPointIndicator, and a Space. Both
 * inflate overloads funnel into bind, which resolves the thirteen children by id in a fixed order.
 * The binding is built only when all thirteen are present, and the first absent child aborts the
 * call. The fields are final, so each binding refers to one view tree for its whole lifetime.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.widget.ViewPagerPointIndicator;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelRelativeLayout;

public final class LayoutViewVideoCommentWriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottomCl;

  @NonNull
  public final EditText etCommentInput;

  @NonNull
  public final ImageView ivSwitchKeyboard;

  @NonNull
  public final LinearLayout layoutCommentVote;

  @NonNull
  public final KPSwitchPanelRelativeLayout layoutSwitchPanel;

  @NonNull
  public final TextView tvSendComment;

  @NonNull
  public final TextView tvVoteBlue;

  @NonNull
  public final TextView tvVoteGreen;

  @NonNull
  public final TextView tvVoteOrange;

  @NonNull
  public final TextView tvVoteRed;

  @NonNull
  public final ViewPagerPointIndicator viewIndicatorExpression;

  @NonNull
  public final ViewPager viewPagerExpression;

  @NonNull
  public final Space viewSpace;

  /**
   * Private, so only bind creates instances, and it does so only after all thirteen lookups
   * succeeded, so every field is non-null.
   */
  private LayoutViewVideoCommentWriteBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bottomCl, @NonNull EditText etCommentInput,
      @NonNull ImageView ivSwitchKeyboard, @NonNull LinearLayout layoutCommentVote,
      @NonNull KPSwitchPanelRelativeLayout layoutSwitchPanel, @NonNull TextView tvSendComment,
      @NonNull TextView tvVoteBlue, @NonNull TextView tvVoteGreen, @NonNull TextView tvVoteOrange,
      @NonNull TextView tvVoteRed, @NonNull ViewPagerPointIndicator viewIndicatorExpression,
      @NonNull ViewPager viewPagerExpression, @NonNull Space viewSpace) {
    this.rootView = rootView;
    this.bottomCl = bottomCl;
    this.etCommentInput = etCommentInput;
    this.ivSwitchKeyboard = ivSwitchKeyboard;
    this.layoutCommentVote = layoutCommentVote;
    this.layoutSwitchPanel = layoutSwitchPanel;
    this.tvSendComment = tvSendComment;
    this.tvVoteBlue = tvVoteBlue;
    this.tvVoteGreen = tvVoteGreen;
    this.tvVoteOrange = tvVoteOrange;
    this.tvVoteRed = tvVoteRed;
    this.viewIndicatorExpression = viewIndicatorExpression;
    this.viewPagerExpression = viewPagerExpression;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root typed as FrameLayout, the same view passed to bind.
    return rootView;
  }

  @NonNull
  public static LayoutViewVideoCommentWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewVideoCommentWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the attach below happens at most once; parent is used only for
    // the root's layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_view_video_comment_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewVideoCommentWriteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // Resource ids here mix camelCase and snake_case names (bottomCl, layout_comment_vote,
      // view_space). Each R.id constant must match the layout's id exactly, so renaming it on only
      // one side makes its lookup return null.
      id = R.id.bottomCl;
      ConstraintLayout bottomCl = ViewBindings.findChildViewById(rootView, id);
      if (bottomCl == null) {
        break missingId;
      }

      id = R.id.etCommentInput;
      EditText etCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (etCommentInput == null) {
        break missingId;
      }

      id = R.id.ivSwitchKeyboard;
      ImageView ivSwitchKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchKeyboard == null) {
        break missingId;
      }

      id = R.id.layout_comment_vote;
      LinearLayout layoutCommentVote = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentVote == null) {
        break missingId;
      }

      id = R.id.layoutSwitchPanel;
      // findChildViewById is generic, so the result is assigned to the declared type without a
      // written cast. A view with this id but a different class throws ClassCastException at this
      // assignment instead of taking the missing-id path.
      KPSwitchPanelRelativeLayout layoutSwitchPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchPanel == null) {
        break missingId;
      }

      id = R.id.tvSendComment;
      TextView tvSendComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSendComment == null) {
        break missingId;
      }

      // The four vote labels are checked blue, green, orange, red; when several are absent, this
      // order alone decides which one the exception names.
      id = R.id.tv_vote_blue;
      TextView tvVoteBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteBlue == null) {
        break missingId;
      }

      id = R.id.tv_vote_green;
      TextView tvVoteGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteGreen == null) {
        break missingId;
      }

      id = R.id.tv_vote_orange;
      TextView tvVoteOrange = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteOrange == null) {
        break missingId;
      }

      id = R.id.tv_vote_red;
      TextView tvVoteRed = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteRed == null) {
        break missingId;
      }

      id = R.id.viewIndicatorExpression;
      ViewPagerPointIndicator viewIndicatorExpression = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorExpression == null) {
        break missingId;
      }

      id = R.id.viewPagerExpression;
      ViewPager viewPagerExpression = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerExpression == null) {
        break missingId;
      }

      id = R.id.view_space;
      Space viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the FrameLayout cast on the root is the
      // final check.
      return new LayoutViewVideoCommentWriteBinding((FrameLayout) rootView, bottomCl, etCommentInput,
          ivSwitchKeyboard, layoutCommentVote, layoutSwitchPanel, tvSendComment, tvVoteBlue,
          tvVoteGreen, tvVoteOrange, tvVoteRed, viewIndicatorExpression, viewPagerExpression, viewSpace);
    }
    // Example: if every view through tv_vote_green exists but tv_vote_orange does not, id holds
    // R.id.tv_vote_orange, the message ends in id/tv_vote_orange, and the remaining lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
