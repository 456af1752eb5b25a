/*
 * Binds the activity_community_detail layout, whose two required children are a FrameLayout
 * fragment container and a CommunityNavigationView. inflate builds the tree and delegates to bind.
 * bind checks the children in a fixed order and either returns a binding holding all of them or
 * throws, naming the first one that is absent.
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
import cn.com.fentara.android.community.find.widget.CommunityNavigationView;

public final class ActivityCommunityDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final CommunityNavigationView navView;

  private ActivityCommunityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull CommunityNavigationView navView) {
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
  public static ActivityCommunityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params are resolved against it. The view is
    // attached separately below, which keeps bind's input identical whether or not the caller
    // asked for attaching.
    View root = inflater.inflate(R.layout.activity_community_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, so callers that attach must supply a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityDetailBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the failure path below can report it.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.nav_view;
      CommunityNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // The root itself is not looked up, only cast; a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view exception.
      return new ActivityCommunityDetailBinding((ConstraintLayout) rootView, fragmentContainer,
          navView);
    }
    // Example: if fragment_container exists but nav_view does not, id still holds R.id.nav_view,
    // and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
