/*
 * Binds the carseries_params_fragment layout, whose root is a FrameLayout, to one public final
 * field for each of its fourteen required child views, so callers reach each child without their
 * own lookups. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * the child ids in a fixed order and calls the private constructor only when every lookup
 * succeeds. The first id that is not found stops the lookups and is reported in a
 * NullPointerException. The fields never change after construction and hold the same view objects
 * that sit in the inflated tree.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomHorizontalScrollView;
import cn.com.fentara.android.common.widget.ItemHorizonScrollListView;

public final class CarseriesParamsFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, while the child
   * views are public fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView carparamsLeftscrollBtn;

  @NonNull
  public final ImageView carparamsRightscrollBtn;

  @NonNull
  public final LinearLayout carparamsShowmodeLayout;

  @NonNull
  public final TextView carparamsTabletitleShowall;

  @NonNull
  public final LinearLayout carparamsTabletitleShowallLayout;

  @NonNull
  public final TextView carparamsTabletitleShowdifferent;

  @NonNull
  public final LinearLayout carparamsTabletitleShowdifferentLayout;

  @NonNull
  public final ImageView carparamsToast;

  /**
   * Declared as CustomHorizontalScrollView, so the view under carserise_params_content_sv_title
   * must be of that class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final CustomHorizontalScrollView carseriseParamsContentSvTitle;

  @NonNull
  public final LinearLayout carseriseParamsTitleLayout;

  @NonNull
  public final Button classfyBt;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final TextView noDataTv;

  /**
   * Declared as ItemHorizonScrollListView; bind checks it last, so it is looked up only after the
   * thirteen lookups before it have all succeeded.
   */
  @NonNull
  public final ItemHorizonScrollListView pinnedheaderListview;

  /**
   * Private, so instances come only from bind; the constructor stores the views bind found and
   * does not check them again.
   */
  private CarseriesParamsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView carparamsLeftscrollBtn, @NonNull ImageView carparamsRightscrollBtn,
      @NonNull LinearLayout carparamsShowmodeLayout, @NonNull TextView carparamsTabletitleShowall,
      @NonNull LinearLayout carparamsTabletitleShowallLayout,
      @NonNull TextView carparamsTabletitleShowdifferent,
      @NonNull LinearLayout carparamsTabletitleShowdifferentLayout,
      @NonNull ImageView carparamsToast,
      @NonNull CustomHorizontalScrollView carseriseParamsContentSvTitle,
      @NonNull LinearLayout carseriseParamsTitleLayout, @NonNull Button classfyBt,
      @NonNull ImageView goBack, @NonNull TextView noDataTv,
      @NonNull ItemHorizonScrollListView pinnedheaderListview) {
    this.rootView = rootView;
    this.carparamsLeftscrollBtn = carparamsLeftscrollBtn;
    this.carparamsRightscrollBtn = carparamsRightscrollBtn;
    this.carparamsShowmodeLayout = carparamsShowmodeLayout;
    this.carparamsTabletitleShowall = carparamsTabletitleShowall;
    this.carparamsTabletitleShowallLayout = carparamsTabletitleShowallLayout;
    this.carparamsTabletitleShowdifferent = carparamsTabletitleShowdifferent;
    this.carparamsTabletitleShowdifferentLayout = carparamsTabletitleShowdifferentLayout;
    this.carparamsToast = carparamsToast;
    this.carseriseParamsContentSvTitle = carseriseParamsContentSvTitle;
    this.carseriseParamsTitleLayout = carseriseParamsTitleLayout;
    this.classfyBt = classfyBt;
    this.goBack = goBack;
    this.noDataTv = noDataTv;
    this.pinnedheaderListview = pinnedheaderListview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarseriesParamsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarseriesParamsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always left to the next step, so the view is added at most once.
    View root = inflater.inflate(R.layout.carseries_params_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attachment, so if a child is missing, the exception is thrown after the
    // root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static CarseriesParamsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id whose lookup failed.
      id = R.id.carparams_leftscroll_btn;
      // The result type comes from the assignment, so a view of another class under this id fails
      // with ClassCastException, not with the missing-view error.
      ImageView carparamsLeftscrollBtn = ViewBindings.findChildViewById(rootView, id);
      if (carparamsLeftscrollBtn == null) {
        break missingId;
      }

      id = R.id.carparams_rightscroll_btn;
      ImageView carparamsRightscrollBtn = ViewBindings.findChildViewById(rootView, id);
      if (carparamsRightscrollBtn == null) {
        break missingId;
      }

      id = R.id.carparams_showmode_layout;
      LinearLayout carparamsShowmodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (carparamsShowmodeLayout == null) {
        break missingId;
      }

      id = R.id.carparams_tabletitle_showall;
      TextView carparamsTabletitleShowall = ViewBindings.findChildViewById(rootView, id);
      if (carparamsTabletitleShowall == null) {
        break missingId;
      }

      id = R.id.carparams_tabletitle_showall_layout;
      LinearLayout carparamsTabletitleShowallLayout = ViewBindings.findChildViewById(rootView, id);
      if (carparamsTabletitleShowallLayout == null) {
        break missingId;
      }

      id = R.id.carparams_tabletitle_showdifferent;
      TextView carparamsTabletitleShowdifferent = ViewBindings.findChildViewById(rootView, id);
      if (carparamsTabletitleShowdifferent == null) {
        break missingId;
      }

      id = R.id.carparams_tabletitle_showdifferent_layout;
      LinearLayout carparamsTabletitleShowdifferentLayout = ViewBindings.findChildViewById(rootView, id);
      if (carparamsTabletitleShowdifferentLayout == null) {
        break missingId;
      }

      id = R.id.carparams_toast;
      ImageView carparamsToast = ViewBindings.findChildViewById(rootView, id);
      if (carparamsToast == null) {
        break missingId;
      }

      id = R.id.carserise_params_content_sv_title;
      CustomHorizontalScrollView carseriseParamsContentSvTitle = ViewBindings.findChildViewById(rootView, id);
      if (carseriseParamsContentSvTitle == null) {
        break missingId;
      }

      id = R.id.carserise_params_title_layout;
      LinearLayout carseriseParamsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (carseriseParamsTitleLayout == null) {
        break missingId;
      }

      id = R.id.classfy_bt;
      Button classfyBt = ViewBindings.findChildViewById(rootView, id);
      if (classfyBt == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.no_data_tv;
      TextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      // Example: if both no_data_tv and pinnedheader_listview were absent, the break at no_data_tv
      // would leave id set to that id, and only that name would be reported.
      id = R.id.pinnedheader_listview;
      ItemHorizonScrollListView pinnedheaderListview = ViewBindings.findChildViewById(rootView, id);
      if (pinnedheaderListview == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new CarseriesParamsFragmentBinding((FrameLayout) rootView, carparamsLeftscrollBtn,
          carparamsRightscrollBtn, carparamsShowmodeLayout, carparamsTabletitleShowall,
          carparamsTabletitleShowallLayout, carparamsTabletitleShowdifferent,
          carparamsTabletitleShowdifferentLayout, carparamsToast, carseriseParamsContentSvTitle,
          carseriseParamsTitleLayout, classfyBt, goBack, noDataTv, pinnedheaderListview);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; if
    // the id is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
