/*
 * Binds the search center screen: a root LinearLayout containing an EditText, two ListViews, a
 * ViewPager with a TabPageIndicator, and several buttons, text views and containers. The two
 * inflate methods create the layout and pass its root to bind. bind searches the tree for each of
 * fourteen ids in a fixed order and hands the views it finds to the private constructor. The
 * resulting object holds only view references that never change after it is built, so all state
 * lives in the views themselves.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.pageindicator.TabPageIndicator;

/**
 * Every public field is final and non-null once bind returns, so callers may read them without
 * null checks.
 */
public final class AppSearchcenterMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnTextClear;

  @NonNull
  public final ImageView cameraBtn;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flSearchSuggest;

  @NonNull
  public final LinearLayout llHistoryLayout;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTipsLayout;

  @NonNull
  public final ListView lvSearchHistory;

  @NonNull
  public final ListView lvSearchTips;

  /**
   * TabPageIndicator is a project widget, so the element with this id must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TabPageIndicator tabPageIndicator;

  @NonNull
  public final TextView tvHistoryClear;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager viewPager;

  private AppSearchcenterMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnTextClear, @NonNull ImageView cameraBtn, @NonNull EditText etSearch,
      @NonNull FrameLayout flSearchSuggest, @NonNull LinearLayout llHistoryLayout,
      @NonNull LinearLayout llResult, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llTipsLayout, @NonNull ListView lvSearchHistory,
      @NonNull ListView lvSearchTips, @NonNull TabPageIndicator tabPageIndicator,
      @NonNull TextView tvHistoryClear, @NonNull TextView tvSearch, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnTextClear = btnTextClear;
    this.cameraBtn = cameraBtn;
    this.etSearch = etSearch;
    this.flSearchSuggest = flSearchSuggest;
    this.llHistoryLayout = llHistoryLayout;
    this.llResult = llResult;
    this.llSearch = llSearch;
    this.llTipsLayout = llTipsLayout;
    this.lvSearchHistory = lvSearchHistory;
    this.lvSearchTips = lvSearchTips;
    this.tabPageIndicator = tabPageIndicator;
    this.tvHistoryClear = tvHistoryClear;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no layout params from the root's layout_ attributes.
   */
  @NonNull
  public static AppSearchcenterMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSearchcenterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the inflated root itself;
    // with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.app_searchcenter_main, parent, false);
    // This branch needs a non-null parent; the one-argument inflate never reaches it with true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSearchcenterMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break skips past the return to the error path, with id still holding the lookup that
    // failed; if several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.btn_text_clear;
      ImageButton btnTextClear = ViewBindings.findChildViewById(rootView, id);
      if (btnTextClear == null) {
        break missingId;
      }

      id = R.id.camera_btn;
      ImageView cameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_search_suggest;
      FrameLayout flSearchSuggest = ViewBindings.findChildViewById(rootView, id);
      if (flSearchSuggest == null) {
        break missingId;
      }

      id = R.id.ll_history_layout;
      LinearLayout llHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryLayout == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_tips_layout;
      LinearLayout llTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTipsLayout == null) {
        break missingId;
      }

      id = R.id.lv_search_history;
      ListView lvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchHistory == null) {
        break missingId;
      }

      id = R.id.lv_search_tips;
      ListView lvSearchTips = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchTips == null) {
        break missingId;
      }

      id = R.id.tabPageIndicator;
      TabPageIndicator tabPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabPageIndicator == null) {
        break missingId;
      }

      id = R.id.tv_history_clear;
      TextView tvHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryClear == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast to LinearLayout throws
      // ClassCastException if the bound root is of another type.
      return new AppSearchcenterMainBinding((LinearLayout) rootView, btnTextClear, cameraBtn,
          etSearch, flSearchSuggest, llHistoryLayout, llResult, llSearch, llTipsLayout,
          lvSearchHistory, lvSearchTips, tabPageIndicator, tvHistoryClear, tvSearch, viewPager);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception message;
    // for example, a missing ll_result gives a string ending in id/ll_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
