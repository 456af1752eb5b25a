/*
 * Binds the activity_car_article_aggregate layout to typed, non-null references for its eleven
 * child views and its ConstraintLayout root. The shape matches ActivityCarAggregateBinding except
 * that vBottom is a CardView, so code that uses vBottom cannot treat the two bindings alike. The
 * inflate overloads produce a root and pass it to bind. bind resolves each id in turn and either
 * returns a complete binding or throws for the first view it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.VPIndicator;
import cn.com.fentara.android.common.widget.CustomException;

import com.donkingliang.consecutivescroller.ConsecutiveViewPager;

public final class ActivityCarArticleAggregateBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it must be a ConstraintLayout, or the cast in
   * bind fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomException acex;

  @NonNull
  public final VPIndicator indicator;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final FrameLayout topTab;

  @NonNull
  public final TextView tvGetPrice;

  @NonNull
  public final TextView tvShowPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed CardView here, so the layout's vBottom element must be a CardView, or bind fails at the
   * cast.
   */
  @NonNull
  public final CardView vBottom;

  @NonNull
  public final ConsecutiveViewPager viewPager;

  private ActivityCarArticleAggregateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomException acex, @NonNull VPIndicator indicator, @NonNull ImageView ivFinish,
      @NonNull ConstraintLayout mainContent, @NonNull RelativeLayout topBar,
      @NonNull FrameLayout topTab, @NonNull TextView tvGetPrice, @NonNull TextView tvShowPrice,
      @NonNull TextView tvTitle, @NonNull CardView vBottom,
      @NonNull ConsecutiveViewPager viewPager) {
    this.rootView = rootView;
    this.acex = acex;
    this.indicator = indicator;
    this.ivFinish = ivFinish;
    this.mainContent = mainContent;
    this.topBar = topBar;
    this.topTab = topTab;
    this.tvGetPrice = tvGetPrice;
    this.tvShowPrice = tvShowPrice;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarArticleAggregateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach: the root is returned detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarArticleAggregateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root rather than the parent. Adding the
    // root afterwards keeps bind working on the right view, and it requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_car_article_aggregate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarArticleAggregateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Exiting this block early carries the last assigned id to the error path below. If all views
    // but viewPager exist, every lookup runs and the message names R.id.viewPager.
    missingId: {
      id = R.id.acex;
      CustomException acex = ViewBindings.findChildViewById(rootView, id);
      if (acex == null) {
        break missingId;
      }

      id = R.id.indicator;
      VPIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.mainContent;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topTab;
      FrameLayout topTab = ViewBindings.findChildViewById(rootView, id);
      if (topTab == null) {
        break missingId;
      }

      id = R.id.tv_get_price;
      TextView tvGetPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPrice == null) {
        break missingId;
      }

      id = R.id.tv_show_price;
      TextView tvShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBottom;
      // A null result means vBottom is absent and leads to the NullPointerException below. A
      // vBottom of another type never reaches this check, because the generic cast throws
      // ClassCastException at the assignment.
      CardView vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ConsecutiveViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null, so every field of the new binding
      // is set.
      return new ActivityCarArticleAggregateBinding((ConstraintLayout) rootView, acex, indicator,
          ivFinish, mainContent, topBar, topTab, tvGetPrice, tvShowPrice, tvTitle, vBottom,
          viewPager);
    }
    // Converts the failed id to its resource name, so the message shows a readable name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
