/*
 * Collects typed references to the twenty-five views of the fragment_highlights_term layout under
 * a CoordinatorLayout root, so callers read fields instead of searching the tree. The inflate
 * methods inflate the layout and pass its root to bind. bind walks the ids one by one and stops at
 * the first one it cannot find. Only when all twenty-five lookups succeed does bind call the
 * private constructor, which stores the views in final fields. A failed lookup throws a
 * NullPointerException whose message carries the missing id's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.HackyViewPager;
import cn.com.fentara.android.common.widget.CustomExceptionBlack;

public final class FragmentHighlightsTermBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the cast in bind requires the layout's top
   * element to be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  /**
   * clCenter and layoutCenter come from different ids, cl_center and layout_center. bind only
   * checks that each id exists and casts it to ConstraintLayout, so swapping the two ids in the
   * layout would silently swap these fields.
   */
  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final ConstraintLayout hpTopBar;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivHp;

  @NonNull
  public final ImageView ivHpClose;

  @NonNull
  public final ImageView ivHpDownload;

  @NonNull
  public final ImageView ivHpShare;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ConstraintLayout layoutCenter;

  @NonNull
  public final CustomExceptionBlack layoutEx;

  @NonNull
  public final LinearLayout llAd;

  /**
   * Declared as HackyViewPager, so the view with id pager_photos must be that class or a subclass;
   * otherwise the assignment in bind fails with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final HackyViewPager pagerPhotos;

  @NonNull
  public final LinearLayout spTopBar;

  @NonNull
  public final TextView title;

  /**
   * topHpTab and topTab are two RecyclerView fields from separate ids; the binding sets no adapter
   * or layout manager on either.
   */
  @NonNull
  public final RecyclerView topHpTab;

  @NonNull
  public final RecyclerView topTab;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvDownPayment;

  @NonNull
  public final TextView tvHp;

  @NonNull
  public final TextView tvPriceOfficial;

  @NonNull
  public final TextView tvPriceOfficialPrefix;

  /**
   * Private, so a binding can only come from bind after all twenty-five views are confirmed
   * non-null; the arguments follow the same order as the lookups.
   */
  private FragmentHighlightsTermBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btn1,
      @NonNull TextView btn2, @NonNull ConstraintLayout clCenter,
      @NonNull ConstraintLayout hpTopBar, @NonNull ImageView ivAd, @NonNull ImageView ivClose,
      @NonNull ImageView ivDownload, @NonNull ImageView ivHp, @NonNull ImageView ivHpClose,
      @NonNull ImageView ivHpDownload, @NonNull ImageView ivHpShare, @NonNull ImageView ivShare,
      @NonNull ConstraintLayout layoutCenter, @NonNull CustomExceptionBlack layoutEx,
      @NonNull LinearLayout llAd, @NonNull HackyViewPager pagerPhotos,
      @NonNull LinearLayout spTopBar, @NonNull TextView title, @NonNull RecyclerView topHpTab,
      @NonNull RecyclerView topTab, @NonNull TextView tvAd, @NonNull TextView tvDownPayment,
      @NonNull TextView tvHp, @NonNull TextView tvPriceOfficial,
      @NonNull TextView tvPriceOfficialPrefix) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.clCenter = clCenter;
    this.hpTopBar = hpTopBar;
    this.ivAd = ivAd;
    this.ivClose = ivClose;
    this.ivDownload = ivDownload;
    this.ivHp = ivHp;
    this.ivHpClose = ivHpClose;
    this.ivHpDownload = ivHpDownload;
    this.ivHpShare = ivHpShare;
    this.ivShare = ivShare;
    this.layoutCenter = layoutCenter;
    this.layoutEx = layoutEx;
    this.llAd = llAd;
    this.pagerPhotos = pagerPhotos;
    this.spTopBar = spTopBar;
    this.title = title;
    this.topHpTab = topHpTab;
    this.topTab = topTab;
    this.tvAd = tvAd;
    this.tvDownPayment = tvDownPayment;
    this.tvHp = tvHp;
    this.tvPriceOfficial = tvPriceOfficial;
    this.tvPriceOfficialPrefix = tvPriceOfficialPrefix;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighlightsTermBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighlightsTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false returns the layout root itself, with layout
    // params suited to the parent. Passing true would return the parent, and bind would receive
    // the parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_highlights_term, parent, false);
    // An attachToParent of true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Used by both inflate methods, and can be called directly on a view inflated elsewhere if its
   * root is a CoordinatorLayout containing all twenty-five ids.
   */
  @NonNull
  public static FragmentHighlightsTermBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup order fixes which id is named when several are missing: if btn1 is present and
      // both btn2 and cl_center are absent, the break at btn2 leaves id at R.id.btn2, and
      // cl_center is never checked.
      id = R.id.btn1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.cl_center;
      ConstraintLayout clCenter = ViewBindings.findChildViewById(rootView, id);
      if (clCenter == null) {
        break missingId;
      }

      id = R.id.hpTopBar;
      ConstraintLayout hpTopBar = ViewBindings.findChildViewById(rootView, id);
      if (hpTopBar == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivHp;
      ImageView ivHp = ViewBindings.findChildViewById(rootView, id);
      if (ivHp == null) {
        break missingId;
      }

      id = R.id.ivHpClose;
      ImageView ivHpClose = ViewBindings.findChildViewById(rootView, id);
      if (ivHpClose == null) {
        break missingId;
      }

      id = R.id.ivHpDownload;
      ImageView ivHpDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivHpDownload == null) {
        break missingId;
      }

      id = R.id.ivHpShare;
      ImageView ivHpShare = ViewBindings.findChildViewById(rootView, id);
      if (ivHpShare == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_center;
      ConstraintLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layout_ex;
      CustomExceptionBlack layoutEx = ViewBindings.findChildViewById(rootView, id);
      if (layoutEx == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      LinearLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.pager_photos;
      HackyViewPager pagerPhotos = ViewBindings.findChildViewById(rootView, id);
      if (pagerPhotos == null) {
        break missingId;
      }

      id = R.id.spTopBar;
      LinearLayout spTopBar = ViewBindings.findChildViewById(rootView, id);
      if (spTopBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topHpTab;
      RecyclerView topHpTab = ViewBindings.findChildViewById(rootView, id);
      if (topHpTab == null) {
        break missingId;
      }

      id = R.id.topTab;
      RecyclerView topTab = ViewBindings.findChildViewById(rootView, id);
      if (topTab == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_down_payment;
      TextView tvDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvDownPayment == null) {
        break missingId;
      }

      id = R.id.tv_hp;
      TextView tvHp = ViewBindings.findChildViewById(rootView, id);
      if (tvHp == null) {
        break missingId;
      }

      id = R.id.tv_price_official;
      TextView tvPriceOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOfficial == null) {
        break missingId;
      }

      id = R.id.tv_price_official_prefix;
      TextView tvPriceOfficialPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOfficialPrefix == null) {
        break missingId;
      }

      // Reached only after every lookup above has succeeded; the cast of rootView is the last step
      // that can fail, and it fails with a ClassCastException rather than the missing-view
      // exception.
      return new FragmentHighlightsTermBinding((CoordinatorLayout) rootView, btn1, btn2, clCenter,
          hpTopBar, ivAd, ivClose, ivDownload, ivHp, ivHpClose, ivHpDownload, ivHpShare, ivShare,
          layoutCenter, layoutEx, llAd, pagerPhotos, spTopBar, title, topHpTab, topTab, tvAd,
          tvDownPayment, tvHp, tvPriceOfficial, tvPriceOfficialPrefix);
    }
    // Converts the failing id into its full resource name, such as package:id/btn2 when btn2 is
    // missing, so the exception text names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
