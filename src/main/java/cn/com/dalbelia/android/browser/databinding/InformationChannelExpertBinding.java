/*
 * Gives typed access to the information_channel_expert layout, whose root is a RelativeLayout
 * holding fifteen required views. These are a HomeRecyclerView, a SmartRefreshLayout, a
 * CommonRefreshHeaderView, a LinearLayout, three RelativeLayouts, three ImageViews, three
 * TextViews and two plain Views. The inflate overloads build the tree and delegate to bind. bind
 * checks the fifteen ids one by one in the order of the fields and throws on the first miss. Only
 * a fully resolved tree yields a binding, so callers can use every field without null checks.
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
import cn.com.fentara.android.browser.module.home.HomeRecyclerView;
import cn.com.fentara.android.common.widget.refreshweb.CommonRefreshHeaderView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class InformationChannelExpertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HomeRecyclerView informationChannelListExpert;

  @NonNull
  public final ImageView ivChildAll;

  @NonNull
  public final ImageView ivChildMy;

  @NonNull
  public final ImageView ivChildTj;

  @NonNull
  public final SmartRefreshLayout layoutSmartRefresh;

  @NonNull
  public final CommonRefreshHeaderView listRefreshHeader;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final RelativeLayout reChildAll;

  @NonNull
  public final RelativeLayout reChildMy;

  @NonNull
  public final RelativeLayout reChildTj;

  @NonNull
  public final TextView tvChildAll;

  @NonNull
  public final TextView tvChildMy;

  @NonNull
  public final TextView tvChildTj;

  /**
   * Declared as plain View, so any view type carrying the id view_line5 satisfies the lookup.
   */
  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  private InformationChannelExpertBinding(@NonNull RelativeLayout rootView,
      @NonNull HomeRecyclerView informationChannelListExpert, @NonNull ImageView ivChildAll,
      @NonNull ImageView ivChildMy, @NonNull ImageView ivChildTj,
      @NonNull SmartRefreshLayout layoutSmartRefresh,
      @NonNull CommonRefreshHeaderView listRefreshHeader, @NonNull LinearLayout llControl,
      @NonNull RelativeLayout reChildAll, @NonNull RelativeLayout reChildMy,
      @NonNull RelativeLayout reChildTj, @NonNull TextView tvChildAll, @NonNull TextView tvChildMy,
      @NonNull TextView tvChildTj, @NonNull View viewLine5, @NonNull View viewLine6) {
    this.rootView = rootView;
    this.informationChannelListExpert = informationChannelListExpert;
    this.ivChildAll = ivChildAll;
    this.ivChildMy = ivChildMy;
    this.ivChildTj = ivChildTj;
    this.layoutSmartRefresh = layoutSmartRefresh;
    this.listRefreshHeader = listRefreshHeader;
    this.llControl = llControl;
    this.reChildAll = reChildAll;
    this.reChildMy = reChildMy;
    this.reChildTj = reChildTj;
    this.tvChildAll = tvChildAll;
    this.tvChildMy = tvChildMy;
    this.tvChildTj = tvChildTj;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationChannelExpertBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationChannelExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new RelativeLayout root; with true it would return
    // parent instead, and bind would run on the wrong view.
    View root = inflater.inflate(R.layout.information_channel_expert, parent, false);
    // Requires a non-null parent when true; addView keeps the layout params the root received
    // during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationChannelExpertBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so after a break id holds exactly the failed id;
    // e.g. if only ll_control is absent, the six earlier lookups succeed and the error names
    // ll_control.
    missingId: {
      id = R.id.information_channel_list_expert;
      HomeRecyclerView informationChannelListExpert = ViewBindings.findChildViewById(rootView, id);
      if (informationChannelListExpert == null) {
        break missingId;
      }

      id = R.id.iv_child_all;
      ImageView ivChildAll = ViewBindings.findChildViewById(rootView, id);
      if (ivChildAll == null) {
        break missingId;
      }

      id = R.id.iv_child_my;
      ImageView ivChildMy = ViewBindings.findChildViewById(rootView, id);
      if (ivChildMy == null) {
        break missingId;
      }

      id = R.id.iv_child_tj;
      ImageView ivChildTj = ViewBindings.findChildViewById(rootView, id);
      if (ivChildTj == null) {
        break missingId;
      }

      id = R.id.layout_smart_refresh;
      SmartRefreshLayout layoutSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmartRefresh == null) {
        break missingId;
      }

      id = R.id.list_refresh_header;
      // The refresh header is searched from the root like every other view, so it is found
      // wherever it sits below the root.
      CommonRefreshHeaderView listRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (listRefreshHeader == null) {
        break missingId;
      }

      id = R.id.ll_control;
      LinearLayout llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.re_child_all;
      RelativeLayout reChildAll = ViewBindings.findChildViewById(rootView, id);
      if (reChildAll == null) {
        break missingId;
      }

      id = R.id.re_child_my;
      RelativeLayout reChildMy = ViewBindings.findChildViewById(rootView, id);
      if (reChildMy == null) {
        break missingId;
      }

      id = R.id.re_child_tj;
      RelativeLayout reChildTj = ViewBindings.findChildViewById(rootView, id);
      if (reChildTj == null) {
        break missingId;
      }

      id = R.id.tv_child_all;
      TextView tvChildAll = ViewBindings.findChildViewById(rootView, id);
      if (tvChildAll == null) {
        break missingId;
      }

      id = R.id.tv_child_my;
      TextView tvChildMy = ViewBindings.findChildViewById(rootView, id);
      if (tvChildMy == null) {
        break missingId;
      }

      id = R.id.tv_child_tj;
      TextView tvChildTj = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTj == null) {
        break missingId;
      }

      id = R.id.view_line5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.view_line6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout, matching getRoot's return type; a different root
      // type throws ClassCastException.
      return new InformationChannelExpertBinding((RelativeLayout) rootView,
          informationChannelListExpert, ivChildAll, ivChildMy, ivChildTj, layoutSmartRefresh,
          listRefreshHeader, llControl, reChildAll, reChildMy, reChildTj, tvChildAll, tvChildMy,
          tvChildTj, viewLine5, viewLine6);
    }
    // Reached only through a break; the message carries the full resource name of the failed id,
    // not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
