/*
 * Binds a vote list item whose LinearLayout root holds nine required children: a plain View, a
 * LinearLayout, a title, two choice texts, two content texts and two VoteView widgets. Control
 * runs from either inflate method into bind. bind resolves the children by ID in a fixed order and
 * only then calls the private constructor. As a result, each public final field is set once and is
 * never null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.vote.VoteView;

public final class InformationChannelVoteItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view bind was given, after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View informationLine;

  @NonNull
  public final LinearLayout voteLl;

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

  private InformationChannelVoteItemBinding(@NonNull LinearLayout rootView,
      @NonNull View informationLine, @NonNull LinearLayout voteLl, @NonNull TextView voteTvChoice1,
      @NonNull TextView voteTvChoice2, @NonNull TextView voteTvContent1,
      @NonNull TextView voteTvContent2, @NonNull TextView voteTvTitle, @NonNull VoteView voteVv1,
      @NonNull VoteView voteVv2) {
    this.rootView = rootView;
    this.informationLine = informationLine;
    this.voteLl = voteLl;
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
  public static InformationChannelVoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the caller adds the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationChannelVoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate hands back the item root rather than the parent.
    // bind relies on that to search the right subtree.
    View root = inflater.inflate(R.layout.information_channel_vote_item, parent, false);
    if (attachToParent) {
      // A true flag with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationChannelVoteItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // The id assigned just before a failed lookup is what the code after the block reports. For
    // example, if only vote_vv_2 is absent, eight lookups succeed and the exception names
    // vote_vv_2.
    missingId: {
      id = R.id.information_line;
      View informationLine = ViewBindings.findChildViewById(rootView, id);
      if (informationLine == null) {
        break missingId;
      }

      id = R.id.vote_ll;
      LinearLayout voteLl = ViewBindings.findChildViewById(rootView, id);
      if (voteLl == null) {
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
      // findChildViewById returns a generic type that is cast to the declared local type. A child
      // with this ID that is not a VoteView therefore throws ClassCastException here rather than
      // returning null.
      VoteView voteVv1 = ViewBindings.findChildViewById(rootView, id);
      if (voteVv1 == null) {
        break missingId;
      }

      id = R.id.vote_vv_2;
      VoteView voteVv2 = ViewBindings.findChildViewById(rootView, id);
      if (voteVv2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new InformationChannelVoteItemBinding((LinearLayout) rootView, informationLine, voteLl,
          voteTvChoice1, voteTvChoice2, voteTvContent1, voteTvContent2, voteTvTitle, voteVv1,
          voteVv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
