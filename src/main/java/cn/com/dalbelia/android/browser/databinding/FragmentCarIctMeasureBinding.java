/*
 * Gives typed access to the fragment_car_ict_measure layout: a ConstraintLayout root holding a
 * CustomException view and a BaseWebView. inflate builds the tree and passes its root to bind.
 * bind requires both children by id and throws a NullPointerException naming the first one
 * missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.CustomException;

public final class FragmentCarIctMeasureBinding implements ViewBinding {
  /**
   * Top of the inflated tree, reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomException exceptionView;

  /**
   * The layout entry with id webview must be a BaseWebView. A different class makes the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final BaseWebView webview;

  private FragmentCarIctMeasureBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomException exceptionView, @NonNull BaseWebView webview) {
    this.rootView = rootView;
    this.exceptionView = exceptionView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarIctMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is false so that bind receives the layout root. A true attachToParent needs a non-null
   * parent for addView.
   */
  @NonNull
  public static FragmentCarIctMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_car_ict_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * exceptionView is checked before webview, so if both ids are absent, the error names
   * exceptionView.
   */
  @NonNull
  public static FragmentCarIctMeasureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.exceptionView;
      CustomException exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      id = R.id.webview;
      BaseWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new FragmentCarIctMeasureBinding((ConstraintLayout) rootView, exceptionView, webview);
    }
    // Reached only through a break, with id holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
