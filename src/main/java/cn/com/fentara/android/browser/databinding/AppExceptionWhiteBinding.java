/*
 * Binds the app_exception_white layout to typed fields, so callers reach its Lottie animation,
 * image, two linear layouts and two text views without searching by ID. inflate builds the view
 * tree and passes it to bind, which can also be called on a tree the caller already holds. bind
 * finds all six children before the constructor runs, so each public field is set once and is
 * never null.
 */
package cn.com.fentara.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.browser.R;

import com.airbnb.lottie.LottieAnimationView;

public final class AppExceptionWhiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView appProgressbar;

  @NonNull
  public final ImageView exceptionImg;

  @NonNull
  public final LinearLayout exceptionLayout;

  @NonNull
  public final TextView excetionHint;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Private, so bind is the only way to create an instance, and bind passes in only views it has
   * already found.
   */
  private AppExceptionWhiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView appProgressbar, @NonNull ImageView exceptionImg,
      @NonNull LinearLayout exceptionLayout, @NonNull TextView excetionHint,
      @NonNull LinearLayout llRefresh, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.appProgressbar = appProgressbar;
    this.exceptionImg = exceptionImg;
    this.exceptionLayout = exceptionLayout;
    this.excetionHint = excetionHint;
    this.llRefresh = llRefresh;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppExceptionWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false so the parent still supplies layout
   * parameters, then added by hand when asked; a null parent with attachToParent true fails at
   * addView with a NullPointerException.
   */
  @NonNull
  public static AppExceptionWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_exception_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppExceptionWhiteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // If exception_img is absent, id still holds R.id.exception_img at the break, so the message
      // names that ID and the four later children are never searched. A view with a matching ID
      // but another class fails the assignment below with a ClassCastException.
      id = R.id.app_progressbar;
      LottieAnimationView appProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (appProgressbar == null) {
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

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a missing child is reported before
      // a root that is not a ConstraintLayout can raise a ClassCastException.
      return new AppExceptionWhiteBinding((ConstraintLayout) rootView, appProgressbar, exceptionImg,
          exceptionLayout, excetionHint, llRefresh, tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
