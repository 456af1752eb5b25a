/*
 * Binds the comparison main layout, which has a LinearLayout root, to typed fields for its pager
 * indicator, back image, top banner container, four text views and a CarSerialViewPager. inflate
 * builds the view tree from R.layout.fragment_comparison_main and hands it to bind. bind resolves
 * all eight children in a fixed order and either returns an instance with every field set or
 * throws. Callers use getRoot for the view to display and the public fields to reach the children.
 * No field changes after construction.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.CarSerialViewPager;
import cn.com.fentara.android.common.widget.PcMainPagerIndicator;

public final class FragmentComparisonMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PcMainPagerIndicator indicatorComparison;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout topBannerContent;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvCompetitor;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final CarSerialViewPager vpComparison;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private FragmentComparisonMainBinding(@NonNull LinearLayout rootView,
      @NonNull PcMainPagerIndicator indicatorComparison, @NonNull ImageView ivBack,
      @NonNull RelativeLayout topBannerContent, @NonNull TextView tvColor,
      @NonNull TextView tvCompetitor, @NonNull TextView tvCustom, @NonNull TextView tvModel,
      @NonNull CarSerialViewPager vpComparison) {
    this.rootView = rootView;
    this.indicatorComparison = indicatorComparison;
    this.ivBack = ivBack;
    this.topBannerContent = topBannerContent;
    this.tvColor = tvColor;
    this.tvCompetitor = tvCompetitor;
    this.tvCustom = tvCustom;
    this.tvModel = tvModel;
    this.vpComparison = vpComparison;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComparisonMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with a null parent; the caller is then responsible for placing getRoot into
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComparisonMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout root. The explicit addView below then attaches it, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_comparison_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComparisonMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error path with its id.
    int id;
    // id is reassigned before each lookup, so when a lookup fails and breaks out, id still holds
    // that view's id. For example, if indicator_comparison is found but iv_back is missing, the
    // message names iv_back. Views are checked in this order, so only the first missing one is
    // reported.
    missingId: {
      id = R.id.indicator_comparison;
      PcMainPagerIndicator indicatorComparison = ViewBindings.findChildViewById(rootView, id);
      if (indicatorComparison == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.top_banner_content;
      RelativeLayout topBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (topBannerContent == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_competitor;
      TextView tvCompetitor = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitor == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.vp_comparison;
      CarSerialViewPager vpComparison = ViewBindings.findChildViewById(rootView, id);
      if (vpComparison == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type fails here with
      // a ClassCastException.
      return new FragmentComparisonMainBinding((LinearLayout) rootView, indicatorComparison, ivBack,
          topBannerContent, tvColor, tvCompetitor, tvCustom, tvModel, vpComparison);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the exception
    // text names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
