/*
 * Binds a tree rooted at a RelativeLayout and exposes sixteen required children: five
 * FixedGridView grids, one image, two ScrollViews and eight TextViews. inflate produces the tree
 * and delegates to bind. bind looks up each child in a fixed order and creates the binding only
 * once all sixteen are present; otherwise it throws for the first absent one. The fields are
 * public and final, so after construction callers read the views directly and none of them is
 * null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.FixedGridView;

/**
 * The constructor is private, so bind is the only way to create an instance, and its null checks
 * are what back the NonNull annotations on every field.
 */
public final class AppGuideActivityOne51400Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FixedGridView gvBuycarBudget;

  @NonNull
  public final FixedGridView gvBuycarWay;

  @NonNull
  public final FixedGridView gvCarPlan;

  @NonNull
  public final FixedGridView gvPreferredCar;

  @NonNull
  public final FixedGridView gvQk;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ScrollView svGuide1;

  @NonNull
  public final ScrollView svGuide2;

  @NonNull
  public final TextView tvGoldCount;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  private AppGuideActivityOne51400Binding(@NonNull RelativeLayout rootView,
      @NonNull FixedGridView gvBuycarBudget, @NonNull FixedGridView gvBuycarWay,
      @NonNull FixedGridView gvCarPlan, @NonNull FixedGridView gvPreferredCar,
      @NonNull FixedGridView gvQk, @NonNull ImageView ivBack, @NonNull ScrollView svGuide1,
      @NonNull ScrollView svGuide2, @NonNull TextView tvGoldCount, @NonNull TextView tvNext,
      @NonNull TextView tvSkip, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTitle4, @NonNull TextView tvTitle5) {
    this.rootView = rootView;
    this.gvBuycarBudget = gvBuycarBudget;
    this.gvBuycarWay = gvBuycarWay;
    this.gvCarPlan = gvCarPlan;
    this.gvPreferredCar = gvPreferredCar;
    this.gvQk = gvQk;
    this.ivBack = ivBack;
    this.svGuide1 = svGuide1;
    this.svGuide2 = svGuide2;
    this.tvGoldCount = tvGoldCount;
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppGuideActivityOne51400Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppGuideActivityOne51400Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root from
    // parent, while the branch below handles adding it; with attachToParent true a null parent
    // throws in addView.
    View root = inflater.inflate(R.layout.app_guide_activity_one_51400, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppGuideActivityOne51400Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gv_buycar_budget;
      // The grids are checked first; the first null breaks out at once, so no later view is
      // searched after a failure.
      FixedGridView gvBuycarBudget = ViewBindings.findChildViewById(rootView, id);
      if (gvBuycarBudget == null) {
        break missingId;
      }

      id = R.id.gv_buycar_way;
      FixedGridView gvBuycarWay = ViewBindings.findChildViewById(rootView, id);
      if (gvBuycarWay == null) {
        break missingId;
      }

      id = R.id.gv_car_plan;
      FixedGridView gvCarPlan = ViewBindings.findChildViewById(rootView, id);
      if (gvCarPlan == null) {
        break missingId;
      }

      id = R.id.gv_preferred_car;
      FixedGridView gvPreferredCar = ViewBindings.findChildViewById(rootView, id);
      if (gvPreferredCar == null) {
        break missingId;
      }

      id = R.id.gv_qk;
      FixedGridView gvQk = ViewBindings.findChildViewById(rootView, id);
      if (gvQk == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // The image comes after the five grids, so a layout missing both gv_qk and iv_back reports
      // only gv_qk.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sv_guide1;
      ScrollView svGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (svGuide1 == null) {
        break missingId;
      }

      id = R.id.sv_guide2;
      ScrollView svGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (svGuide2 == null) {
        break missingId;
      }

      id = R.id.tv_gold_count;
      TextView tvGoldCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCount == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many share a type, so
      // swapping two TextViews or two grids would still compile but bind the wrong views.
      return new AppGuideActivityOne51400Binding((RelativeLayout) rootView, gvBuycarBudget,
          gvBuycarWay, gvCarPlan, gvPreferredCar, gvQk, ivBack, svGuide1, svGuide2, tvGoldCount,
          tvNext, tvSkip, tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvTitle5);
    }
    // getResourceName turns the int id into package:type/entry form; when only the last title is
    // absent, the message ends with a name ending in id/tv_title5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
