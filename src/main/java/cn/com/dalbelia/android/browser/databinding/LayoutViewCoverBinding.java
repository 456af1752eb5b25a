/*
 * Wraps a layout that is a single ImageView: no children are looked up, and both the binding's
 * root and its cover field refer to that same view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class LayoutViewCoverBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivArticleCover;

  private LayoutViewCoverBinding(@NonNull ImageView rootView, @NonNull ImageView ivArticleCover) {
    this.rootView = rootView;
    this.ivArticleCover = ivArticleCover;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_view_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewCoverBinding bind(@NonNull View rootView) {
    // This bind does no lookup that would fail on a null view, so null is rejected explicitly,
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the cover image.
    ImageView ivArticleCover = (ImageView) rootView;
    // A view that is not an ImageView fails with ClassCastException at the earlier cast, before
    // this constructor runs.
    return new LayoutViewCoverBinding((ImageView) rootView, ivArticleCover);
  }
}
