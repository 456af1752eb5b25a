/*
 * Wraps an inflated item_community_recommend_list layout whose root view is itself a
 * CommunityRecommendView, giving typed access to it. Both inflate overloads lead into bind, which
 * checks for null and casts the root; a root of any other type fails there with
 * ClassCastException.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.square.widget.CommunityRecommendView;

public final class ItemCommunityRecommendListBinding implements ViewBinding {
  @NonNull
  private final CommunityRecommendView rootView;

  /**
   * Holds the same object as rootView, because the layout root is the view being exposed.
   */
  @NonNull
  public final CommunityRecommendView communityRecommendView;

  private ItemCommunityRecommendListBinding(@NonNull CommunityRecommendView rootView,
      @NonNull CommunityRecommendView communityRecommendView) {
    this.rootView = rootView;
    this.communityRecommendView = communityRecommendView;
  }

  @Override
  @NonNull
  public CommunityRecommendView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root without attaching it.
    // Attaching is done separately below, so bind receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_community_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityRecommendListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CommunityRecommendView communityRecommendView = (CommunityRecommendView) rootView;

    return new ItemCommunityRecommendListBinding((CommunityRecommendView) rootView,
        communityRecommendView);
  }
}
