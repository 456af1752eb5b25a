/*
 * Binds the app_exception layout, whose RelativeLayout root holds seven views found by id. inflate
 * builds the tree without attaching it, then delegates to bind. bind resolves the children one by
 * one and builds the instance only when every child is present. Callers therefore never receive a
 * binding with a null field. The views are read through the public final fields, and the root
 * through getRoot.
 */
package cn.com.fentara.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.browser.R;

import com.airbnb.lottie.LottieAnimationView;

public final class AppExceptionBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnIcon;

  @NonNull
  public final TextView btnTv;

  @NonNull
  public final ImageView exceptionImg;

  @NonNull
  public final LinearLayout exceptionLayout;

  @NonNull
  public final TextView excetionHint;

  /**
   * Typed as LottieAnimationView, so the id_loading view in the layout must be that class or one
   * of its subclasses.
   */
  @NonNull
  public final LottieAnimationView idLoading;

  @NonNull
  public final LinearLayout layoutRefreshBtn;

  private AppExceptionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnIcon,
      @NonNull TextView btnTv, @NonNull ImageView exceptionImg,
      @NonNull LinearLayout exceptionLayout, @NonNull TextView excetionHint,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root, and the optional parent only
    // shapes its layout parameters. addView below then requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppExceptionBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // Each step writes id first, so a break out of this block leaves the failing id in place for
    // the error message. Lookups after the failing one are skipped.
    missingId: {
      id = R.id.btn_icon;
      // A null result means no view below rootView has this id. A view of the wrong class throws
      // ClassCastException here instead.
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
      ImageView exceptionImg = ViewBindings.findChildViewById(rootView, id);
      if (exceptionImg == null) {
        break missingId;
      }

      id = R.id.exceptionLayout;
      LinearLayout exceptionLayout = ViewBindings.findChildViewById(rootView, id);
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

      // Runs only when all seven children were found. A root of any class other than
      // RelativeLayout makes this cast throw.
      return new AppExceptionBinding((RelativeLayout) rootView, btnIcon, btnTv, exceptionImg,
          exceptionLayout, excetionHint, idLoading, layoutRefreshBtn);
    }
    // Example: with btn_icon present but btn_tv missing, the block breaks at the second step, and
    // the message names the resource ending in id/btn_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
