/*
 * Binds the terminal_page_loading layout to typed fields. The layout holds a progress bar, loading
 * and no-data containers, and an exception area with image and hint text. inflate passes the new
 * root to bind, which looks up all six children in order and throws on the first one absent. The
 * binding keeps only these references.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class TerminalPageLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar appProgressbar;

  @NonNull
  public final LinearLayout pageLoadingLiner;

  @NonNull
  public final LinearLayout pageNodataLinear;

  @NonNull
  public final ImageView teremaExceptionImg;

  @NonNull
  public final TextView teremaExcetionHint;

  @NonNull
  public final LinearLayout termaExceptionLayout;

  /**
   * Called only from bind after every lookup returned non-null.
   */
  private TerminalPageLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar appProgressbar, @NonNull LinearLayout pageLoadingLiner,
      @NonNull LinearLayout pageNodataLinear, @NonNull ImageView teremaExceptionImg,
      @NonNull TextView teremaExcetionHint, @NonNull LinearLayout termaExceptionLayout) {
    this.rootView = rootView;
    this.appProgressbar = appProgressbar;
    this.pageLoadingLiner = pageLoadingLiner;
    this.pageNodataLinear = pageNodataLinear;
    this.teremaExceptionImg = teremaExceptionImg;
    this.teremaExcetionHint = teremaExcetionHint;
    this.termaExceptionLayout = termaExceptionLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TerminalPageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, since addView is called on it
   * otherwise.
   */
  @NonNull
  public static TerminalPageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.terminal_page_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerminalPageLoadingBinding bind(@NonNull View rootView) {
    // Records the id being resolved, so the failure path below can report exactly which view was
    // missing.
    int id;
    // A null result breaks out here; views after the missing one are not looked up.
    missingId: {
      id = R.id.app_progressbar;
      ProgressBar appProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (appProgressbar == null) {
        break missingId;
      }

      id = R.id.page_loading_liner;
      LinearLayout pageLoadingLiner = ViewBindings.findChildViewById(rootView, id);
      if (pageLoadingLiner == null) {
        break missingId;
      }

      id = R.id.page_nodata_linear;
      LinearLayout pageNodataLinear = ViewBindings.findChildViewById(rootView, id);
      if (pageNodataLinear == null) {
        break missingId;
      }

      id = R.id.terema_exception_img;
      ImageView teremaExceptionImg = ViewBindings.findChildViewById(rootView, id);
      if (teremaExceptionImg == null) {
        break missingId;
      }

      id = R.id.terema_excetion_hint;
      TextView teremaExcetionHint = ViewBindings.findChildViewById(rootView, id);
      if (teremaExcetionHint == null) {
        break missingId;
      }

      // This resource id keeps the form terma_exceptionLayout, unlike the underscore style of the
      // others.
      id = R.id.terma_exceptionLayout;
      LinearLayout termaExceptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (termaExceptionLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a different root type fails with
      // ClassCastException even when all children exist.
      return new TerminalPageLoadingBinding((RelativeLayout) rootView, appProgressbar,
          pageLoadingLiner, pageNodataLinear, teremaExceptionImg, teremaExcetionHint,
          termaExceptionLayout);
    }
    // Example: if terema_excetion_hint were missing, id equals R.id.terema_excetion_hint and the
    // message ends with its package:id/terema_excetion_hint name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
