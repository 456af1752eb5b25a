/*
 * Gives typed access to six views of the app_exception_black layout, rooted at a ConstraintLayout.
 * The two inflate overloads create the view tree and then call bind on its root. bind resolves
 * each child by id in declaration order. Only if all are found does it call the private
 * constructor, so a built binding has every field set. Afterwards callers use the public fields
 * directly and the root through getRoot.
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

public final class AppExceptionBlackBinding implements ViewBinding {
  /**
   * Stays private, and getRoot returns it as a ConstraintLayout rather than a plain View.
   */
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

  private AppExceptionBlackBinding(@NonNull ConstraintLayout rootView,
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
  public static AppExceptionBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppExceptionBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root needed by bind, while a given
    // parent still supplies layout parameters. A null parent with attachToParent true fails in
    // addView.
    View root = inflater.inflate(R.layout.app_exception_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppExceptionBlackBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // Setting id before every lookup means the break target sees the id that failed. No later view
    // is searched for once one is missing.
    missingId: {
      id = R.id.app_progressbar;
      // findChildViewById yields null when the id is absent below rootView. A view of a different
      // class causes ClassCastException at this assignment.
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

      // Only reachable once all six children resolve. rootView must be a ConstraintLayout for this
      // cast to succeed.
      return new AppExceptionBlackBinding((ConstraintLayout) rootView, appProgressbar, exceptionImg,
          exceptionLayout, excetionHint, llRefresh, tvRefresh);
    }
    // Example: a layout lacking tv_refresh passes the first five steps, breaks with id equal to
    // R.id.tv_refresh, and throws with a name ending in id/tv_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
