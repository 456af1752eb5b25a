/*
 * Gives typed access to the car_model_dealer_activity layout: a LinearLayout root holding a
 * RelativeLayout and a FentaRaWebViewLayout. inflate inflates the layout, optionally attaches it
 * to a parent and passes the root to bind. bind requires both children, checks them in that order,
 * and reports the first missing one by resource name in a NullPointerException.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.FentaRaWebViewLayout;

public final class CarModelDealerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout carDealerActivityAddTop;

  /**
   * The view under this id must be a FentaRaWebViewLayout or subclass, or the typed assignment in
   * bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final FentaRaWebViewLayout carDealerActivityWebviewLayout;

  private CarModelDealerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout carDealerActivityAddTop,
      @NonNull FentaRaWebViewLayout carDealerActivityWebviewLayout) {
    this.rootView = rootView;
    this.carDealerActivityAddTop = carDealerActivityAddTop;
    this.carDealerActivityWebviewLayout = carDealerActivityWebviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelDealerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelDealerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root for bind. The parent, when
    // given, only supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.car_model_dealer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelDealerActivityBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out with id holding that view's id, skipping construction.
    missingId: {
      id = R.id.car_dealer_activity_add_top;
      RelativeLayout carDealerActivityAddTop = ViewBindings.findChildViewById(rootView, id);
      if (carDealerActivityAddTop == null) {
        break missingId;
      }

      id = R.id.car_dealer_activity_webview_layout;
      FentaRaWebViewLayout carDealerActivityWebviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (carDealerActivityWebviewLayout == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new CarModelDealerActivityBinding((LinearLayout) rootView, carDealerActivityAddTop,
          carDealerActivityWebviewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
