/*
 * Holds typed references to the views of the information_article_comment_activity layout, so
 * callers can reach them without further lookups. Both inflate overloads inflate that layout and
 * pass its root to bind. bind looks up twenty-four required descendants by id in a fixed order and
 * throws on the first one that is absent. Only when all are found does it call the private
 * constructor, which stores each reference once in a final field. getRoot returns the
 * RelativeLayout at the top of the bound tree, the same object bind received.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class InformationArticleCommentActivityBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind fills it by casting the view it was given, so
   * it is the same tree the lookups searched.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is final and non-null. bind never builds the binding unless every
   * one of them was found, so callers can use them without null checks.
   */
  @NonNull
  public final FrameLayout appBackLayout;

  @NonNull
  public final TextView appPageTittle;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final ImageView commentNoDataView;

  @NonNull
  public final LinearLayout commentTopItemTag;

  @NonNull
  public final TextView commentTopItemText;

  @NonNull
  public final FrameLayout commentTopLayot;

  @NonNull
  public final LinearLayout imformationCommentBottomLayout;

  @NonNull
  public final FrameLayout imformationCommentMiddleLayout;

  @NonNull
  public final LinearLayout imformationCommentSupportReplayLayout;

  @NonNull
  public final TextView imformationCommentToComment;

  @NonNull
  public final LinearLayout informationArticleCommentLetterLayout;

  @NonNull
  public final LinearLayout informationArticleCommentLetterOutLayout;

  @NonNull
  public final TextView informationArticleCommentLetterText;

  /**
   * Typed as PullToRefreshListView. bind assigns the lookup result to this type, so a view with
   * this id that belongs to another class fails in bind with ClassCastException rather than later.
   */
  @NonNull
  public final PullToRefreshListView informationArticleCommentList;

  @NonNull
  public final LinearLayout informationArticleCommentReplayLayout;

  @NonNull
  public final LinearLayout informationArticleCommentReplayOutLayout;

  @NonNull
  public final TextView informationArticleCommentReplayText;

  @NonNull
  public final LinearLayout informationArticleCommentSupportLayout;

  @NonNull
  public final LinearLayout informationArticleCommentSupportOutLayout;

  @NonNull
  public final TextView informationArticleCommentSupportText;

  @NonNull
  public final FrameLayout sequenceLayout;

  @NonNull
  public final TextView switchViewRight;

  @NonNull
  public final TextView swithViewLeft;

  /**
   * Private, so instances exist only through bind, directly or via inflate. Arguments arrive in
   * field declaration order and are stored as given.
   */
  private InformationArticleCommentActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout appBackLayout, @NonNull TextView appPageTittle,
      @NonNull TextView appTopBannerLeftText, @NonNull ImageView commentNoDataView,
      @NonNull LinearLayout commentTopItemTag, @NonNull TextView commentTopItemText,
      @NonNull FrameLayout commentTopLayot, @NonNull LinearLayout imformationCommentBottomLayout,
      @NonNull FrameLayout imformationCommentMiddleLayout,
      @NonNull LinearLayout imformationCommentSupportReplayLayout,
      @NonNull TextView imformationCommentToComment,
      @NonNull LinearLayout informationArticleCommentLetterLayout,
      @NonNull LinearLayout informationArticleCommentLetterOutLayout,
      @NonNull TextView informationArticleCommentLetterText,
      @NonNull PullToRefreshListView informationArticleCommentList,
      @NonNull LinearLayout informationArticleCommentReplayLayout,
      @NonNull LinearLayout informationArticleCommentReplayOutLayout,
      @NonNull TextView informationArticleCommentReplayText,
      @NonNull LinearLayout informationArticleCommentSupportLayout,
      @NonNull LinearLayout informationArticleCommentSupportOutLayout,
      @NonNull TextView informationArticleCommentSupportText,
      @NonNull FrameLayout sequenceLayout, @NonNull TextView switchViewRight,
      @NonNull TextView swithViewLeft) {
    this.rootView = rootView;
    this.appBackLayout = appBackLayout;
    this.appPageTittle = appPageTittle;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.commentNoDataView = commentNoDataView;
    this.commentTopItemTag = commentTopItemTag;
    this.commentTopItemText = commentTopItemText;
    this.commentTopLayot = commentTopLayot;
    this.imformationCommentBottomLayout = imformationCommentBottomLayout;
    this.imformationCommentMiddleLayout = imformationCommentMiddleLayout;
    this.imformationCommentSupportReplayLayout = imformationCommentSupportReplayLayout;
    this.imformationCommentToComment = imformationCommentToComment;
    this.informationArticleCommentLetterLayout = informationArticleCommentLetterLayout;
    this.informationArticleCommentLetterOutLayout = informationArticleCommentLetterOutLayout;
    this.informationArticleCommentLetterText = informationArticleCommentLetterText;
    this.informationArticleCommentList = informationArticleCommentList;
    this.informationArticleCommentReplayLayout = informationArticleCommentReplayLayout;
    this.informationArticleCommentReplayOutLayout = informationArticleCommentReplayOutLayout;
    this.informationArticleCommentReplayText = informationArticleCommentReplayText;
    this.informationArticleCommentSupportLayout = informationArticleCommentSupportLayout;
    this.informationArticleCommentSupportOutLayout = informationArticleCommentSupportOutLayout;
    this.informationArticleCommentSupportText = informationArticleCommentSupportText;
    this.sequenceLayout = sequenceLayout;
    this.switchViewRight = switchViewRight;
    this.swithViewLeft = swithViewLeft;
  }

  /**
   * Part of the ViewBinding contract; it returns the outermost view of the bound tree, not a fresh
   * lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes have no parent to build layout
   * params from, and the caller must attach the returned root itself.
   */
  @NonNull
  public static InformationArticleCommentActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used by LayoutInflater to build layout params for the new root. Passing
   * false to inflate keeps the return value the new root rather than parent, which is the view
   * bind needs.
   */
  @NonNull
  public static InformationArticleCommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.information_article_comment_activity, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly. The
    // root is added before bind runs, so if bind then throws, the view is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns null
   * when no descendant has the id. The lookup order decides which id is reported when several are
   * absent. For example, if app_back_layout is found but app_page_tittle is not, id still holds
   * R.id.app_page_tittle at the break, and the message names that resource.
   */
  @NonNull
  public static InformationArticleCommentActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Reaching the end of this labeled block means every lookup succeeded, and the method returns
    // from inside it. Any break skips that return and falls through to the throw below, with id
    // left at the failing lookup.
    missingId: {
      id = R.id.app_back_layout;
      // id is assigned before each lookup rather than after, so that at a break it always matches
      // the view that was just found missing.
      FrameLayout appBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBackLayout == null) {
        break missingId;
      }

      id = R.id.app_page_tittle;
      TextView appPageTittle = ViewBindings.findChildViewById(rootView, id);
      if (appPageTittle == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.comment_no_data_view;
      ImageView commentNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (commentNoDataView == null) {
        break missingId;
      }

      id = R.id.comment_top_item_tag;
      LinearLayout commentTopItemTag = ViewBindings.findChildViewById(rootView, id);
      if (commentTopItemTag == null) {
        break missingId;
      }

      id = R.id.comment_top_item_text;
      TextView commentTopItemText = ViewBindings.findChildViewById(rootView, id);
      if (commentTopItemText == null) {
        break missingId;
      }

      id = R.id.comment_top_layot;
      FrameLayout commentTopLayot = ViewBindings.findChildViewById(rootView, id);
      if (commentTopLayot == null) {
        break missingId;
      }

      id = R.id.imformation_comment_bottom_layout;
      LinearLayout imformationCommentBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (imformationCommentBottomLayout == null) {
        break missingId;
      }

      id = R.id.imformation_comment_middle_layout;
      FrameLayout imformationCommentMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (imformationCommentMiddleLayout == null) {
        break missingId;
      }

      id = R.id.imformation_comment_support_replay_layout;
      LinearLayout imformationCommentSupportReplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (imformationCommentSupportReplayLayout == null) {
        break missingId;
      }

      id = R.id.imformation_comment_to_comment;
      TextView imformationCommentToComment = ViewBindings.findChildViewById(rootView, id);
      if (imformationCommentToComment == null) {
        break missingId;
      }

      id = R.id.information_article_comment_letter_layout;
      LinearLayout informationArticleCommentLetterLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleCommentLetterLayout == null) {
        break missingId;
      }

      id = R.id.information_article_comment_letter_out_layout;
      LinearLayout informationArticleCommentLetterOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleCommentLetterOutLayout == null) {
        break missingId;
      }

      id = R.id.information_article_comment_letter_text;
      TextView informationArticleCommentLetterText = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleCommentLetterText == null) {
        break missingId;
      }

      id = R.id.information_article_comment_list;
      PullToRefreshListView informationArticleCommentList = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleCommentList == null) {
        break missingId;
      }

      id = R.id.information_article_comment_replay_layout;
      LinearLayout informationArticleCommentReplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleCommentReplayLayout == null) {
        break missingId;
      }

      id = R.id.information_article_comment_replay_out_layout;
      LinearLayout informationArticleCommentReplayOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleCommentReplayOutLayout == null) {
        break missingId;
      }

      id = R.id.information_article_comment_replay_text;
      TextView informationArticleCommentReplayText = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleCommentReplayText == null) {
        break missingId;
      }

      id = R.id.information_article_comment_support_layout;
      LinearLayout informationArticleCommentSupportLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleCommentSupportLayout == null) {
        break missingId;
      }

      id = R.id.information_article_comment_support_out_layout;
      LinearLayout informationArticleCommentSupportOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleCommentSupportOutLayout == null) {
        break missingId;
      }

      id = R.id.information_article_comment_support_text;
      TextView informationArticleCommentSupportText = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleCommentSupportText == null) {
        break missingId;
      }

      id = R.id.sequence_layout;
      FrameLayout sequenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sequenceLayout == null) {
        break missingId;
      }

      id = R.id.switch_view_right;
      TextView switchViewRight = ViewBindings.findChildViewById(rootView, id);
      if (switchViewRight == null) {
        break missingId;
      }

      id = R.id.swith_view_left;
      TextView swithViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (swithViewLeft == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout. Binding a tree with another root
      // class fails here with ClassCastException even when all twenty-four children were found.
      return new InformationArticleCommentActivityBinding((RelativeLayout) rootView, appBackLayout,
          appPageTittle, appTopBannerLeftText, commentNoDataView, commentTopItemTag,
          commentTopItemText, commentTopLayot, imformationCommentBottomLayout,
          imformationCommentMiddleLayout, imformationCommentSupportReplayLayout,
          imformationCommentToComment, informationArticleCommentLetterLayout,
          informationArticleCommentLetterOutLayout, informationArticleCommentLetterText,
          informationArticleCommentList, informationArticleCommentReplayLayout,
          informationArticleCommentReplayOutLayout, informationArticleCommentReplayText,
          informationArticleCommentSupportLayout, informationArticleCommentSupportOutLayout,
          informationArticleCommentSupportText, sequenceLayout, switchViewRight, swithViewLeft);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. The failure surfaces as a NullPointerException, so that is the type a caller must
    // catch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
