/*
 * Gives typed access to the car_model_comment_list_footer layout, a LinearLayout root holding one
 * required TextView. inflate inflates the layout, optionally attaches it to a parent and calls
 * bind, which checks for the text view and wraps it together with the root.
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

public final class CarModelCommentListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root view: bind takes it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout checkMoreDealerLayout;

  @NonNull
  public final TextView tvCheckMoreDealer;

  private CarModelCommentListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkMoreDealerLayout, @NonNull TextView tvCheckMoreDealer) {
    this.rootView = rootView;
    this.checkMoreDealerLayout = checkMoreDealerLayout;
    this.tvCheckMoreDealer = tvCheckMoreDealer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelCommentListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelCommentListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.car_model_comment_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelCommentListFooterBinding bind(@NonNull View rootView) {
    // findChildViewById searches only below the view it is given, so the root's own id cannot be
    // found that way. A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout checkMoreDealerLayout = (LinearLayout) rootView;

    TextView tvCheckMoreDealer = ViewBindings.findChildViewById(rootView, R.id.tv_check_more_dealer);
    if (tvCheckMoreDealer == null) {
      // With one required child there is no labeled block; the error message is built directly
      // from the fixed id.
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.tv_check_more_dealer)));
    }

    return new CarModelCommentListFooterBinding((LinearLayout) rootView, checkMoreDealerLayout,
        tvCheckMoreDealer);
  }
}
