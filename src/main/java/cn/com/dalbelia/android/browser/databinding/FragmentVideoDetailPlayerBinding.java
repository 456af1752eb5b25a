/*
 * Binds the views of the fragment_video_detail_player layout into typed fields, so callers can
 * reach them without repeated lookups. Either inflate overload inflates the layout and passes its
 * root to bind. bind resolves sixteen child ids in a fixed order. It then either builds an
 * instance holding all of them or throws, naming the first id it could not find. Instances never
 * change: every field is final and set once by the private constructor, which only bind calls.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.ViewPager2Container;
import cn.com.fentara.android.video.view.PCVideoBottomBar;
import cn.com.fentara.android.video.view.PCVideoCoverLayout;
import cn.com.fentara.android.video.view.PCVideoFullCoverLayout;
import cn.com.fentara.android.video.view.PCVideoSmallCoverLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentVideoDetailPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as CoordinatorLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is a non-null view found under the root by bind. There is a field for
   * each required id, so callers need no null checks.
   */
  @NonNull
  public final PCVideoFullCoverLayout coverFullLayout;

  @NonNull
  public final PCVideoCoverLayout coverLayout;

  @NonNull
  public final PCVideoSmallCoverLayout coverSmallLayout;

  @NonNull
  public final ViewPager2 detailVp2;

  @NonNull
  public final ViewPager2Container detailVp2Container;

  @NonNull
  public final TextView errorBtn;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final ImageView ivIndicatorBg;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final ConstraintLayout playerLayout;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final PCVideoBottomBar sheetBottomBar;

  @NonNull
  public final HorizontalScrollView svIndicator;

  @NonNull
  public final ConstraintLayout viewPager;

  /**
   * Takes the root and the sixteen views in the same order that bind looks them up. The
   * constructor is private, so bind's checks always run before any instance exists.
   */
  private FragmentVideoDetailPlayerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PCVideoFullCoverLayout coverFullLayout, @NonNull PCVideoCoverLayout coverLayout,
      @NonNull PCVideoSmallCoverLayout coverSmallLayout, @NonNull ViewPager2 detailVp2,
      @NonNull ViewPager2Container detailVp2Container, @NonNull TextView errorBtn,
      @NonNull LinearLayout errorLayout, @NonNull LinearLayout indicatorContainer,
      @NonNull ImageView ivIndicatorBg, @NonNull LinearLayout loadingLayout,
      @NonNull LottieAnimationView loadingView, @NonNull ConstraintLayout playerLayout,
      @NonNull PlayerView playerView, @NonNull PCVideoBottomBar sheetBottomBar,
      @NonNull HorizontalScrollView svIndicator, @NonNull ConstraintLayout viewPager) {
    this.rootView = rootView;
    this.coverFullLayout = coverFullLayout;
    this.coverLayout = coverLayout;
    this.coverSmallLayout = coverSmallLayout;
    this.detailVp2 = detailVp2;
    this.detailVp2Container = detailVp2Container;
    this.errorBtn = errorBtn;
    this.errorLayout = errorLayout;
    this.indicatorContainer = indicatorContainer;
    this.ivIndicatorBg = ivIndicatorBg;
    this.loadingLayout = loadingLayout;
    this.loadingView = loadingView;
    this.playerLayout = playerLayout;
    this.playerView = playerView;
    this.sheetBottomBar = sheetBottomBar;
    this.svIndicator = svIndicator;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root that was passed to bind, already cast to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root is inflated detached, so no parent layout params are applied
   * during inflation and nothing is attached.
   */
  @NonNull
  public static FragmentVideoDetailPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach. This makes inflate
    // return the layout's own root rather than the parent. A given parent only supplies layout
    // params at this step.
    View root = inflater.inflate(R.layout.fragment_video_detail_player, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent fails here with a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first missing view; views after it in the order are not looked up.
   */
  @NonNull
  public static FragmentVideoDetailPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor and leaves id holding the lookup
    // that failed. For example, a layout without player_view breaks at that check with id equal to
    // R.id.player_view.
    missingId: {
      id = R.id.cover_full_layout;
      PCVideoFullCoverLayout coverFullLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverFullLayout == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      PCVideoCoverLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.cover_small_layout;
      PCVideoSmallCoverLayout coverSmallLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverSmallLayout == null) {
        break missingId;
      }

      id = R.id.detail_vp2;
      ViewPager2 detailVp2 = ViewBindings.findChildViewById(rootView, id);
      if (detailVp2 == null) {
        break missingId;
      }

      id = R.id.detail_vp2_container;
      ViewPager2Container detailVp2Container = ViewBindings.findChildViewById(rootView, id);
      if (detailVp2Container == null) {
        break missingId;
      }

      id = R.id.errorBtn;
      TextView errorBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorBtn == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.iv_indicator_bg;
      ImageView ivIndicatorBg = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorBg == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      ConstraintLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.sheetBottomBar;
      PCVideoBottomBar sheetBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (sheetBottomBar == null) {
        break missingId;
      }

      id = R.id.sv_indicator;
      HorizontalScrollView svIndicator = ViewBindings.findChildViewById(rootView, id);
      if (svIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ConstraintLayout viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout. Any other root type throws
      // ClassCastException here, even when all children were found.
      return new FragmentVideoDetailPlayerBinding((CoordinatorLayout) rootView, coverFullLayout,
          coverLayout, coverSmallLayout, detailVp2, detailVp2Container, errorBtn, errorLayout,
          indicatorContainer, ivIndicatorBg, loadingLayout, loadingView, playerLayout, playerView,
          sheetBottomBar, svIndicator, viewPager);
    }
    // Reached only by a break. getResourceName turns the numeric id into its "package:type/name"
    // form, so the message ends in something like id/player_view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
