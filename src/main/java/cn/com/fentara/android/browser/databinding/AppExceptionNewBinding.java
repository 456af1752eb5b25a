/*
 * Exposes seven views of the app_exception_new layout under a FrameLayout root, including the
 * AppCompat and LinearLayoutCompat variants of the image and container. inflate creates the tree
 * unattached and passes its root to bind. bind resolves each child by id in a fixed sequence. It
 * builds the instance only when all are present, so every field of a returned binding is non-null.
 * Callers then work with the public fields and getRoot.
 */
package cn.com.fentara.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.browser.R;

import com.airbnb.lottie.LottieAnimationView;

public final class AppExceptionNewBinding implements ViewBinding {
  /**
   * Private root, handed out only by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnIcon;

  @NonNull
  public final TextView btnTv;

  /**
   * Typed as AppCompatImageView, so the exception_img view must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView exceptionImg;

  /**
   * Typed as LinearLayoutCompat, a different class from the plain LinearLayout held in
   * layoutRefreshBtn.
   */
  @NonNull
  public final LinearLayoutCompat exceptionLayout;

  @NonNull
  public final TextView excetionHint;

  @NonNull
  public final LottieAnimationView idLoading;

  @NonNull
  public final LinearLayout layoutRefreshBtn;

  private AppExceptionNewBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnIcon,
      @NonNull TextView btnTv, @NonNull AppCompatImageView exceptionImg,
      @NonNull LinearLayoutCompat exceptionLayout, @NonNull TextView excetionHint,
      @NonNull LottieAnimationView idLoading, @NonNull LinearLayout layoutRefreshBtn) {
    this.rootView = rootView;
    this.btnIcon = btnIcon;
    this.btnTv = btnTv;
    this.exceptionImg = exceptionImg;
    this.exceptionLayout = exceptionLayout;
    this.excetionHint = excetionHint;
    this.idLoading = idLoading;
    this.layoutRefreshBtn = layoutRefreshBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppExceptionNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppExceptionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root that bind expects, with the parent
    // used only for layout parameters. Attaching by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.app_exception_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppExceptionNewBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // Each lookup first records its id, so the break target knows which view was missing. Nothing
    // past that view is searched.
    missingId: {
      id = R.id.btn_icon;
      // findChildViewById gives null when no view below rootView has the id. A mismatched class
      // throws ClassCastException on this assignment.
      ImageView btnIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnIcon == null) {
        break missingId;
      }

      id = R.id.btn_tv;
      TextView btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      id = R.id.exception_img;
      AppCompatImageView exceptionImg = ViewBindings.findChildViewById(rootView, id);
      if (exceptionImg == null) {
        break missingId;
      }

      id = R.id.exceptionLayout;
      LinearLayoutCompat exceptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (exceptionLayout == null) {
        break missingId;
      }

      id = R.id.excetion_hint;
      TextView excetionHint = ViewBindings.findChildViewById(rootView, id);
      if (excetionHint == null) {
        break missingId;
      }

      id = R.id.id_loading;
      LottieAnimationView idLoading = ViewBindings.findChildViewById(rootView, id);
      if (idLoading == null) {
        break missingId;
      }

      id = R.id.layout_refresh_btn;
      LinearLayout layoutRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshBtn == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned a view. The cast requires the root to be a
      // FrameLayout.
      return new AppExceptionNewBinding((FrameLayout) rootView, btnIcon, btnTv, exceptionImg,
          exceptionLayout, excetionHint, idLoading, layoutRefreshBtn);
    }
    // Example: a layout without layout_refresh_btn gets through six steps, breaks with id set to
    // R.id.layout_refresh_btn, and throws with a name ending in id/layout_refresh_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
