/*
 * Binds a two-option vote list item with a LinearLayout root to eleven typed final fields. The
 * children are a plain View, a LinearLayout named ll, two images, a title, two choice texts, two
 * content texts and two VoteView widgets. Both inflate methods end in bind. bind looks up each
 * child by ID in a fixed order and constructs the binding only after all eleven are found, so no
 * public field can be null. The constructor is private, so bind is the only way to obtain an
 * instance.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.vote.VoteView;

public final class InformationChannelVoteItemTwoBinding implements ViewBinding {
  /**
   * The same view given to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View informationLine;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ImageView voteIv1;

  @NonNull
  public final ImageView voteIv2;

  @NonNull
  public final TextView voteTvChoice1;

  @NonNull
  public final TextView voteTvChoice2;

  @NonNull
  public final TextView voteTvContent1;

  @NonNull
  public final TextView voteTvContent2;

  @NonNull
  public final TextView voteTvTitle;

  @NonNull
  public final VoteView voteVv1;

  @NonNull
  public final VoteView voteVv2;

  private InformationChannelVoteItemTwoBinding(@NonNull LinearLayout rootView,
      @NonNull View informationLine, @NonNull LinearLayout ll, @NonNull ImageView voteIv1,
      @NonNull ImageView voteIv2, @NonNull TextView voteTvChoice1, @NonNull TextView voteTvChoice2,
      @NonNull TextView voteTvContent1, @NonNull TextView voteTvContent2,
      @NonNull TextView voteTvTitle, @NonNull VoteView voteVv1, @NonNull VoteView voteVv2) {
    this.rootView = rootView;
    this.informationLine = informationLine;
    this.ll = ll;
    this.voteIv1 = voteIv1;
    this.voteIv2 = voteIv2;
    this.voteTvChoice1 = voteTvChoice1;
    this.voteTvChoice2 = voteTvChoice2;
    this.voteTvContent1 = voteTvContent1;
    this.voteTvContent2 = voteTvContent2;
    this.voteTvTitle = voteTvTitle;
    this.voteVv1 = voteVv1;
    this.voteVv2 = voteVv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationChannelVoteItemTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationChannelVoteItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself. The parent, if any, is used
    // only for layout params, and attachment happens next under the caller's flag.
    View root = inflater.inflate(R.layout.information_channel_vote_item_two, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise NullPointerException
      // is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationChannelVoteItemTwoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // A break skips every remaining lookup and leaves id at the failing ID. For example, if
    // vote_iv_2 is missing, information_line, ll and vote_iv_1 resolve first, and the exception
    // reports vote_iv_2.
    missingId: {
      id = R.id.information_line;
      View informationLine = ViewBindings.findChildViewById(rootView, id);
      if (informationLine == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.vote_iv_1;
      // The generic result is cast to ImageView on assignment, so a child with this ID of an
      // unrelated type throws ClassCastException.
      ImageView voteIv1 = ViewBindings.findChildViewById(rootView, id);
      if (voteIv1 == null) {
        break missingId;
      }

      id = R.id.vote_iv_2;
      ImageView voteIv2 = ViewBindings.findChildViewById(rootView, id);
      if (voteIv2 == null) {
        break missingId;
      }

      id = R.id.vote_tv_choice_1;
      TextView voteTvChoice1 = ViewBindings.findChildViewById(rootView, id);
      if (voteTvChoice1 == null) {
        break missingId;
      }

      id = R.id.vote_tv_choice_2;
      TextView voteTvChoice2 = ViewBindings.findChildViewById(rootView, id);
      if (voteTvChoice2 == null) {
        break missingId;
      }

      id = R.id.vote_tv_content_1;
      TextView voteTvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (voteTvContent1 == null) {
        break missingId;
      }

      id = R.id.vote_tv_content_2;
      TextView voteTvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (voteTvContent2 == null) {
        break missingId;
      }

      id = R.id.vote_tv_title;
      TextView voteTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (voteTvTitle == null) {
        break missingId;
      }

      id = R.id.vote_vv_1;
      VoteView voteVv1 = ViewBindings.findChildViewById(rootView, id);
      if (voteVv1 == null) {
        break missingId;
      }

      id = R.id.vote_vv_2;
      VoteView voteVv2 = ViewBindings.findChildViewById(rootView, id);
      if (voteVv2 == null) {
        break missingId;
      }

      // Any root type other than LinearLayout throws ClassCastException at this cast.
      return new InformationChannelVoteItemTwoBinding((LinearLayout) rootView, informationLine, ll,
          voteIv1, voteIv2, voteTvChoice1, voteTvChoice2, voteTvContent1, voteTvContent2,
          voteTvTitle, voteVv1, voteVv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
