/*
 * Binds the praise-button layout, a LinearLayout root holding a Lottie animation view for the like
 * icon and a text view. inflate produces the root, detached or attached, and hands it to bind.
 * bind looks up both children by id and throws NullPointerException naming the first one missing.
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

public final class LayoutViewPraiseButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView ivLikeIcon;

  @NonNull
  public final TextView tvText;

  private LayoutViewPraiseButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView ivLikeIcon, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivLikeIcon = ivLikeIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewPraiseButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewPraiseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; adding it to parent happens
    // separately and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_view_praise_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewPraiseButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_like_icon;
      LottieAnimationView ivLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeIcon == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutViewPraiseButtonBinding((LinearLayout) rootView, ivLikeIcon, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
