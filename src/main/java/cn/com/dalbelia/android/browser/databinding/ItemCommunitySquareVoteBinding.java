/*
 * Wraps an inflated item_community_square_vote layout: a FrameLayout root holding a
 * CommunitySquareVoteView child that is looked up by ID. Inflation passes the new root to bind,
 * which either returns a binding with both views or throws an exception naming the missing ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.square.widget.CommunitySquareVoteView;

public final class ItemCommunitySquareVoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommunitySquareVoteView squareVoteView;

  private ItemCommunitySquareVoteBinding(@NonNull FrameLayout rootView,
      @NonNull CommunitySquareVoteView squareVoteView) {
    this.rootView = rootView;
    this.squareVoteView = squareVoteView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunitySquareVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunitySquareVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_square_vote, parent, false);
    // Added by hand after inflating unattached, so the method still returns the item root and not
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunitySquareVoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error path below with its ID.
    int id;
    missingId: {
      id = R.id.squareVoteView;
      // Returns null when no view under the root carries squareVoteView, which sends control to
      // the error path.
      CommunitySquareVoteView squareVoteView = ViewBindings.findChildViewById(rootView, id);
      if (squareVoteView == null) {
        break missingId;
      }

      return new ItemCommunitySquareVoteBinding((FrameLayout) rootView, squareVoteView);
    }
    // Converts the numeric ID back to its resource name, so the exception reads "Missing required
    // view with ID: " followed by the package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
