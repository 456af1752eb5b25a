/*
 * Wraps an inflated item_community_video layout whose root is a CommunityVideoView, the only view
 * the binding exposes.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.square.widget.CommunityVideoView;

public final class ItemCommunityVideoBinding implements ViewBinding {
  @NonNull
  private final CommunityVideoView rootView;

  private ItemCommunityVideoBinding(@NonNull CommunityVideoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CommunityVideoView getRoot() {
    // Returns the view that was passed to bind, so no second lookup is made.
    return rootView;
  }

  @NonNull
  public static ItemCommunityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityVideoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the layout's shape. A root that is not a CommunityVideoView
    // throws ClassCastException rather than a missing-ID error.
    return new ItemCommunityVideoBinding((CommunityVideoView) rootView);
  }
}
