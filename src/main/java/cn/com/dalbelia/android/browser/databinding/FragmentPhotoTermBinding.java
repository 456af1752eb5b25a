/*
 * Gives typed access to the views of the fragment_photo_term layout, so fragment code can use them
 * without its own id lookups. Either inflate overload inflates the layout and passes its root to
 * bind. Code can also call bind directly on a tree that is already inflated. bind looks up all
 * thirty-six child views by id, in a fixed order, and builds the binding only when every one is
 * present. The first absent id ends the lookup with an exception that names it.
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
import cn.com.fentara.android.browser.module.photo.widget.PhotoTermAIGuileView;
import cn.com.fentara.android.common.ui.HackyViewPager;
import cn.com.fentara.android.common.widget.CustomExceptionBlack;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is final and set once by the private constructor, and bind is its only caller, so a
 * binding either holds every view or is never created.
 */
public final class FragmentPhotoTermBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the tree's root to CoordinatorLayout, so
   * the layout's outermost element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final ConstraintLayout clCenter;

  /**
   * Typed as plain View, so the lookup for cl_center_help accepts a view of any class.
   */
  @NonNull
  public final View clCenterHelp;

  @NonNull
  public final ConstraintLayout hpTopBar;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivHp;

  @NonNull
  public final ImageView ivHpClose;

  @NonNull
  public final ImageView ivHpDownload;

  @NonNull
  public final ImageView ivHpShare;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutCenter;

  @NonNull
  public final CustomExceptionBlack layoutEx;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final LinearLayout llSelectModels;

  @NonNull
  public final HackyViewPager pagerPhotos;

  @NonNull
  public final PhotoTermAIGuileView question;

  /**
   * Also a plain View, so shadow_bg can be any view class in the layout.
   */
  @NonNull
  public final View shadowBg;

  @NonNull
  public final AppBarLayout spTopBar;

  @NonNull
  public final TabLayout tabsColor;

  @NonNull
  public final TabLayout tabsPhoto;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView topHpTab;

  @NonNull
  public final RecyclerView topTab;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvDifferenceComparison;

  @NonNull
  public final TextView tvDownPayment;

  @NonNull
  public final TextView tvHp;

  @NonNull
  public final TextView tvHpModelName;

  @NonNull
  public final TextView tvHpPos;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvPriceOfficial;

  @NonNull
  public final TextView tvPriceOfficialPrefix;

  @NonNull
  public final TextView tvVr;

  /**
   * Stores the references as given and checks nothing itself; bind has already proved each
   * argument non-null before calling it.
   */
  private FragmentPhotoTermBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btn1,
      @NonNull TextView btn2, @NonNull ConstraintLayout clCenter, @NonNull View clCenterHelp,
      @NonNull ConstraintLayout hpTopBar, @NonNull ImageView ivAd, @NonNull ImageView ivHp,
      @NonNull ImageView ivHpClose, @NonNull ImageView ivHpDownload, @NonNull ImageView ivHpShare,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutCenter,
      @NonNull CustomExceptionBlack layoutEx, @NonNull LinearLayout layoutTop,
      @NonNull LinearLayout llAd, @NonNull LinearLayout llSelectModels,
      @NonNull HackyViewPager pagerPhotos, @NonNull PhotoTermAIGuileView question,
      @NonNull View shadowBg, @NonNull AppBarLayout spTopBar, @NonNull TabLayout tabsColor,
      @NonNull TabLayout tabsPhoto, @NonNull MaterialToolbar toolbar,
      @NonNull RecyclerView topHpTab, @NonNull RecyclerView topTab, @NonNull TextView tvAd,
      @NonNull TextView tvDifferenceComparison, @NonNull TextView tvDownPayment,
      @NonNull TextView tvHp, @NonNull TextView tvHpModelName, @NonNull TextView tvHpPos,
      @NonNull TextView tvModelName, @NonNull TextView tvPos, @NonNull TextView tvPriceOfficial,
      @NonNull TextView tvPriceOfficialPrefix, @NonNull TextView tvVr) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.clCenter = clCenter;
    this.clCenterHelp = clCenterHelp;
    this.hpTopBar = hpTopBar;
    this.ivAd = ivAd;
    this.ivHp = ivHp;
    this.ivHpClose = ivHpClose;
    this.ivHpDownload = ivHpDownload;
    this.ivHpShare = ivHpShare;
    this.layoutBottom = layoutBottom;
    this.layoutCenter = layoutCenter;
    this.layoutEx = layoutEx;
    this.layoutTop = layoutTop;
    this.llAd = llAd;
    this.llSelectModels = llSelectModels;
    this.pagerPhotos = pagerPhotos;
    this.question = question;
    this.shadowBg = shadowBg;
    this.spTopBar = spTopBar;
    this.tabsColor = tabsColor;
    this.tabsPhoto = tabsPhoto;
    this.toolbar = toolbar;
    this.topHpTab = topHpTab;
    this.topTab = topTab;
    this.tvAd = tvAd;
    this.tvDifferenceComparison = tvDifferenceComparison;
    this.tvDownPayment = tvDownPayment;
    this.tvHp = tvHp;
    this.tvHpModelName = tvHpModelName;
    this.tvHpPos = tvHpPos;
    this.tvModelName = tvModelName;
    this.tvPos = tvPos;
    this.tvPriceOfficial = tvPriceOfficial;
    this.tvPriceOfficialPrefix = tvPriceOfficialPrefix;
    this.tvVr = tvVr;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoTermBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not resolved against any container
    // and nothing is attached; the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is then
   * called on it.
   */
  @NonNull
  public static FragmentPhotoTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so inflate returns the layout's own
    // root rather than parent; parent still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_photo_term, parent, false);
    // addView runs before bind, so if a required view is missing, the exception is thrown after
    // the root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoTermBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Every lookup that comes up empty breaks out of this labeled block with id still holding that
    // lookup's id. A full pass returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.btn1;
      // findChildViewById searches the children of rootView. Its result is assigned to the
      // declared type, so a view with this id but an incompatible class throws ClassCastException
      // here instead of yielding null.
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

      id = R.id.cl_center_help;
      View clCenterHelp = ViewBindings.findChildViewById(rootView, id);
      if (clCenterHelp == null) {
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

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_center;
      ConstraintLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layout_ex;
      // Custom widget classes are looked up the same way as platform ones; the layout must declare
      // this id with CustomExceptionBlack or a subclass.
      CustomExceptionBlack layoutEx = ViewBindings.findChildViewById(rootView, id);
      if (layoutEx == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      LinearLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.ll_select_models;
      LinearLayout llSelectModels = ViewBindings.findChildViewById(rootView, id);
      if (llSelectModels == null) {
        break missingId;
      }

      id = R.id.pager_photos;
      HackyViewPager pagerPhotos = ViewBindings.findChildViewById(rootView, id);
      if (pagerPhotos == null) {
        break missingId;
      }

      id = R.id.question;
      PhotoTermAIGuileView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.shadow_bg;
      View shadowBg = ViewBindings.findChildViewById(rootView, id);
      if (shadowBg == null) {
        break missingId;
      }

      id = R.id.spTopBar;
      AppBarLayout spTopBar = ViewBindings.findChildViewById(rootView, id);
      if (spTopBar == null) {
        break missingId;
      }

      id = R.id.tabs_color;
      TabLayout tabsColor = ViewBindings.findChildViewById(rootView, id);
      if (tabsColor == null) {
        break missingId;
      }

      id = R.id.tabs_photo;
      TabLayout tabsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tabsPhoto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tv_difference_comparison;
      TextView tvDifferenceComparison = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferenceComparison == null) {
        break missingId;
      }

      id = R.id.tv_down_payment;
      TextView tvDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvDownPayment == null) {
        break missingId;
      }

      // Example: if tv_hp is absent and every earlier view was found, id equals R.id.tv_hp at the
      // break, the message ends with the full resource name of tv_hp, and the views after it are
      // never looked up.
      id = R.id.tv_hp;
      TextView tvHp = ViewBindings.findChildViewById(rootView, id);
      if (tvHp == null) {
        break missingId;
      }

      id = R.id.tv_hp_model_name;
      TextView tvHpModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHpModelName == null) {
        break missingId;
      }

      id = R.id.tv_hp_pos;
      TextView tvHpPos = ViewBindings.findChildViewById(rootView, id);
      if (tvHpPos == null) {
        break missingId;
      }

      id = R.id.tv_model_name;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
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

      id = R.id.tv_vr;
      // This is the last lookup, so getting past it means all thirty-six views exist, which is
      // what the non-null fields rely on.
      TextView tvVr = ViewBindings.findChildViewById(rootView, id);
      if (tvVr == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbours share a type,
      // such as the TextViews, so a swap still compiles but binds fields to the wrong views.
      return new FragmentPhotoTermBinding((CoordinatorLayout) rootView, btn1, btn2, clCenter,
          clCenterHelp, hpTopBar, ivAd, ivHp, ivHpClose, ivHpDownload, ivHpShare, layoutBottom,
          layoutCenter, layoutEx, layoutTop, llAd, llSelectModels, pagerPhotos, question,
          shadowBg, spTopBar, tabsColor, tabsPhoto, toolbar, topHpTab, topTab, tvAd,
          tvDifferenceComparison, tvDownPayment, tvHp, tvHpModelName, tvHpPos, tvModelName, tvPos,
          tvPriceOfficial, tvPriceOfficialPrefix, tvVr);
    }
    // getResourceName gives the full name in package:type/entry form for the message; it throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises this exception instead of returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
