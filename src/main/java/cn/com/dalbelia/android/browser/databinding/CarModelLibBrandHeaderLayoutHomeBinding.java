/*
 * Binds the car_model_lib_brand_header_layout_home tree. inflate creates the tree and bind gathers
 * eleven public view references: ten found by id beneath the root, plus the LinearLayout root
 * itself. Lookups run in a fixed order, and the first absent id ends binding with a
 * NullPointerException carrying that id's resource name, so a returned binding has every field
 * set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.ai.widget.AiSelectionEntryView;
import cn.com.fentara.android.bbs.common.widget.FixedGridView;
import cn.com.fentara.android.browser.module.library.serial.CarSerialViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class CarModelLibBrandHeaderLayoutHomeBinding implements ViewBinding {
  /**
   * Same object as carLibHeaderLayout; the layout root must be a LinearLayout because bind casts
   * to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken directly from the root in bind, with no id lookup, so it cannot be reported missing.
   */
  @NonNull
  public final LinearLayout carLibHeaderLayout;

  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final ConstraintLayout clRankings;

  /**
   * The imported FixedGridView from the bbs widget package. hotBrandGridview below is a different
   * class with the same simple name, which is why its type is fully qualified.
   */
  @NonNull
  public final FixedGridView gvSearchFly;

  /**
   * If the layout's widget is not exactly this FixedGridView class, bind's assignment throws
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final cn.com.fentara.android.common.widget.FixedGridView hotBrandGridview;

  /**
   * Each indicator and its view pager are bound as independent fields; nothing here links an
   * indicator to its pager.
   */
  @NonNull
  public final MagicIndicator otherIndicator;

  @NonNull
  public final CarSerialViewPager otherViewpager;

  @NonNull
  public final MagicIndicator rankingListIndicator;

  @NonNull
  public final CarSerialViewPager rankingListViewpager;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final AiSelectionEntryView vAiBanner;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the argument order
   * must match the call in bind.
   */
  private CarModelLibBrandHeaderLayoutHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout carLibHeaderLayout, @NonNull ConstraintLayout clMore,
      @NonNull ConstraintLayout clRankings, @NonNull FixedGridView gvSearchFly,
      @NonNull cn.com.fentara.android.common.widget.FixedGridView hotBrandGridview,
      @NonNull MagicIndicator otherIndicator,
      @NonNull CarSerialViewPager otherViewpager, @NonNull MagicIndicator rankingListIndicator,
      @NonNull CarSerialViewPager rankingListViewpager, @NonNull RecyclerView rvTools,
      @NonNull AiSelectionEntryView vAiBanner) {
    this.rootView = rootView;
    this.carLibHeaderLayout = carLibHeaderLayout;
    this.clMore = clMore;
    this.clRankings = clRankings;
    this.gvSearchFly = gvSearchFly;
    this.hotBrandGridview = hotBrandGridview;
    this.otherIndicator = otherIndicator;
    this.otherViewpager = otherViewpager;
    this.rankingListIndicator = rankingListIndicator;
    this.rankingListViewpager = rankingListViewpager;
    this.rvTools = rvTools;
    this.vAiBanner = vAiBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelLibBrandHeaderLayoutHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelLibBrandHeaderLayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is decided by attachToParent, which must
    // be false if parent is null or addView throws.
    View root = inflater.inflate(R.layout.car_model_lib_brand_header_layout_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelLibBrandHeaderLayoutHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Bound first and without an id, so a root that is not a LinearLayout throws
      // ClassCastException before any lookup runs.
      LinearLayout carLibHeaderLayout = (LinearLayout) rootView;

      // From here on, each id is stored before its lookup, so a break leaves id naming the first
      // view not found. If, say, cl_rankings is missing, the message names cl_rankings regardless
      // of later views.
      id = R.id.cl_more;
      ConstraintLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.cl_rankings;
      ConstraintLayout clRankings = ViewBindings.findChildViewById(rootView, id);
      if (clRankings == null) {
        break missingId;
      }

      id = R.id.gv_search_fly;
      FixedGridView gvSearchFly = ViewBindings.findChildViewById(rootView, id);
      if (gvSearchFly == null) {
        break missingId;
      }

      id = R.id.hot_brand_gridview;
      cn.com.fentara.android.common.widget.FixedGridView hotBrandGridview = ViewBindings.findChildViewById(rootView, id);
      if (hotBrandGridview == null) {
        break missingId;
      }

      id = R.id.other_indicator;
      MagicIndicator otherIndicator = ViewBindings.findChildViewById(rootView, id);
      if (otherIndicator == null) {
        break missingId;
      }

      id = R.id.other_viewpager;
      CarSerialViewPager otherViewpager = ViewBindings.findChildViewById(rootView, id);
      if (otherViewpager == null) {
        break missingId;
      }

      id = R.id.ranking_list_indicator;
      MagicIndicator rankingListIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rankingListIndicator == null) {
        break missingId;
      }

      id = R.id.ranking_list_viewpager;
      CarSerialViewPager rankingListViewpager = ViewBindings.findChildViewById(rootView, id);
      if (rankingListViewpager == null) {
        break missingId;
      }

      id = R.id.rv_tools;
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      id = R.id.v_ai_banner;
      AiSelectionEntryView vAiBanner = ViewBindings.findChildViewById(rootView, id);
      if (vAiBanner == null) {
        break missingId;
      }

      // Reached only when all ten id lookups have returned a view.
      return new CarModelLibBrandHeaderLayoutHomeBinding((LinearLayout) rootView, carLibHeaderLayout,
          clMore, clRankings, gvSearchFly, hotBrandGridview, otherIndicator, otherViewpager,
          rankingListIndicator, rankingListViewpager, rvTools, vAiBanner);
    }
    // Converts the numeric id to its resource name for the message; throwing means bind never
    // returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
