/*
 * Gives typed access to seven views of the app_exception_test layout under a ConstraintLayout
 * root. Two of these views, clLoading and exceptionLayout, are themselves ConstraintLayouts.
 * inflate builds the view tree and passes its root to bind. bind looks up the children by id in a
 * set order and constructs the binding only when every one is found. Callers use the public final
 * fields for the views and getRoot for the root.
 */
package cn.com.fentara.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.browser.R;

public final class AppExceptionTestBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar appProgressbar;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ImageView exceptionImg;

  /**
   * A ConstraintLayout here, so the exceptionLayout view in this layout must be one, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout exceptionLayout;

  @NonNull
  public final TextView excetionHint;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final TextView tvRefresh;

  private AppExceptionTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar appProgressbar, @NonNull ConstraintLayout clLoading,
      @NonNull ImageView exceptionImg, @NonNull ConstraintLayout exceptionLayout,
      @NonNull TextView excetionHint, @NonNull LinearLayout llRefresh,
      @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.appProgressbar = appProgressbar;
    this.clLoading = clLoading;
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
  public static AppExceptionTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppExceptionTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root, while any parent only supplies layout
    // parameters. addView afterwards needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_exception_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppExceptionTestBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // id is overwritten before every lookup, so a break leaves it naming the first view that was
    // not found. The remaining lookups are skipped.
    missingId: {
      id = R.id.app_progressbar;
      ProgressBar appProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (appProgressbar == null) {
        break missingId;
      }

      id = R.id.cl_loading;
      // findChildViewById returns null when nothing below rootView carries the id. A view of
      // another class throws ClassCastException at this assignment.
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.exception_img;
      ImageView exceptionImg = ViewBindings.findChildViewById(rootView, id);
      if (exceptionImg == null) {
        break missingId;
      }

      id = R.id.exceptionLayout;
      ConstraintLayout exceptionLayout = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only once all seven lookups succeed. rootView must be a ConstraintLayout for the
      // cast.
      return new AppExceptionTestBinding((ConstraintLayout) rootView, appProgressbar, clLoading,
          exceptionImg, exceptionLayout, excetionHint, llRefresh, tvRefresh);
    }
    // Example: if cl_loading is missing, the search stops at the second step, id equals
    // R.id.cl_loading, and the message ends with a name ending in id/cl_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
