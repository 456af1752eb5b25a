/*
 * Binds the activity_community_topic_detail layout to typed fields for its fragment container and
 * its CommunityTopicNavigationView. The flow matches the other bindings here: inflate creates the
 * view tree unattached, optionally adds it to the parent, and then calls bind. bind resolves
 * fragment_container before nav_view, and fails as soon as either is missing. The binding holds
 * the same view objects for its whole life.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.topic.widget.CommunityTopicNavigationView;

public final class ActivityCommunityTopicDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final CommunityTopicNavigationView navView;

  private ActivityCommunityTopicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull CommunityTopicNavigationView navView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.navView = navView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent-derived layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only. The addView that follows is what
    // actually attaches the root, and it runs only on request.
    View root = inflater.inflate(R.layout.activity_community_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityTopicDetailBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and lands on the exception, so a binding is
    // never built with a null field.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.nav_view;
      CommunityTopicNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // The root is cast rather than searched for; if the layout's top element is not a
      // ConstraintLayout, this throws ClassCastException.
      return new ActivityCommunityTopicDetailBinding((ConstraintLayout) rootView,
          fragmentContainer, navView);
    }
    // getResourceName turns the stored id into its full resource name for the message. For
    // example, a missing nav_view is reported under that name, because its lookup was the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
