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
 * Binding for car_model_params_activity: a LinearLayout root holding a RelativeLayout top area and
 * a FentaRaWebViewLayout, both required.
 */
public final class CarModelParamsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout carModelParamsActivityAddTop;

  /**
   * Typed as FentaRaWebViewLayout, so the view under this id in the XML must be that class or a
   * subclass, or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final FentaRaWebViewLayout carModelParamsActivityWebviewLayout;

  private CarModelParamsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout carModelParamsActivityAddTop,
      @NonNull FentaRaWebViewLayout carModelParamsActivityWebviewLayout) {
    this.rootView = rootView;
    this.carModelParamsActivityAddTop = carModelParamsActivityAddTop;
    this.carModelParamsActivityWebviewLayout = carModelParamsActivityWebviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelParamsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelParamsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root. With attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.car_model_params_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelParamsActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.car_model_params_activity_add_top;
      RelativeLayout carModelParamsActivityAddTop = ViewBindings.findChildViewById(rootView, id);
      if (carModelParamsActivityAddTop == null) {
        break missingId;
      }

      id = R.id.car_model_params_activity_webview_layout;
      FentaRaWebViewLayout carModelParamsActivityWebviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (carModelParamsActivityWebviewLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root is
      // another type.
      return new CarModelParamsActivityBinding((LinearLayout) rootView,
          carModelParamsActivityAddTop, carModelParamsActivityWebviewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
