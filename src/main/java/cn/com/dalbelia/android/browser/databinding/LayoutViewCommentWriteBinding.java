/*
 * Binds the comment-writing layout, rooted in a ConstraintLayout, to a holder with one final field
 * for each of twelve required child views. These include an input field, a send label, four vote
 * labels in a LinearLayout, a switch panel, and an expression ViewPager with its point indicator.
 * Both inflate overloads build the root view and pass it to bind. bind looks up each child by id
 * in a fixed order, then either builds the holder or throws. Once built, the references never
 * change, so callers read views from the public fields instead of searching again.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class LayoutViewCommentWriteBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; every child field below was found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  private LayoutViewCommentWriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCommentInput, @NonNull ImageView ivSwitchKeyboard,
      @NonNull LinearLayout layoutCommentVote,
      @NonNull KPSwitchPanelRelativeLayout layoutSwitchPanel, @NonNull TextView tvSendComment,
      @NonNull TextView tvVoteBlue, @NonNull TextView tvVoteGreen, @NonNull TextView tvVoteOrange,
      @NonNull TextView tvVoteRed, @NonNull ViewPagerPointIndicator viewIndicatorExpression,
      @NonNull ViewPager viewPagerExpression, @NonNull Space viewSpace) {
    this.rootView = rootView;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewCommentWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to build layout params from,
    // and nothing is attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewCommentWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type without adding the view yet.
    View root = inflater.inflate(R.layout.layout_view_comment_write, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated and already existing views go through the same lookups in bind.
    return bind(root);
  }

  @NonNull
  public static LayoutViewCommentWriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups run in field order, so if both iv_switch_keyboard and tv_vote_red are absent, only
    // iv_switch_keyboard is reported.
    missingId: {
      id = R.id.et_comment_input;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when nothing matches.
      EditText etCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (etCommentInput == null) {
        break missingId;
      }

      id = R.id.iv_switch_keyboard;
      ImageView ivSwitchKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchKeyboard == null) {
        break missingId;
      }

      id = R.id.layout_comment_vote;
      LinearLayout layoutCommentVote = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentVote == null) {
        break missingId;
      }

      id = R.id.layout_switch_panel;
      KPSwitchPanelRelativeLayout layoutSwitchPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchPanel == null) {
        break missingId;
      }

      id = R.id.tv_send_comment;
      TextView tvSendComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSendComment == null) {
        break missingId;
      }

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

      id = R.id.view_indicator_expression;
      ViewPagerPointIndicator viewIndicatorExpression = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorExpression == null) {
        break missingId;
      }

      id = R.id.view_pager_expression;
      ViewPager viewPagerExpression = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerExpression == null) {
        break missingId;
      }

      id = R.id.view_space;
      Space viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other root type fails here
      // with ClassCastException even though all lookups succeeded.
      return new LayoutViewCommentWriteBinding((ConstraintLayout) rootView, etCommentInput,
          ivSwitchKeyboard, layoutCommentVote, layoutSwitchPanel, tvSendComment, tvVoteBlue,
          tvVoteGreen, tvVoteOrange, tvVoteRed, viewIndicatorExpression, viewPagerExpression,
          viewSpace);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing keyboard
    // switch gives a message ending in id/iv_switch_keyboard.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding; this exception is its only failure signal.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
