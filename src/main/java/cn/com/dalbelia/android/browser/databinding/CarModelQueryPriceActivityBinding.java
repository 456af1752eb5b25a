/*
 * Binds the price query screen: a LinearLayout root that holds a RelativeLayout and a web view
 * layout. inflate produces the tree, and bind checks both ids in order and throws, naming the
 * first absent id, before any object is built.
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

/**
 * The constructor is private, so both children and the root are non-null in every instance that
 * bind returns.
 */
public final class CarModelQueryPriceActivityBinding implements ViewBinding {
  /**
   * bind casts the incoming view to LinearLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is looked up first, so if both children are absent the error names
   * car_model_query_price_activity_add_top.
   */
  @NonNull
  public final RelativeLayout carModelQueryPriceActivityAddTop;

  @NonNull
  public final FentaRaWebViewLayout carModelQueryPriceActivityWebviewLayout;

  private CarModelQueryPriceActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout carModelQueryPriceActivityAddTop,
      @NonNull FentaRaWebViewLayout carModelQueryPriceActivityWebviewLayout) {
    this.rootView = rootView;
    this.carModelQueryPriceActivityAddTop = carModelQueryPriceActivityAddTop;
    this.carModelQueryPriceActivityWebviewLayout = carModelQueryPriceActivityWebviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelQueryPriceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelQueryPriceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's root and not the parent,
    // which bind requires.
    View root = inflater.inflate(R.layout.car_model_query_price_activity, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelQueryPriceActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Leaving this block through break skips the constructor, and id still holds the failed lookup
    // for the message below.
    missingId: {
      id = R.id.car_model_query_price_activity_add_top;
      RelativeLayout carModelQueryPriceActivityAddTop = ViewBindings.findChildViewById(rootView, id);
      if (carModelQueryPriceActivityAddTop == null) {
        break missingId;
      }

      id = R.id.car_model_query_price_activity_webview_layout;
      // The result is cast to FentaRaWebViewLayout on assignment. A view of another type under
      // this id throws ClassCastException rather than counting as missing.
      FentaRaWebViewLayout carModelQueryPriceActivityWebviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (carModelQueryPriceActivityWebviewLayout == null) {
        break missingId;
      }

      // The root is cast after both lookups succeed, so a wrong root type surfaces here as
      // ClassCastException instead of the missing-view error.
      return new CarModelQueryPriceActivityBinding((LinearLayout) rootView,
          carModelQueryPriceActivityAddTop, carModelQueryPriceActivityWebviewLayout);
    }
    // getResourceName gives the id's full resource name, so the message identifies the absent view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
