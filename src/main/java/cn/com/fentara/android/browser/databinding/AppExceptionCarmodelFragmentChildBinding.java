/*
 * Binds the app_exception_carmodel_fragment_child layout, a RelativeLayout root with four views
 * found by id, one of them a plain ProgressBar. inflate produces the view tree and forwards its
 * root to bind. bind searches for the four children in order and creates the instance only when
 * none is missing. Callers read the views from the public final fields and the root from getRoot.
 */
package cn.com.fentara.android.browser.databinding;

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

import cn.com.fentara.android.browser.R;

public final class AppExceptionCarmodelFragmentChildBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar appProgressbar;

  @NonNull
  public final ImageView exceptionImg;

  @NonNull
  public final LinearLayout exceptionLayout;

  @NonNull
  public final TextView excetionHint;

  private AppExceptionCarmodelFragmentChildBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar appProgressbar, @NonNull ImageView exceptionImg,
      @NonNull LinearLayout exceptionLayout, @NonNull TextView excetionHint) {
    this.rootView = rootView;
    this.appProgressbar = appProgressbar;
    this.exceptionImg = exceptionImg;
    this.exceptionLayout = exceptionLayout;
    this.excetionHint = excetionHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppExceptionCarmodelFragmentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppExceptionCarmodelFragmentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root. If attachToParent is
    // true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.app_exception_carmodel_fragment_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppExceptionCarmodelFragmentChildBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // id always holds the id of the lookup in progress, so breaking out reports exactly the first
    // missing view and stops the search.
    missingId: {
      id = R.id.app_progressbar;
      // Returns null if no view below rootView has this id. A view of another class throws
      // ClassCastException at this line.
      ProgressBar appProgressbar = ViewBindings.findChildViewById(rootView, id);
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

      // Reached after all four children are found. A root that is not a RelativeLayout throws
      // ClassCastException in this cast.
      return new AppExceptionCarmodelFragmentChildBinding((RelativeLayout) rootView, appProgressbar,
          exceptionImg, exceptionLayout, excetionHint);
    }
    // Example: if exception_img is missing, id stays R.id.exception_img, and the thrown message
    // ends in a resource name ending in id/exception_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
