/*
 * Binds the app_agreement layout, a LinearLayout root holding a CustomException view and a
 * BaseWebView, both types from another package. inflate produces the root and passes it to bind.
 * bind looks up id_exception and then useragreement_webview, and returns a binding with both or
 * throws a NullPointerException naming the first one that is absent.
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
import cn.com.fentara.android.common.widget.CustomException;

public final class AppAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomException idException;

  @NonNull
  public final BaseWebView useragreementWebview;

  private AppAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull CustomException idException, @NonNull BaseWebView useragreementWebview) {
    this.rootView = rootView;
    this.idException = idException;
    this.useragreementWebview = useragreementWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_exception;
      // The generic lookup casts to CustomException at this assignment, so a view of another class
      // under this id throws ClassCastException.
      CustomException idException = ViewBindings.findChildViewById(rootView, id);
      if (idException == null) {
        break missingId;
      }

      id = R.id.useragreement_webview;
      // This lookup runs only if idException was found. Otherwise the error names id_exception and
      // this id is never checked.
      BaseWebView useragreementWebview = ViewBindings.findChildViewById(rootView, id);
      if (useragreementWebview == null) {
        break missingId;
      }

      return new AppAgreementBinding((LinearLayout) rootView, idException, useragreementWebview);
    }
    // id here is whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
