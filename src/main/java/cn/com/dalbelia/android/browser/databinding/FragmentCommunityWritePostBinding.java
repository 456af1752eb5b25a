/*
 * Gives typed access to the views of the write-post fragment layout, whose root is a FrameLayout.
 * Both inflate overloads end in bind. bind looks up each required child by resource ID in a fixed
 * order, then passes them all to the private constructor. The forward child is handled
 * differently: after it is found, it is handed to ViewPostForwardBinding.bind, and the class
 * stores that nested binding rather than the view. A missing child stops bind with a
 * NullPointerException that names the first absent ID, so a returned instance has every field set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.NewCustomException;
import cn.com.fentara.android.common.widget.SelectionChangeEditText;

public final class FragmentCommunityWritePostBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private, and getRoot exposes it typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Barrier, like the two Guideline fields below, is a ConstraintLayout helper rather than visible
   * content. It is still required exactly like the visible views, so removing it from the layout
   * makes bind fail.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout community;

  @NonNull
  public final View communityAndClubHelperView;

  @NonNull
  public final ImageView communityArrow;

  @NonNull
  public final ImageView communityIconIv;

  @NonNull
  public final ImageView communityLabel;

  @NonNull
  public final TextView communityNameTv;

  @NonNull
  public final AppCompatTextView communityTitle;

  @NonNull
  public final TextView contentWordTip;

  @NonNull
  public final View divider;

  @NonNull
  public final SelectionChangeEditText etText;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final NewCustomException exception;

  /**
   * Holds the binding built from the view with ID forward, not that view itself. Its type comes
   * from ViewPostForwardBinding.bind, not from this layout's own lookups.
   */
  @NonNull
  public final ViewPostForwardBinding forward;

  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final ImageView ivTipsAtUser;

  @NonNull
  public final ImageView ivTipsMedia;

  @NonNull
  public final RecyclerView rvMedias;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final LinearLayout selectCommunity;

  @NonNull
  public final TextView submit;

  @NonNull
  public final AppCompatTextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView titleCount;

  @NonNull
  public final ConstraintLayout topic;

  @NonNull
  public final ImageView topicArrow;

  @NonNull
  public final ImageView topicLabel;

  @NonNull
  public final AppCompatTextView topicTitle;

  @NonNull
  public final RecyclerView topics;

  @NonNull
  public final TextView tvAtUser;

  @NonNull
  public final TextView tvHasVotes;

  @NonNull
  public final AppCompatTextView tvRules;

  /**
   * Parameter order must match the single call in bind. Many neighbouring parameters share a type,
   * such as communityArrow, communityIconIv and communityLabel, which are all ImageView. A swapped
   * pair would still compile and would silently bind the wrong view to a field.
   */
  private FragmentCommunityWritePostBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView close, @NonNull ConstraintLayout community,
      @NonNull View communityAndClubHelperView, @NonNull ImageView communityArrow,
      @NonNull ImageView communityIconIv, @NonNull ImageView communityLabel,
      @NonNull TextView communityNameTv, @NonNull AppCompatTextView communityTitle,
      @NonNull TextView contentWordTip, @NonNull View divider, @NonNull SelectionChangeEditText etText,
      @NonNull AppCompatEditText etTitle, @NonNull NewCustomException exception,
      @NonNull ViewPostForwardBinding forward, @NonNull Guideline gEnd,
      @NonNull Guideline gStart, @NonNull ImageView ivTipsAtUser, @NonNull ImageView ivTipsMedia, @NonNull RecyclerView rvMedias,
      @NonNull NestedScrollView scrollview, @NonNull LinearLayout selectCommunity,
      @NonNull TextView submit, @NonNull AppCompatTextView tips, @NonNull TextView title,
      @NonNull AppCompatTextView titleCount, @NonNull ConstraintLayout topic,
      @NonNull ImageView topicArrow, @NonNull ImageView topicLabel,
      @NonNull AppCompatTextView topicTitle, @NonNull RecyclerView topics,
      @NonNull TextView tvAtUser, @NonNull TextView tvHasVotes, @NonNull AppCompatTextView tvRules) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.close = close;
    this.community = community;
    this.communityAndClubHelperView = communityAndClubHelperView;
    this.communityArrow = communityArrow;
    this.communityIconIv = communityIconIv;
    this.communityLabel = communityLabel;
    this.communityNameTv = communityNameTv;
    this.communityTitle = communityTitle;
    this.contentWordTip = contentWordTip;
    this.divider = divider;
    this.etText = etText;
    this.etTitle = etTitle;
    this.exception = exception;
    this.forward = forward;
    this.gEnd = gEnd;
    this.gStart = gStart;
    this.ivTipsAtUser = ivTipsAtUser;
    this.ivTipsMedia = ivTipsMedia;
    this.rvMedias = rvMedias;
    this.scrollview = scrollview;
    this.selectCommunity = selectCommunity;
    this.submit = submit;
    this.tips = tips;
    this.title = title;
    this.titleCount = titleCount;
    this.topic = topic;
    this.topicArrow = topicArrow;
    this.topicLabel = topicLabel;
    this.topicTitle = topicTitle;
    this.topics = topics;
    this.tvAtUser = tvAtUser;
    this.tvHasVotes = tvHasVotes;
    this.tvRules = tvRules;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere. The caller must add getRoot to
   * a container and cannot rely on layout params derived from a parent.
   */
  @NonNull
  public static FragmentCommunityWritePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityWritePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params. Attachment is refused so that LayoutInflater
    // returns the layout root instead of the parent, which bind requires. Attachment then happens
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_community_write_post, parent, false);
    if (attachToParent) {
      // Dereferences parent, so a null parent together with attachToParent true is not allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityWritePostBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Before each search, id is set to the ID about to be looked up, so a break leaves the failing
    // ID in id. For example, if close is missing, barrier is found first, id becomes R.id.close,
    // and the error names close. Later views are not checked once a break happens.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.community;
      ConstraintLayout community = ViewBindings.findChildViewById(rootView, id);
      if (community == null) {
        break missingId;
      }

      id = R.id.community_and_club_helper_view;
      View communityAndClubHelperView = ViewBindings.findChildViewById(rootView, id);
      if (communityAndClubHelperView == null) {
        break missingId;
      }

      id = R.id.community_arrow;
      ImageView communityArrow = ViewBindings.findChildViewById(rootView, id);
      if (communityArrow == null) {
        break missingId;
      }

      id = R.id.communityIconIv;
      ImageView communityIconIv = ViewBindings.findChildViewById(rootView, id);
      if (communityIconIv == null) {
        break missingId;
      }

      id = R.id.community_label;
      ImageView communityLabel = ViewBindings.findChildViewById(rootView, id);
      if (communityLabel == null) {
        break missingId;
      }

      id = R.id.communityNameTv;
      TextView communityNameTv = ViewBindings.findChildViewById(rootView, id);
      if (communityNameTv == null) {
        break missingId;
      }

      id = R.id.community_title;
      AppCompatTextView communityTitle = ViewBindings.findChildViewById(rootView, id);
      if (communityTitle == null) {
        break missingId;
      }

      id = R.id.content_word_tip;
      TextView contentWordTip = ViewBindings.findChildViewById(rootView, id);
      if (contentWordTip == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_text;
      // findChildViewById infers the target type from this assignment. A view of a different type
      // under et_text therefore fails here with a ClassCastException, not with the missing-view
      // message below.
      SelectionChangeEditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.et_title;
      AppCompatEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.exception;
      NewCustomException exception = ViewBindings.findChildViewById(rootView, id);
      if (exception == null) {
        break missingId;
      }

      id = R.id.forward;
      // Looked up as a plain View because, at this step, only its presence is checked. Its
      // contents are checked by the nested bind call.
      View forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }
      // The nested binding is built right after the presence check and before g_end and the
      // remaining lookups run. If a later required view turns out to be missing, this nested
      // object is discarded along with everything else.
      ViewPostForwardBinding binding_forward = ViewPostForwardBinding.bind(forward);

      id = R.id.g_end;
      // Guidelines hold no content but are required all the same. A layout edit that drops g_end
      // or g_start makes bind throw.
      Guideline gEnd = ViewBindings.findChildViewById(rootView, id);
      if (gEnd == null) {
        break missingId;
      }

      id = R.id.g_start;
      Guideline gStart = ViewBindings.findChildViewById(rootView, id);
      if (gStart == null) {
        break missingId;
      }

      id = R.id.iv_tips_at_user;
      ImageView ivTipsAtUser = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsAtUser == null) {
        break missingId;
      }

      id = R.id.iv_tips_media;
      ImageView ivTipsMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsMedia == null) {
        break missingId;
      }

      id = R.id.rv_medias;
      RecyclerView rvMedias = ViewBindings.findChildViewById(rootView, id);
      if (rvMedias == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.select_community;
      LinearLayout selectCommunity = ViewBindings.findChildViewById(rootView, id);
      if (selectCommunity == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tips;
      AppCompatTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_count;
      AppCompatTextView titleCount = ViewBindings.findChildViewById(rootView, id);
      if (titleCount == null) {
        break missingId;
      }

      id = R.id.topic;
      ConstraintLayout topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      id = R.id.topic_arrow;
      ImageView topicArrow = ViewBindings.findChildViewById(rootView, id);
      if (topicArrow == null) {
        break missingId;
      }

      id = R.id.topic_label;
      ImageView topicLabel = ViewBindings.findChildViewById(rootView, id);
      if (topicLabel == null) {
        break missingId;
      }

      id = R.id.topic_title;
      AppCompatTextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      id = R.id.topics;
      RecyclerView topics = ViewBindings.findChildViewById(rootView, id);
      if (topics == null) {
        break missingId;
      }

      id = R.id.tv_at_user;
      TextView tvAtUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAtUser == null) {
        break missingId;
      }

      id = R.id.tv_has_votes;
      TextView tvHasVotes = ViewBindings.findChildViewById(rootView, id);
      if (tvHasVotes == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      AppCompatTextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout fails here
      // with a ClassCastException. binding_forward is passed in the forward position, which is why
      // that constructor parameter is typed ViewPostForwardBinding.
      return new FragmentCommunityWritePostBinding((FrameLayout) rootView, barrier, close,
          community, communityAndClubHelperView, communityArrow, communityIconIv, communityLabel,
          communityNameTv, communityTitle, contentWordTip, divider, etText, etTitle, exception,
          binding_forward, gEnd, gStart, ivTipsAtUser, ivTipsMedia, rvMedias, scrollview, selectCommunity,
          submit, tips, title, titleCount, topic, topicArrow, topicLabel, topicTitle, topics,
          tvAtUser, tvHasVotes, tvRules);
    }
    // Reached only through a break. The ID still held in id is converted to its full resource name
    // (package, type and entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
