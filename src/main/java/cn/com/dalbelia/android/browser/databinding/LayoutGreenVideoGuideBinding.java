/*
 * Wraps the single Lottie animation view of the green video guide layout. inflate builds
 * R.layout.layout_green_video_guide, and bind checks that lottie_view exists under the root before
 * the private constructor stores it. The root is cast to FrameLayout, so the layout's top element
 * has to be one.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LayoutGreenVideoGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  private LayoutGreenVideoGuideBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGreenVideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGreenVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the view is only added to parent by the explicit addView below. parent
    // therefore has to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_green_video_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGreenVideoGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The only required child. If it is absent, id still holds lottie_view for the error
      // message.
      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a non-FrameLayout root gives ClassCastException, not
      // the missing-ID error.
      return new LayoutGreenVideoGuideBinding((FrameLayout) rootView, lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
