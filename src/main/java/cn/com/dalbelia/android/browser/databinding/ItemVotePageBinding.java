/*
 * Binds the item_vote_page layout, a ConstraintLayout root holding a CommunityVoteView with id
 * voteView. The inflate overloads build the root and pass it to bind. bind finds that vote view
 * among the root's descendants and returns a binding holding both, or throws an exception naming
 * the id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.vote.widget.CommunityVoteView;

public final class ItemVotePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommunityVoteView voteView;

  private ItemVotePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommunityVoteView voteView) {
    this.rootView = rootView;
    this.voteView = voteView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVotePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVotePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached by the inflater; attaching happens
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vote_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVotePageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The vote view is the only required child, so its absence is the only path to the error
      // below.
      id = R.id.voteView;
      CommunityVoteView voteView = ViewBindings.findChildViewById(rootView, id);
      if (voteView == null) {
        break missingId;
      }

      return new ItemVotePageBinding((ConstraintLayout) rootView, voteView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
