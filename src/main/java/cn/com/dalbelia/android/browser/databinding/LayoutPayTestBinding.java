/*
 * Binds the pay-test layout, whose LinearLayout root holds one required text view. inflate
 * delegates to bind, which either wraps both views or throws, naming the missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutPayTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPay;

  private LayoutPayTestBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params and attaching is manual, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_pay_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayTestBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break here means tv_pay is absent, so the message always names
    // that id.
    missingId: {
      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens only after the lookup succeeds; another root type
      // throws ClassCastException.
      return new LayoutPayTestBinding((LinearLayout) rootView, tvPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
