/*
 * Holds typed references to the views of the emotion_comment_write_activity layout, so callers
 * reach them without repeated id lookups. Both inflate overloads create the layout and pass its
 * root to bind. Bind finds every required child by id, stops at the first one that is absent and
 * throws; otherwise it hands all of them to the private constructor. A binding therefore exists
 * only when each listed child was found, and its fields never change afterwards. The root must be
 * a ResizeLayout, and that same object is both returned by getRoot and stored as
 * commentWriteRootLayout.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.widget.ViewPagerPointIndicator;
import cn.com.fentara.android.common.ui.ResizeLayout;

public final class EmotionCommentWriteActivityBinding implements ViewBinding {
  /**
   * The inflated or bound root returned by getRoot; it is the same object as
   * commentWriteRootLayout.
   */
  @NonNull
  private final ResizeLayout rootView;

  @NonNull
  public final LinearLayout articleComentVoteLayout;

  @NonNull
  public final TextView articleVoteBlueBtn;

  @NonNull
  public final TextView articleVoteGreenBtn;

  @NonNull
  public final TextView articleVoteOrangeBtn;

  @NonNull
  public final TextView articleVoteRedBtn;

  @NonNull
  public final LinearLayout commentAllLayout;

  @NonNull
  public final CheckedTextView commentExpress;

  @NonNull
  public final RelativeLayout commentExpressionLayout;

  @NonNull
  public final ViewPager commentExpressionViewpager;

  @NonNull
  public final EditText commentReplyEdt;

  @NonNull
  public final RelativeLayout commentReplyParentLayout;

  @NonNull
  public final TextView commentReplySubmit;

  @NonNull
  public final ViewPagerPointIndicator commentViewpagerIndicator;

  /**
   * Not looked up by id: bind fills this field by casting the root view itself.
   */
  @NonNull
  public final ResizeLayout commentWriteRootLayout;

  @NonNull
  public final ProgressBar loadprogress;

  @NonNull
  public final View viewClickCommentExpress;

  /**
   * Private, so instances come only from bind after every view has been checked for null; each
   * argument is stored unchanged.
   */
  private EmotionCommentWriteActivityBinding(@NonNull ResizeLayout rootView,
      @NonNull LinearLayout articleComentVoteLayout, @NonNull TextView articleVoteBlueBtn,
      @NonNull TextView articleVoteGreenBtn, @NonNull TextView articleVoteOrangeBtn,
      @NonNull TextView articleVoteRedBtn, @NonNull LinearLayout commentAllLayout,
      @NonNull CheckedTextView commentExpress, @NonNull RelativeLayout commentExpressionLayout,
      @NonNull ViewPager commentExpressionViewpager, @NonNull EditText commentReplyEdt,
      @NonNull RelativeLayout commentReplyParentLayout,
      @NonNull TextView commentReplySubmit, @NonNull ViewPagerPointIndicator commentViewpagerIndicator,
      @NonNull ResizeLayout commentWriteRootLayout, @NonNull ProgressBar loadprogress,
      @NonNull View viewClickCommentExpress) {
    this.rootView = rootView;
    this.articleComentVoteLayout = articleComentVoteLayout;
    this.articleVoteBlueBtn = articleVoteBlueBtn;
    this.articleVoteGreenBtn = articleVoteGreenBtn;
    this.articleVoteOrangeBtn = articleVoteOrangeBtn;
    this.articleVoteRedBtn = articleVoteRedBtn;
    this.commentAllLayout = commentAllLayout;
    this.commentExpress = commentExpress;
    this.commentExpressionLayout = commentExpressionLayout;
    this.commentExpressionViewpager = commentExpressionViewpager;
    this.commentReplyEdt = commentReplyEdt;
    this.commentReplyParentLayout = commentReplyParentLayout;
    this.commentReplySubmit = commentReplySubmit;
    this.commentViewpagerIndicator = commentViewpagerIndicator;
    this.commentWriteRootLayout = commentWriteRootLayout;
    this.loadprogress = loadprogress;
    this.viewClickCommentExpress = viewClickCommentExpress;
  }

  @Override
  @NonNull
  public ResizeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are generated for the root from a parent and the
   * view stays detached.
   */
  @NonNull
  public static EmotionCommentWriteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionCommentWriteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent only
    // supplies layout params here, and any attaching happens just below, so bind sees the same
    // root either way.
    View root = inflater.inflate(R.layout.emotion_comment_write_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since parent.addView is called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, in the order checked below; a child
   * whose class differs from its field's type fails with ClassCastException instead.
   */
  @NonNull
  public static EmotionCommentWriteActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Each step records its id before searching, so when a lookup returns null the break leaves id
    // holding exactly the one that failed. For example, if comment_reply_edt is absent, the nine
    // lookups before it succeed and the message names comment_reply_edt.
    missingId: {
      id = R.id.article_coment_vote_layout;
      // Returns null when no view under the root has this id, which is the case each break checks
      // for.
      LinearLayout articleComentVoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleComentVoteLayout == null) {
        break missingId;
      }

      id = R.id.article_vote_blue_btn;
      TextView articleVoteBlueBtn = ViewBindings.findChildViewById(rootView, id);
      if (articleVoteBlueBtn == null) {
        break missingId;
      }

      id = R.id.article_vote_green_btn;
      TextView articleVoteGreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (articleVoteGreenBtn == null) {
        break missingId;
      }

      id = R.id.article_vote_orange_btn;
      TextView articleVoteOrangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (articleVoteOrangeBtn == null) {
        break missingId;
      }

      id = R.id.article_vote_red_btn;
      TextView articleVoteRedBtn = ViewBindings.findChildViewById(rootView, id);
      if (articleVoteRedBtn == null) {
        break missingId;
      }

      id = R.id.comment_all_layout;
      LinearLayout commentAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentAllLayout == null) {
        break missingId;
      }

      id = R.id.comment_express;
      CheckedTextView commentExpress = ViewBindings.findChildViewById(rootView, id);
      if (commentExpress == null) {
        break missingId;
      }

      id = R.id.comment_expressionLayout;
      RelativeLayout commentExpressionLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentExpressionLayout == null) {
        break missingId;
      }

      id = R.id.comment_expression_viewpager;
      ViewPager commentExpressionViewpager = ViewBindings.findChildViewById(rootView, id);
      if (commentExpressionViewpager == null) {
        break missingId;
      }

      id = R.id.comment_reply_edt;
      EditText commentReplyEdt = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyEdt == null) {
        break missingId;
      }

      id = R.id.comment_reply_parent_layout;
      RelativeLayout commentReplyParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyParentLayout == null) {
        break missingId;
      }

      id = R.id.comment_reply_submit;
      TextView commentReplySubmit = ViewBindings.findChildViewById(rootView, id);
      if (commentReplySubmit == null) {
        break missingId;
      }

      id = R.id.comment_viewpager_indicator;
      ViewPagerPointIndicator commentViewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (commentViewpagerIndicator == null) {
        break missingId;
      }

      // The root is cast, not found; a root that is not a ResizeLayout throws ClassCastException
      // here, before loadprogress and view_click_comment_express are checked.
      ResizeLayout commentWriteRootLayout = (ResizeLayout) rootView;

      id = R.id.loadprogress;
      ProgressBar loadprogress = ViewBindings.findChildViewById(rootView, id);
      if (loadprogress == null) {
        break missingId;
      }

      id = R.id.view_click_comment_express;
      View viewClickCommentExpress = ViewBindings.findChildViewById(rootView, id);
      if (viewClickCommentExpress == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is passed twice, once as the
      // root and once as commentWriteRootLayout.
      return new EmotionCommentWriteActivityBinding((ResizeLayout) rootView,
          articleComentVoteLayout, articleVoteBlueBtn, articleVoteGreenBtn, articleVoteOrangeBtn,
          articleVoteRedBtn, commentAllLayout, commentExpress, commentExpressionLayout,
          commentExpressionViewpager, commentReplyEdt, commentReplyParentLayout, commentReplySubmit,
          commentViewpagerIndicator, commentWriteRootLayout, loadprogress, viewClickCommentExpress);
    }
    // Turns the saved numeric id into its resource name for a readable message; only the first
    // missing view is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
