/*
 * Binds the load_more_footer_pc layout: a LinearLayout root with a TextView loadingStatus and a
 * LottieAnimationView under ID progress_bar. inflate builds the tree, and bind looks up the
 * TextView first, then the animation view. bind returns the binding only when both are present,
 * and otherwise throws a NullPointerException that names the first missing ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LoadMoreFooterPcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingStatus;

  /**
   * Typed as LottieAnimationView, so the view under progress_bar in this layout must be one.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  private LoadMoreFooterPcBinding(@NonNull LinearLayout rootView, @NonNull TextView loadingStatus,
      @NonNull LottieAnimationView progressBar) {
    this.rootView = rootView;
    this.loadingStatus = loadingStatus;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreFooterPcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreFooterPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root for bind.
    View root = inflater.inflate(R.layout.load_more_footer_pc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreFooterPcBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Tried first, so with both views absent the error names loadingStatus.
      id = R.id.loadingStatus;
      TextView loadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatus == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; another root type throws
      // ClassCastException.
      return new LoadMoreFooterPcBinding((LinearLayout) rootView, loadingStatus, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
