/*
 * Binds a LinearLayout-rooted layout with a single required image view, rule_qr_code. inflate
 * creates the tree detached, attaches it to parent only when asked, and binds the inflated root,
 * so the binding always wraps this layout rather than the parent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewBuyCarSubsidyRuleBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ruleQrCode;

  private ViewBuyCarSubsidyRuleBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ruleQrCode) {
    this.rootView = rootView;
    this.ruleQrCode = ruleQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBuyCarSubsidyRuleBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBuyCarSubsidyRuleBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_buy_car_subsidy_rule_bottom, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBuyCarSubsidyRuleBottomBinding bind(@NonNull View rootView) {
    int id;
    // With one id the block can fail in only one way, so a thrown message always names
    // rule_qr_code's resource.
    missingId: {
      id = R.id.rule_qr_code;
      ImageView ruleQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ruleQrCode == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookup, so a root of another class fails with
      // ClassCastException, not with the missing-id message.
      return new ViewBuyCarSubsidyRuleBottomBinding((LinearLayout) rootView, ruleQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
