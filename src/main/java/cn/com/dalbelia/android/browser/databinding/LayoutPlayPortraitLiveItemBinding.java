/*
 * Binds the portrait live-play item layout, exposing two image views beneath a RelativeLayout
 * root. Both inflate overloads route through bind. bind looks up play_iv_back and then
 * play_iv_loading, and throws a NullPointerException naming the first one absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutPlayPortraitLiveItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView playIvBack;

  @NonNull
  public final ImageView playIvLoading;

  private LayoutPlayPortraitLiveItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView playIvBack, @NonNull ImageView playIvLoading) {
    this.rootView = rootView;
    this.playIvBack = playIvBack;
    this.playIvLoading = playIvLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayPortraitLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no container supplies layout params and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayPortraitLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; with attachToParent true it must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_play_portrait_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayPortraitLiveItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the failed lookup. Example: if play_iv_back exists but
    // play_iv_loading does not, the message names play_iv_loading.
    missingId: {
      id = R.id.play_iv_back;
      ImageView playIvBack = ViewBindings.findChildViewById(rootView, id);
      if (playIvBack == null) {
        break missingId;
      }

      id = R.id.play_iv_loading;
      ImageView playIvLoading = ViewBindings.findChildViewById(rootView, id);
      if (playIvLoading == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root runs only after both images were found.
      return new LayoutPlayPortraitLiveItemBinding((RelativeLayout) rootView, playIvBack,
          playIvLoading);
    }
    // getResourceName converts the failing numeric id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
