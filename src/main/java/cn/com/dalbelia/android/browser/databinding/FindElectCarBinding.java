/*
 * Binds find_elect_car, whose root is a HomeRelativeLayout. Its eight required descendants are a
 * NestedPinnedHeaderListView, an indexer view, a CustomExceptionWhite, a
 * PullToRefreshListViewHeader, an ImageView, a LinearLayout and two TextViews. The inflate
 * overloads produce the view tree and defer to bind, which looks up each id in turn and only then
 * builds the binding, so every exposed field is non-null. getRoot returns the custom root type,
 * letting callers use its members without a cast.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.HomeRelativeLayout;
import cn.com.fentara.android.browser.module.widget.WeChatIndexer;
import cn.com.fentara.android.common.sectionlist.NestedPinnedHeaderListView;
import cn.com.fentara.android.common.widget.CustomExceptionWhite;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewHeader;

public final class FindElectCarBinding implements ViewBinding {
  @NonNull
  private final HomeRelativeLayout rootView;

  @NonNull
  public final NestedPinnedHeaderListView electcarBrandPinnedheaderlistview;

  @NonNull
  public final WeChatIndexer fancyIndexer;

  @NonNull
  public final ImageView ivOnSale;

  @NonNull
  public final CustomExceptionWhite layoutEx;

  @NonNull
  public final LinearLayout llOnlyOnSale;

  @NonNull
  public final PullToRefreshListViewHeader refreshLayout;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private FindElectCarBinding(@NonNull HomeRelativeLayout rootView,
      @NonNull NestedPinnedHeaderListView electcarBrandPinnedheaderlistview,
      @NonNull WeChatIndexer fancyIndexer, @NonNull ImageView ivOnSale,
      @NonNull CustomExceptionWhite layoutEx, @NonNull LinearLayout llOnlyOnSale,
      @NonNull PullToRefreshListViewHeader refreshLayout, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.electcarBrandPinnedheaderlistview = electcarBrandPinnedheaderlistview;
    this.fancyIndexer = fancyIndexer;
    this.ivOnSale = ivOnSale;
    this.layoutEx = layoutEx;
    this.llOnlyOnSale = llOnlyOnSale;
    this.refreshLayout = refreshLayout;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Returning HomeRelativeLayout instead of View narrows the ViewBinding return type, which Java
   * allows for overrides.
   */
  @Override
  @NonNull
  public HomeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindElectCarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root is detached and has no
    // parent-derived layout parameters until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindElectCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true the root is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.find_elect_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindElectCarBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the eight lookups, so a break carries the missing id to the
    // message; with tv_tip and tv_title both absent, tv_tip is reported.
    missingId: {
      id = R.id.electcar_brand_pinnedheaderlistview;
      NestedPinnedHeaderListView electcarBrandPinnedheaderlistview = ViewBindings.findChildViewById(rootView, id);
      if (electcarBrandPinnedheaderlistview == null) {
        break missingId;
      }

      id = R.id.fancy_indexer;
      WeChatIndexer fancyIndexer = ViewBindings.findChildViewById(rootView, id);
      if (fancyIndexer == null) {
        break missingId;
      }

      id = R.id.iv_on_sale;
      ImageView ivOnSale = ViewBindings.findChildViewById(rootView, id);
      if (ivOnSale == null) {
        break missingId;
      }

      id = R.id.layout_ex;
      CustomExceptionWhite layoutEx = ViewBindings.findChildViewById(rootView, id);
      if (layoutEx == null) {
        break missingId;
      }

      id = R.id.ll_only_on_sale;
      LinearLayout llOnlyOnSale = ViewBindings.findChildViewById(rootView, id);
      if (llOnlyOnSale == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PullToRefreshListViewHeader refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The unchecked cast needs the inflated root to be a HomeRelativeLayout; any other root type
      // throws ClassCastException after every child was found.
      return new FindElectCarBinding((HomeRelativeLayout) rootView, electcarBrandPinnedheaderlistview,
          fancyIndexer, ivOnSale, layoutEx, llOnlyOnSale, refreshLayout, tvTip, tvTitle);
    }
    // getResourceName converts the int into the id's full resource name, so the
    // NullPointerException identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
