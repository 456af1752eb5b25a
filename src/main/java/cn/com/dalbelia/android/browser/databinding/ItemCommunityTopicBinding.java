/*
 * Wraps an inflated item_community_topic layout: a HorizontalScrollView root containing a
 * CommunityTopicView found by ID. Both inflate overloads end in bind, which fails fast with a
 * named ID if the child is absent, so callers never receive a partly filled binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.square.widget.CommunityTopicView;

public final class ItemCommunityTopicBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final CommunityTopicView communityTopicView;

  private ItemCommunityTopicBinding(@NonNull HorizontalScrollView rootView,
      @NonNull CommunityTopicView communityTopicView) {
    this.rootView = rootView;
    this.communityTopicView = communityTopicView;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater size the root against it. Attaching is left to the next
    // step, so the value passed to bind is the new root and not the parent.
    View root = inflater.inflate(R.layout.item_community_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityTopicBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error path below with its ID.
    int id;
    // The labeled block lets the single lookup jump to the shared error path while id still holds
    // the ID that was being searched.
    missingId: {
      id = R.id.community_topic_view;
      CommunityTopicView communityTopicView = ViewBindings.findChildViewById(rootView, id);
      if (communityTopicView == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a HorizontalScrollView; any other root type
      // throws ClassCastException here.
      return new ItemCommunityTopicBinding((HorizontalScrollView) rootView, communityTopicView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
