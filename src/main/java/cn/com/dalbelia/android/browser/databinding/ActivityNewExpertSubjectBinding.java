/*
 * Wraps the inflated expert subject layout, whose root is a ConstraintLayout, and holds direct
 * references to twenty child views so callers never look them up themselves. The constructor is
 * private, so an instance comes only from one of the static inflate methods or from bind. Both
 * inflate overloads end in bind. bind looks up every child by resource id in a fixed order and
 * either builds the binding or throws, naming the first id it could not find. All fields are final
 * and set once, so a binding stays tied to the view tree it was built from.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.ViewPagerIndicator;
import cn.com.fentara.android.common.widget.CustomException;

import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

public final class ActivityNewExpertSubjectBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private and exposed only through getRoot; typed as
   * ConstraintLayout because bind casts the root view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * From here on each field is a required child view, and each is non-null once construction
   * succeeds, because bind rejects a tree lacking any of them before the constructor runs.
   */
  @NonNull
  public final CustomException acex;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ViewPagerIndicator indicator;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final Banner mAuthorLiveBanner;

  @NonNull
  public final View mLivePaddingBottom;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final FrameLayout topTab;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvArticleCount;

  @NonNull
  public final TextView tvFansCounts;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvIntroduct;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConsecutiveViewPager viewPager;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so no argument
   * is checked here.
   */
  private ActivityNewExpertSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomException acex, @NonNull AppBarLayout appBarLayout,
      @NonNull ConstraintLayout contentView, @NonNull ViewPagerIndicator indicator,
      @NonNull ImageView ivFinish, @NonNull ImageView ivHead, @NonNull ImageView ivShare,
      @NonNull LinearLayout llLeft, @NonNull Banner mAuthorLiveBanner,
      @NonNull View mLivePaddingBottom, @NonNull LinearLayout topBar, @NonNull FrameLayout topTab,
      @NonNull LinearLayout topView, @NonNull TextView tvArticleCount,
      @NonNull TextView tvFansCounts, @NonNull TextView tvFollow, @NonNull TextView tvIntroduct,
      @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull ConsecutiveViewPager viewPager) {
    this.rootView = rootView;
    this.acex = acex;
    this.appBarLayout = appBarLayout;
    this.contentView = contentView;
    this.indicator = indicator;
    this.ivFinish = ivFinish;
    this.ivHead = ivHead;
    this.ivShare = ivShare;
    this.llLeft = llLeft;
    this.mAuthorLiveBanner = mAuthorLiveBanner;
    this.mLivePaddingBottom = mLivePaddingBottom;
    this.topBar = topBar;
    this.topTab = topTab;
    this.topView = topView;
    this.tvArticleCount = tvArticleCount;
    this.tvFansCounts = tvFansCounts;
    this.tvFollow = tvFollow;
    this.tvIntroduct = tvIntroduct;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root captured at construction; every call gives the same instance.
    return rootView;
  }

  @NonNull
  public static ActivityNewExpertSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, so sizes come only from the
    // layout's own root attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewExpertSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // done separately below, so the value bound is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_new_expert_subject, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child view is reported only once the root is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewExpertSubjectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call, so
    // leaving the block is the only way to reach the throw below.
    missingId: {
      id = R.id.acex;
      // findChildViewById searches all descendants of rootView, not only direct children, and
      // returns null when no view carries the id.
      CustomException acex = ViewBindings.findChildViewById(rootView, id);
      if (acex == null) {
        break missingId;
      }

      // Field names are the resource ids in camel case, so app_bar_layout becomes appBarLayout and
      // tv_title becomes tvTitle; ids already in camel case keep their spelling.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.indicator;
      ViewPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llLeft;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.m_author_live_banner;
      Banner mAuthorLiveBanner = ViewBindings.findChildViewById(rootView, id);
      if (mAuthorLiveBanner == null) {
        break missingId;
      }

      id = R.id.m_live_padding_bottom;
      View mLivePaddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (mLivePaddingBottom == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topTab;
      FrameLayout topTab = ViewBindings.findChildViewById(rootView, id);
      if (topTab == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvArticleCount;
      TextView tvArticleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleCount == null) {
        break missingId;
      }

      id = R.id.tvFansCounts;
      TextView tvFansCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCounts == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvIntroduct;
      TextView tvIntroduct = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduct == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ConsecutiveViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded.
      return new ActivityNewExpertSubjectBinding((ConstraintLayout) rootView, acex, appBarLayout,
          contentView, indicator, ivFinish, ivHead, ivShare, llLeft, mAuthorLiveBanner,
          mLivePaddingBottom, topBar, topTab, topView, tvArticleCount, tvFansCounts, tvFollow,
          tvIntroduct, tvName, tvTitle, viewPager);
    }
    // Lookups stop at the first miss, so only one id is reported even if several are absent;
    // getResourceName gives the full package:type/entry form, for example a name ending in
    // id/ivHead when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers need no try block, and a tree
    // that does not match the layout fails here at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
