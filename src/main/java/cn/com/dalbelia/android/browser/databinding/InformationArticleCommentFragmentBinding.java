/*
 * Gives typed, final references to the views of the information_article_comment_fragment layout,
 * whose root is a RelativeLayout with a PullToRefreshListView and several LinearLayout and
 * TextView views beneath it. inflate inflates the layout and passes its root to bind. bind looks
 * up fourteen descendants by id in a fixed order, stops at the first one that is absent and throws
 * with its resource name. Otherwise it builds the binding through the private constructor. One
 * field, imformationCommentMiddleLayout, is never looked up: it is the root itself, so it and
 * getRoot return the same object.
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
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class InformationArticleCommentFragmentBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast, and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All public fields are final and non-null once constructed, because bind returns an instance
   * only after every lookup has succeeded.
   */
  @NonNull
  public final ImageView commentNoDataView;

  @NonNull
  public final LinearLayout commentTopItemTag;

  @NonNull
  public final TextView commentTopItemText;

  /**
   * This is the root view, not a child. The activity binding has a field with the same name that
   * is a FrameLayout found by lookup, so the two bindings differ in type and in how this view is
   * obtained.
   */
  @NonNull
  public final RelativeLayout imformationCommentMiddleLayout;

  @NonNull
  public final LinearLayout imformationCommentSupportReplayLayout;

  @NonNull
  public final LinearLayout informationArticleCommentLetterLayout;

  @NonNull
  public final LinearLayout informationArticleCommentLetterOutLayout;

  @NonNull
  public final TextView informationArticleCommentLetterText;

  /**
   * bind assigns the lookup result to this type. A view carrying this id but of another class
   * therefore fails in bind with ClassCastException.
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

  /**
   * Private; bind is the only caller. imformationCommentMiddleLayout and rootView receive the same
   * object, so the two fields always alias each other.
   */
  private InformationArticleCommentFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView commentNoDataView, @NonNull LinearLayout commentTopItemTag,
      @NonNull TextView commentTopItemText,
      @NonNull RelativeLayout imformationCommentMiddleLayout,
      @NonNull LinearLayout imformationCommentSupportReplayLayout,
      @NonNull LinearLayout informationArticleCommentLetterLayout,
      @NonNull LinearLayout informationArticleCommentLetterOutLayout,
      @NonNull TextView informationArticleCommentLetterText,
      @NonNull PullToRefreshListView informationArticleCommentList,
      @NonNull LinearLayout informationArticleCommentReplayLayout,
      @NonNull LinearLayout informationArticleCommentReplayOutLayout,
      @NonNull TextView informationArticleCommentReplayText,
      @NonNull LinearLayout informationArticleCommentSupportLayout,
      @NonNull LinearLayout informationArticleCommentSupportOutLayout,
      @NonNull TextView informationArticleCommentSupportText) {
    this.rootView = rootView;
    this.commentNoDataView = commentNoDataView;
    this.commentTopItemTag = commentTopItemTag;
    this.commentTopItemText = commentTopItemText;
    this.imformationCommentMiddleLayout = imformationCommentMiddleLayout;
    this.imformationCommentSupportReplayLayout = imformationCommentSupportReplayLayout;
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes get no parent to resolve against, and the
   * returned root is left detached for the caller to place.
   */
  @NonNull
  public static InformationArticleCommentFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationArticleCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root instead of parent, which bind needs. Attaching
    // is then done separately and requires parent to be non-null.
    View root = inflater.inflate(R.layout.information_article_comment_fragment, parent, false);
    if (attachToParent) {
      // The root is attached before bind validates it, so a missing view leaves it in parent when
      // the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the descendants of rootView
   * and returns null if none has the id. Lookups run in field order, so with several ids absent,
   * the first in that order is the one reported. For example, if comment_no_data_view exists but
   * comment_top_item_tag does not, the break happens with id equal to R.id.comment_top_item_tag.
   */
  @NonNull
  public static InformationArticleCommentFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Falling off the end of this block is impossible, because the block ends in a return. Every
    // break lands on the throw after it, carrying the id of the failed lookup.
    missingId: {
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

      // No lookup and no null check are needed here, because the view is rootView itself. id is
      // not updated, so this step can never be the reported failure, but the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout imformationCommentMiddleLayout = (RelativeLayout) rootView;

      id = R.id.imformation_comment_support_replay_layout;
      LinearLayout imformationCommentSupportReplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (imformationCommentSupportReplayLayout == null) {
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

      // rootView is cast again here. The earlier cast has already passed, so this one cannot fail
      // at this point.
      return new InformationArticleCommentFragmentBinding((RelativeLayout) rootView,
          commentNoDataView, commentTopItemTag, commentTopItemText, imformationCommentMiddleLayout,
          imformationCommentSupportReplayLayout, informationArticleCommentLetterLayout,
          informationArticleCommentLetterOutLayout, informationArticleCommentLetterText,
          informationArticleCommentList, informationArticleCommentReplayLayout,
          informationArticleCommentReplayOutLayout, informationArticleCommentReplayText,
          informationArticleCommentSupportLayout, informationArticleCommentSupportOutLayout,
          informationArticleCommentSupportText);
    }
    // getResourceName converts the id into its package:type/entry name for the message. The
    // failure is reported as NullPointerException, so callers that guard against it must catch
    // that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
