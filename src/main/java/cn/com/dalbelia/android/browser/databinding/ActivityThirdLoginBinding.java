/*
 * Binds the activity_third_login layout's two views, a LottieAnimationView and a plain View, under
 * a FrameLayout root. inflate builds the tree and hands its root to bind. bind looks up both
 * children by id and throws a NullPointerException naming the first one missing.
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

public final class ActivityThirdLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView appProgressbar;

  /**
   * Typed as plain View, so any widget class can carry R.id.id_close in the layout without
   * breaking the lookup.
   */
  @NonNull
  public final View idClose;

  private ActivityThirdLoginBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView appProgressbar, @NonNull View idClose) {
    this.rootView = rootView;
    this.appProgressbar = appProgressbar;
    this.idClose = idClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; the parent, when given, only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.activity_third_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Both lookups record their id before searching, so a break leaves the missing view's id for
    // the message after the block.
    missingId: {
      id = R.id.app_progressbar;
      LottieAnimationView appProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (appProgressbar == null) {
        break missingId;
      }

      id = R.id.id_close;
      View idClose = ViewBindings.findChildViewById(rootView, id);
      if (idClose == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a FrameLayout.
      return new ActivityThirdLoginBinding((FrameLayout) rootView, appProgressbar, idClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
