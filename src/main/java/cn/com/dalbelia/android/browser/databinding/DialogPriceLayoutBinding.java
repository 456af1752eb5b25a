/*
 * Binds the dialog_price_layout layout, whose ConstraintLayout root holds one BaseWebView from the
 * common webview package. inflate builds the tree and passes the root to bind. If that view is
 * absent, bind throws a NullPointerException naming price_webview.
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

public final class DialogPriceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference. Nothing in this class loads content into it; the caller sets up what
   * it shows.
   */
  @NonNull
  public final BaseWebView priceWebview;

  private DialogPriceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseWebView priceWebview) {
    this.rootView = rootView;
    this.priceWebview = priceWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the parent, when given, only provides layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_price_layout, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // With a single lookup, the error can only ever name price_webview.
      id = R.id.price_webview;
      BaseWebView priceWebview = ViewBindings.findChildViewById(rootView, id);
      if (priceWebview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new DialogPriceLayoutBinding((ConstraintLayout) rootView, priceWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
