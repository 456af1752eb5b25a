/*
 * Inflates the bussiness_integral_result_activity layout and keeps typed references to its root
 * LinearLayout and the nine views that bind finds beneath it. inflate builds the view tree, then
 * bind checks each required id in a fixed order and passes the found views to the private
 * constructor. The first id that cannot be found stops binding and becomes the exception message,
 * so a returned binding never holds a null field. The root also fills libIntegralRoot, so rootView
 * and that field are the same object.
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
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

public final class BussinessIntegralResultActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView integralResultCoreGet;

  @NonNull
  public final TextView integralResultCoreValue;

  @NonNull
  public final TextView integralResultCoreValueTip;

  @NonNull
  public final PullToRefreshListView integralResultListview;

  @NonNull
  public final LinearLayout integralResultNodata;

  @NonNull
  public final TextView integralResultNodataText;

  @NonNull
  public final TextView libIntegralResultCenterText;

  @NonNull
  public final TextView libIntegralResultLeftText;

  @NonNull
  public final LinearLayout libIntegralRoot;

  @NonNull
  public final RelativeLayout libIntegralTopView;

  private BussinessIntegralResultActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView integralResultCoreGet, @NonNull TextView integralResultCoreValue,
      @NonNull TextView integralResultCoreValueTip,
      @NonNull PullToRefreshListView integralResultListview,
      @NonNull LinearLayout integralResultNodata, @NonNull TextView integralResultNodataText,
      @NonNull TextView libIntegralResultCenterText, @NonNull TextView libIntegralResultLeftText,
      @NonNull LinearLayout libIntegralRoot, @NonNull RelativeLayout libIntegralTopView) {
    this.rootView = rootView;
    this.integralResultCoreGet = integralResultCoreGet;
    this.integralResultCoreValue = integralResultCoreValue;
    this.integralResultCoreValueTip = integralResultCoreValueTip;
    this.integralResultListview = integralResultListview;
    this.integralResultNodata = integralResultNodata;
    this.integralResultNodataText = integralResultNodataText;
    this.libIntegralResultCenterText = libIntegralResultCenterText;
    this.libIntegralResultLeftText = libIntegralResultLeftText;
    this.libIntegralRoot = libIntegralRoot;
    this.libIntegralTopView = libIntegralTopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BussinessIntegralResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-built layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BussinessIntegralResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done by hand below,
    // so attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.bussiness_integral_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BussinessIntegralResultActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception naming its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that failed. For
      // example, if only integral_result_nodata is absent, the first four lookups pass and the
      // message names integral_result_nodata.
      id = R.id.integral_result_core_get;
      TextView integralResultCoreGet = ViewBindings.findChildViewById(rootView, id);
      if (integralResultCoreGet == null) {
        break missingId;
      }

      id = R.id.integral_result_core_value;
      TextView integralResultCoreValue = ViewBindings.findChildViewById(rootView, id);
      if (integralResultCoreValue == null) {
        break missingId;
      }

      id = R.id.integral_result_core_value_tip;
      TextView integralResultCoreValueTip = ViewBindings.findChildViewById(rootView, id);
      if (integralResultCoreValueTip == null) {
        break missingId;
      }

      id = R.id.integral_result_listview;
      // The lookup's result takes the type it is assigned to. A view of another class at this id
      // fails the cast here with a ClassCastException, instead of being reported as missing.
      PullToRefreshListView integralResultListview = ViewBindings.findChildViewById(rootView, id);
      if (integralResultListview == null) {
        break missingId;
      }

      id = R.id.integral_result_nodata;
      LinearLayout integralResultNodata = ViewBindings.findChildViewById(rootView, id);
      if (integralResultNodata == null) {
        break missingId;
      }

      id = R.id.integral_result_nodata_text;
      TextView integralResultNodataText = ViewBindings.findChildViewById(rootView, id);
      if (integralResultNodataText == null) {
        break missingId;
      }

      id = R.id.lib_integral_result_center_text;
      TextView libIntegralResultCenterText = ViewBindings.findChildViewById(rootView, id);
      if (libIntegralResultCenterText == null) {
        break missingId;
      }

      id = R.id.lib_integral_result_left_text;
      TextView libIntegralResultLeftText = ViewBindings.findChildViewById(rootView, id);
      if (libIntegralResultLeftText == null) {
        break missingId;
      }

      // The root view is libIntegralRoot itself. The lookups search below the root, so it is taken
      // by cast rather than found and needs no null check.
      LinearLayout libIntegralRoot = (LinearLayout) rootView;

      id = R.id.lib_integral_top_view;
      RelativeLayout libIntegralTopView = ViewBindings.findChildViewById(rootView, id);
      if (libIntegralTopView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Most of them are TextViews,
      // so a swap would still compile but bind the wrong views.
      return new BussinessIntegralResultActivityBinding((LinearLayout) rootView,
          integralResultCoreGet, integralResultCoreValue, integralResultCoreValueTip,
          integralResultListview, integralResultNodata, integralResultNodataText,
          libIntegralResultCenterText, libIntegralResultLeftText, libIntegralRoot,
          libIntegralTopView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
