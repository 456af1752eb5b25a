/*
 * Inflates the bussiness_integral_result_item layout and holds typed references to its root
 * RelativeLayout and four views under it: three TextViews and a LinearLayout. The inflate
 * overloads build the tree and hand it to bind, which looks up the four ids in order. Binding
 * stops at the first missing id with a NullPointerException naming it. The fields are final and
 * set only by the private constructor, so each binding reflects one inflated tree.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class BussinessIntegralResultItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView integralResultItemDate;

  @NonNull
  public final LinearLayout integralResultItemLay;

  @NonNull
  public final TextView integralResultItemTitle;

  @NonNull
  public final TextView integralResultItemValue;

  private BussinessIntegralResultItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView integralResultItemDate, @NonNull LinearLayout integralResultItemLay,
      @NonNull TextView integralResultItemTitle, @NonNull TextView integralResultItemValue) {
    this.rootView = rootView;
    this.integralResultItemDate = integralResultItemDate;
    this.integralResultItemLay = integralResultItemLay;
    this.integralResultItemTitle = integralResultItemTitle;
    this.integralResultItemValue = integralResultItemValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BussinessIntegralResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BussinessIntegralResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. A true attachToParent needs a non-null parent,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.bussiness_integral_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BussinessIntegralResultItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception naming its id.
    int id;
    missingId: {
      // If only integral_result_item_lay is missing, the date lookup succeeds, the lay check
      // breaks out, and the message names integral_result_item_lay.
      id = R.id.integral_result_item_date;
      TextView integralResultItemDate = ViewBindings.findChildViewById(rootView, id);
      if (integralResultItemDate == null) {
        break missingId;
      }

      id = R.id.integral_result_item_lay;
      LinearLayout integralResultItemLay = ViewBindings.findChildViewById(rootView, id);
      if (integralResultItemLay == null) {
        break missingId;
      }

      id = R.id.integral_result_item_title;
      TextView integralResultItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (integralResultItemTitle == null) {
        break missingId;
      }

      id = R.id.integral_result_item_value;
      TextView integralResultItemValue = ViewBindings.findChildViewById(rootView, id);
      if (integralResultItemValue == null) {
        break missingId;
      }

      // Three parameters are TextViews, so swapping date, title or value in this call still
      // compiles but binds the wrong text.
      return new BussinessIntegralResultItemBinding((RelativeLayout) rootView,
          integralResultItemDate, integralResultItemLay, integralResultItemTitle,
          integralResultItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
