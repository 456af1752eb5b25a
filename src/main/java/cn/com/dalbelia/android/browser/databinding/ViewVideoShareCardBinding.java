/*
 * Binds the video share card, inflated into a caller-supplied parent that becomes its root, and
 * nests a ViewShareContentHorVideoBinding for the contentLayout subtree next to a
 * PosterWrapperView.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.poster.PosterWrapperView;

public final class ViewVideoShareCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Holds a nested binding rather than a view, built by passing the contentLayout view to that
   * class's bind.
   */
  @NonNull
  public final ViewShareContentHorVideoBinding contentLayout;

  @NonNull
  public final PosterWrapperView wrapperView;

  private ViewVideoShareCardBinding(@NonNull View rootView,
      @NonNull ViewShareContentHorVideoBinding contentLayout,
      @NonNull PosterWrapperView wrapperView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.wrapperView = wrapperView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws with the message parent before inflating, as the annotation alone does not stop a
    // null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_video_share_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVideoShareCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contentLayout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // The nested bind runs before wrapperView is looked up, so anything it throws propagates
      // first and wrapperView is never checked.
      ViewShareContentHorVideoBinding binding_contentLayout = ViewShareContentHorVideoBinding.bind(contentLayout);

      id = R.id.wrapperView;
      PosterWrapperView wrapperView = ViewBindings.findChildViewById(rootView, id);
      if (wrapperView == null) {
        break missingId;
      }

      // Both parts are present here; rootView is the parent from inflate or whatever view was
      // passed to bind, stored without a cast.
      return new ViewVideoShareCardBinding(rootView, binding_contentLayout, wrapperView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
