/*
 * Wraps the vote card: twelve child views located by id under a root that is whatever view bind
 * receives. The root is kept as a plain View with no cast. Only the two-argument inflate is
 * offered; it adds the layout's views straight into parent and then binds against parent. bind
 * checks the twelve ids in field order. It returns a binding only when all are found, and
 * otherwise throws with the first missing id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * Holds the views of R.layout.view_community_vote, the vote card. The layout is a merge, so
 * inflate attaches it to the given parent, which getRoot returns.
 */
public final class ViewCommunityVoteBinding implements ViewBinding {
  /**
   * Typed View because it is simply the view passed to bind, usually the parent from inflate,
   * which also keeps any other children it had.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout expandOrCollapseFl;

  @NonNull
  public final TextView expandOrCollapseTv;

  @NonNull
  public final TextView isTakePartResultTv;

  @NonNull
  public final TextView joinNumTv;

  @NonNull
  public final FrameLayout operateFl;

  @NonNull
  public final LinearLayout optionsLl;

  @NonNull
  public final LinearLayout sayLl;

  @NonNull
  public final TextView toVoteTv;

  @NonNull
  public final TextView voteTimeTv;

  @NonNull
  public final TextView voteTitleTv;

  @NonNull
  public final TextView voteTv;

  @NonNull
  public final ImageView voteTypeIv;

  /**
   * Private, so a binding only comes out of bind, after every view has been checked non-null.
   */
  private ViewCommunityVoteBinding(@NonNull View rootView, @NonNull FrameLayout expandOrCollapseFl,
      @NonNull TextView expandOrCollapseTv, @NonNull TextView isTakePartResultTv,
      @NonNull TextView joinNumTv, @NonNull FrameLayout operateFl, @NonNull LinearLayout optionsLl,
      @NonNull LinearLayout sayLl, @NonNull TextView toVoteTv, @NonNull TextView voteTimeTv,
      @NonNull TextView voteTitleTv, @NonNull TextView voteTv, @NonNull ImageView voteTypeIv) {
    this.rootView = rootView;
    this.expandOrCollapseFl = expandOrCollapseFl;
    this.expandOrCollapseTv = expandOrCollapseTv;
    this.isTakePartResultTv = isTakePartResultTv;
    this.joinNumTv = joinNumTv;
    this.operateFl = operateFl;
    this.optionsLl = optionsLl;
    this.sayLl = sayLl;
    this.toVoteTv = toVoteTv;
    this.voteTimeTv = voteTimeTv;
    this.voteTitleTv = voteTitleTv;
    this.voteTv = voteTv;
    this.voteTypeIv = voteTypeIv;
  }

  /**
   * Returns the container rather than a view of this layout, so removing getRoot() from its parent
   * also takes away everything else it holds.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is the returned root, so null is rejected before inflating.
   */
  @NonNull
  public static ViewCommunityVoteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent. bind then searches under parent.
    inflater.inflate(R.layout.view_community_vote, parent);
    // Calling inflate twice on one parent adds a second copy of the views, and bind may then pick
    // up views from the first copy for some ids.
    return bind(parent);
  }

  @NonNull
  public static ViewCommunityVoteBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    // The lookups only search below rootView, going through its children in order. If parent
    // already held a view with one of these ids before inflating, that earlier view can be bound
    // instead of the card's.
    missingId: {
      id = R.id.expandOrCollapseFl;
      FrameLayout expandOrCollapseFl = ViewBindings.findChildViewById(rootView, id);
      if (expandOrCollapseFl == null) {
        break missingId;
      }

      id = R.id.expandOrCollapseTv;
      TextView expandOrCollapseTv = ViewBindings.findChildViewById(rootView, id);
      if (expandOrCollapseTv == null) {
        break missingId;
      }

      id = R.id.isTakePartResultTv;
      TextView isTakePartResultTv = ViewBindings.findChildViewById(rootView, id);
      if (isTakePartResultTv == null) {
        break missingId;
      }

      id = R.id.joinNumTv;
      TextView joinNumTv = ViewBindings.findChildViewById(rootView, id);
      if (joinNumTv == null) {
        break missingId;
      }

      id = R.id.operateFl;
      FrameLayout operateFl = ViewBindings.findChildViewById(rootView, id);
      if (operateFl == null) {
        break missingId;
      }

      id = R.id.optionsLl;
      LinearLayout optionsLl = ViewBindings.findChildViewById(rootView, id);
      if (optionsLl == null) {
        break missingId;
      }

      id = R.id.sayLl;
      LinearLayout sayLl = ViewBindings.findChildViewById(rootView, id);
      if (sayLl == null) {
        break missingId;
      }

      id = R.id.toVoteTv;
      TextView toVoteTv = ViewBindings.findChildViewById(rootView, id);
      if (toVoteTv == null) {
        break missingId;
      }

      id = R.id.voteTimeTv;
      TextView voteTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (voteTimeTv == null) {
        break missingId;
      }

      id = R.id.voteTitleTv;
      TextView voteTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (voteTitleTv == null) {
        break missingId;
      }

      id = R.id.voteTv;
      TextView voteTv = ViewBindings.findChildViewById(rootView, id);
      if (voteTv == null) {
        break missingId;
      }

      id = R.id.voteTypeIv;
      ImageView voteTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (voteTypeIv == null) {
        break missingId;
      }

      // No cast is needed, because the root is stored as a View; any view holding these twelve ids
      // can be bound.
      return new ViewCommunityVoteBinding(rootView, expandOrCollapseFl, expandOrCollapseTv,
          isTakePartResultTv, joinNumTv, operateFl, optionsLl, sayLl, toVoteTv, voteTimeTv,
          voteTitleTv, voteTv, voteTypeIv);
    }
    // The message carries the full package:type/entry form of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
