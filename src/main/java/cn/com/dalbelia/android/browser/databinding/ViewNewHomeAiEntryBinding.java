/*
 * Binds two Lottie animation views of a home-screen AI entry layout that is inflated directly into
 * a caller's parent. The parent is both the inflation target and the binding root. So bind
 * receives parent rather than a separately inflated view, and getRoot returns that parent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ViewNewHomeAiEntryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView aiIv;

  @NonNull
  public final LottieAnimationView aiTipIv;

  private ViewNewHomeAiEntryBinding(@NonNull View rootView, @NonNull LottieAnimationView aiIv,
      @NonNull LottieAnimationView aiTipIv) {
    this.rootView = rootView;
    this.aiIv = aiIv;
    this.aiTipIv = aiTipIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewHomeAiEntryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, naming the parameter, because the layout is inflated
    // into it and then searched through it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_new_home_ai_entry, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNewHomeAiEntryBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.aiIv;
      LottieAnimationView aiIv = ViewBindings.findChildViewById(rootView, id);
      if (aiIv == null) {
        break missingId;
      }

      id = R.id.aiTipIv;
      LottieAnimationView aiTipIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTipIv == null) {
        break missingId;
      }

      // Reached only when both animation views were found; if either is missing, this is skipped
      // and that view's ID is reported instead.
      return new ViewNewHomeAiEntryBinding(rootView, aiIv, aiTipIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
