/*
 * Binds the fullscreen_videoview_layout tree, a FrameLayout root holding a VideoView and an
 * ImageView. The inflate overloads create the tree and pass it to bind, which finds both children
 * by ID and throws a NullPointerException naming the first one it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class FullscreenVideoviewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoView fullscreenVideoview;

  @NonNull
  public final ImageView informationAdCancle;

  private FullscreenVideoviewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull VideoView fullscreenVideoview, @NonNull ImageView informationAdCancle) {
    this.rootView = rootView;
    this.fullscreenVideoview = fullscreenVideoview;
    this.informationAdCancle = informationAdCancle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenVideoviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenVideoviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; with attachToParent true it is added by hand, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.fullscreen_videoview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenVideoviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The VideoView is checked first, so if both views are missing the message names
      // fullscreen_videoview.
      id = R.id.fullscreen_videoview;
      VideoView fullscreenVideoview = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenVideoview == null) {
        break missingId;
      }

      id = R.id.information_ad_cancle;
      ImageView informationAdCancle = ViewBindings.findChildViewById(rootView, id);
      if (informationAdCancle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new FullscreenVideoviewLayoutBinding((FrameLayout) rootView, fullscreenVideoview,
          informationAdCancle);
    }
    // id still holds the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
