/*
 * Binds the view_ai_ask_gift layout: a gift background image, a logo image and two LoadingRingView
 * instances from the AI widget package, all under a ConstraintLayout root. The two ring views are
 * separate fields resolved from different ids. inflate creates the tree and hands it to bind,
 * which resolves the four ids in order and builds the binding only when every lookup succeeds.
 * Otherwise bind throws a NullPointerException with the resource name of the first absent id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.ai.widget.LoadingRingView;

public final class ViewAiAskGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGiftBg;

  @NonNull
  public final LoadingRingView loadingRingBgView;

  @NonNull
  public final LoadingRingView loadingRingView;

  @NonNull
  public final ImageView tvLogo;

  private ViewAiAskGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGiftBg,
      @NonNull LoadingRingView loadingRingBgView, @NonNull LoadingRingView loadingRingView,
      @NonNull ImageView tvLogo) {
    this.rootView = rootView;
    this.ivGiftBg = ivGiftBg;
    this.loadingRingBgView = loadingRingBgView;
    this.loadingRingView = loadingRingView;
    this.tvLogo = tvLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiAskGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiAskGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching stays under the control of attachToParent below. The
    // addView there requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_ai_ask_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiAskGiftBinding bind(@NonNull View rootView) {
    // id always holds the id most recently requested, so after a break it names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.iv_gift_bg;
      ImageView ivGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBg == null) {
        break missingId;
      }

      id = R.id.loading_ring_bg_view;
      // The background ring and the foreground ring are both LoadingRingView instances, told apart
      // only by their ids. If either id points at a view of another type, this assignment throws
      // ClassCastException.
      LoadingRingView loadingRingBgView = ViewBindings.findChildViewById(rootView, id);
      if (loadingRingBgView == null) {
        break missingId;
      }

      id = R.id.loading_ring_view;
      LoadingRingView loadingRingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingRingView == null) {
        break missingId;
      }

      id = R.id.tvLogo;
      ImageView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ViewAiAskGiftBinding((ConstraintLayout) rootView, ivGiftBg, loadingRingBgView,
          loadingRingView, tvLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
