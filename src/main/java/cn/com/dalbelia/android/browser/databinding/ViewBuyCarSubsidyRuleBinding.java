/*
 * Binds a subsidy rule layout whose root is a LinearLayout to its AppCompat title and content text
 * views. inflate builds the tree detached, adds it to the parent if asked, and hands the root to
 * bind, which finds both ids or throws naming the first absent one.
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

public final class ViewBuyCarSubsidyRuleBinding implements ViewBinding {
  /**
   * Kept as LinearLayout so getRoot returns the concrete type; bind casts the root it receives,
   * after both lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView rulesContent;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView rulesTitle;

  private ViewBuyCarSubsidyRuleBinding(@NonNull LinearLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView rulesContent,
      @NonNull androidx.appcompat.widget.AppCompatTextView rulesTitle) {
    this.rootView = rootView;
    this.rulesContent = rulesContent;
    this.rulesTitle = rulesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBuyCarSubsidyRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the layout are not applied, so the
    // caller should set params when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBuyCarSubsidyRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding by hand means the binding always points
    // at the inflated root, whether or not it was attached.
    View root = inflater.inflate(R.layout.view_buy_car_subsidy_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBuyCarSubsidyRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rules_content;
      androidx.appcompat.widget.AppCompatTextView rulesContent = ViewBindings.findChildViewById(rootView, id);
      if (rulesContent == null) {
        break missingId;
      }

      id = R.id.rules_title;
      androidx.appcompat.widget.AppCompatTextView rulesTitle = ViewBindings.findChildViewById(rootView, id);
      if (rulesTitle == null) {
        break missingId;
      }

      return new ViewBuyCarSubsidyRuleBinding((LinearLayout) rootView, rulesContent, rulesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
