/*
 * Binds the activity_dealer layout, which has a ConstraintLayout root and one required FrameLayout
 * content container. inflate creates the tree and passes it to bind. bind either wraps that
 * container with the root or throws, naming the layout_content id.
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

public final class ActivityDealerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  private ActivityDealerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutContent) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned unattached and has no parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps the inflater choose layout params but never receives the view here; the
    // explicit addView below does that, when requested.
    View root = inflater.inflate(R.layout.activity_dealer, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but the parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealerBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so a break always means layout_content is missing.
    missingId: {
      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The root is cast without a check; a top element that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityDealerBinding((ConstraintLayout) rootView, layoutContent);
    }
    // The stored id is turned into its full resource name, so the message names the layout_content
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
