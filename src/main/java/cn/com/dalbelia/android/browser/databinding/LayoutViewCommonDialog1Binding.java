/*
 * Binds a FrameLayout-rooted dialog layout whose single required child is a Lottie animation view;
 * inflate builds the view tree, and bind checks for that child and wraps it together with the
 * root.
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

public final class LayoutViewCommonDialog1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView appProgressbar;

  private LayoutViewCommonDialog1Binding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView appProgressbar) {
    this.rootView = rootView;
    this.appProgressbar = appProgressbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewCommonDialog1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewCommonDialog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching happens below and only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_view_common_dialog_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewCommonDialog1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the child view that is missing.
    int id;
    missingId: {
      id = R.id.app_progressbar;
      // If rootView has no app_progressbar beneath it, the lookup yields null and control jumps
      // past the return.
      LottieAnimationView appProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (appProgressbar == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, else ClassCastException.
      return new LayoutViewCommonDialog1Binding((FrameLayout) rootView, appProgressbar);
    }
    // Reached only after a failed lookup; the message names the resource, for example ending in
    // id/app_progressbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
