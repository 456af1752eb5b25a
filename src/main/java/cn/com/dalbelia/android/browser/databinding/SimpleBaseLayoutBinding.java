/*
 * Binds the simple_base_layout layout, a LinearLayout root holding a BaseWebView under
 * fragment_container. inflate builds the tree and passes its root to bind. bind checks the one
 * required child and returns an immutable holder, or throws naming the id when that child is
 * absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.BaseWebView;

public final class SimpleBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseWebView fragmentContainer;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both; outLayout
   * and getRoot therefore always return one view.
   */
  @NonNull
  public final LinearLayout outLayout;

  private SimpleBaseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BaseWebView fragmentContainer, @NonNull LinearLayout outLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.outLayout = outLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens afterwards, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.simple_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleBaseLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The view under this id must be a BaseWebView; any other class fails at the typed
      // assignment with ClassCastException.
      id = R.id.fragment_container;
      BaseWebView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // No lookup is done for outLayout because it is the root itself. A root that is not a
      // LinearLayout throws ClassCastException at this cast.
      LinearLayout outLayout = (LinearLayout) rootView;

      return new SimpleBaseLayoutBinding((LinearLayout) rootView, fragmentContainer, outLayout);
    }
    // Reached only when fragment_container is absent. The id is turned into its resource name so
    // the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
