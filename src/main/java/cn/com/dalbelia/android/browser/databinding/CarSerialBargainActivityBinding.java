/*
 * Builds and holds typed references to the views of the car_serial_bargain_activity layout, a
 * FrameLayout root with seven required children: a CustomException view, an ImageView, two
 * LinearLayouts, two SuperTextViews and the wbCarSerialBargainActivity view. Each inflate overload
 * inflates the layout unattached and passes the root to bind. bind resolves the ids in field order
 * and creates the binding only when none is missing. The first absent view stops the lookup, so
 * only that view is reported. Fields are final and assigned once.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.FentaRaWebView;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.SuperTextView;

public final class CarSerialBargainActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomException exceptionView;

  @NonNull
  public final ImageView ivCarSerialBargainFinish;

  @NonNull
  public final LinearLayout llCarSerialBargainContent;

  @NonNull
  public final LinearLayout llCarSerialBargainSucceed;

  @NonNull
  public final SuperTextView tvCarSerialBargainCopy;

  @NonNull
  public final SuperTextView tvCarSerialBargainLongCopy;

  @NonNull
  public final FentaRaWebView wbCarSerialBargainActivity;

  /**
   * Private, so every instance comes from bind with all seven references already checked non-null.
   */
  private CarSerialBargainActivityBinding(@NonNull FrameLayout rootView,
      @NonNull CustomException exceptionView, @NonNull ImageView ivCarSerialBargainFinish,
      @NonNull LinearLayout llCarSerialBargainContent,
      @NonNull LinearLayout llCarSerialBargainSucceed,
      @NonNull SuperTextView tvCarSerialBargainCopy,
      @NonNull SuperTextView tvCarSerialBargainLongCopy,
      @NonNull FentaRaWebView wbCarSerialBargainActivity) {
    this.rootView = rootView;
    this.exceptionView = exceptionView;
    this.ivCarSerialBargainFinish = ivCarSerialBargainFinish;
    this.llCarSerialBargainContent = llCarSerialBargainContent;
    this.llCarSerialBargainSucceed = llCarSerialBargainSucceed;
    this.tvCarSerialBargainCopy = tvCarSerialBargainCopy;
    this.tvCarSerialBargainLongCopy = tvCarSerialBargainLongCopy;
    this.wbCarSerialBargainActivity = wbCarSerialBargainActivity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSerialBargainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the root's layout_ attributes have no container to be resolved
    // against and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSerialBargainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout root itself, which bind
    // needs; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.car_serial_bargain_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSerialBargainActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in field order, from exception_view to wb_car_serial_bargain_activity; the first
    // null ends the block with id still set to that view's id.
    missingId: {
      id = R.id.exception_view;
      CustomException exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      id = R.id.iv_car_serial_bargain_finish;
      ImageView ivCarSerialBargainFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivCarSerialBargainFinish == null) {
        break missingId;
      }

      id = R.id.ll_car_serial_bargain_content;
      LinearLayout llCarSerialBargainContent = ViewBindings.findChildViewById(rootView, id);
      if (llCarSerialBargainContent == null) {
        break missingId;
      }

      id = R.id.ll_car_serial_bargain_succeed;
      LinearLayout llCarSerialBargainSucceed = ViewBindings.findChildViewById(rootView, id);
      if (llCarSerialBargainSucceed == null) {
        break missingId;
      }

      id = R.id.tv_car_serial_bargain_copy;
      SuperTextView tvCarSerialBargainCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCarSerialBargainCopy == null) {
        break missingId;
      }

      id = R.id.tv_car_serial_bargain_long_copy;
      SuperTextView tvCarSerialBargainLongCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCarSerialBargainLongCopy == null) {
        break missingId;
      }

      id = R.id.wb_car_serial_bargain_activity;
      // This is the last lookup; once it succeeds, control falls through to the return instead of
      // the throw.
      FentaRaWebView wbCarSerialBargainActivity = ViewBindings.findChildViewById(rootView, id);
      if (wbCarSerialBargainActivity == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new CarSerialBargainActivityBinding((FrameLayout) rootView, exceptionView,
          ivCarSerialBargainFinish, llCarSerialBargainContent, llCarSerialBargainSucceed,
          tvCarSerialBargainCopy, tvCarSerialBargainLongCopy, wbCarSerialBargainActivity);
    }
    // Turns the failing id into its full resource name. For example, if only
    // ll_car_serial_bargain_succeed is absent, the first three lookups pass and the message names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
