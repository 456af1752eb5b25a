/*
 * Binds the activity_company_pconline_protocol layout, exposing its WebView and a TextView under
 * typed fields with a LinearLayout root. inflate builds the tree unattached and calls bind; bind
 * looks up protocol_web_view, then tv_back, and either returns a binding or throws for the first
 * id it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ActivityCompanyPconlineProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView protocolWebView;

  @NonNull
  public final TextView tvBack;

  private ActivityCompanyPconlineProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull WebView protocolWebView, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.protocolWebView = protocolWebView;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyPconlineProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyPconlineProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields layout params suited to that parent
    // without adding the view. The optional addView below then attaches the view, so bind sees one
    // root either way.
    View root = inflater.inflate(R.layout.activity_company_pconline_protocol, parent, false);
    if (attachToParent) {
      // This throws if a null parent is combined with attachToParent true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyPconlineProtocolBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the code after this block, with id still naming the view that
    // was not found.
    missingId: {
      id = R.id.protocol_web_view;
      WebView protocolWebView = ViewBindings.findChildViewById(rootView, id);
      if (protocolWebView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's top element is a LinearLayout; any other root
      // type throws ClassCastException here.
      return new ActivityCompanyPconlineProtocolBinding((LinearLayout) rootView, protocolWebView,
          tvBack);
    }
    // Example: a layout lacking tv_back passes the protocol_web_view check, leaves id at
    // R.id.tv_back, and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
