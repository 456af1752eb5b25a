/*
 * Wraps the item_community_expert_list layout, whose root is a CommunityExpertListView with no
 * named children, so the root is the only view held. Each inflate path finishes in bind, which
 * checks for null and casts.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.square.widget.CommunityExpertListView;

public final class ItemCommunityExpertListBinding implements ViewBinding {
  @NonNull
  private final CommunityExpertListView rootView;

  private ItemCommunityExpertListBinding(@NonNull CommunityExpertListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CommunityExpertListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityExpertListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityExpertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new view itself; when attachToParent is true
    // it is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_community_expert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityExpertListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException for any root that is not a CommunityExpertListView.
    return new ItemCommunityExpertListBinding((CommunityExpertListView) rootView);
  }
}
