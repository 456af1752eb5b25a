/*
 * Binds the pay layout's two buttons to typed fields under a LinearLayout root. inflate builds the
 * layout without attaching it, optionally adds it to parent, and hands it to bind. bind looks up
 * appay_btn, then check_pay_btn, and throws a NullPointerException naming the first one absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button appayBtn;

  @NonNull
  public final Button checkPayBtn;

  private PayBinding(@NonNull LinearLayout rootView, @NonNull Button appayBtn,
      @NonNull Button checkPayBtn) {
    this.rootView = rootView;
    this.appayBtn = appayBtn;
    this.checkPayBtn = checkPayBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so the error path after the labeled block reports
      // exactly the lookup that failed; with both buttons missing, only appay_btn is named.
      id = R.id.appay_btn;
      Button appayBtn = ViewBindings.findChildViewById(rootView, id);
      if (appayBtn == null) {
        break missingId;
      }

      id = R.id.check_pay_btn;
      Button checkPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkPayBtn == null) {
        break missingId;
      }

      return new PayBinding((LinearLayout) rootView, appayBtn, checkPayBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
