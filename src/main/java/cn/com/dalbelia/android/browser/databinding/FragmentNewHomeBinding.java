/*
 * Wraps the fragment_new_home layout, exposing ten children of its ConstraintLayout root, among
 * them NewHomeViewPager, CommonViewPager2Indicator, NewHomeSearchView, NewHomeTopUserView,
 * NewHomeAiEntryView and BuoyView instances. inflate produces the tree and delegates to bind, the
 * only path to the private constructor. bind resolves every child by ID in turn and fails on the
 * first absent one, so every field of a returned binding refers to a view in that tree.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.NewHomeViewPager;
import cn.com.fentara.android.browser.module.home.view.CommonViewPager2Indicator;
import cn.com.fentara.android.browser.module.newhome.widget.NewHomeAiEntryView;
import cn.com.fentara.android.browser.module.newhome.widget.NewHomeSearchView;
import cn.com.fentara.android.browser.module.newhome.widget.NewHomeTopUserView;
import cn.com.fentara.android.browser.module.recommand.BuoyView;

public final class FragmentNewHomeBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout so getRoot can return the concrete root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewHomeAiEntryView aiEntryView;

  @NonNull
  public final BuoyView buoyView;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final NewHomeSearchView searchView;

  @NonNull
  public final RelativeLayout toastRl;

  @NonNull
  public final TextView toastTv;

  @NonNull
  public final NewHomeTopUserView topUserView;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final NewHomeViewPager viewPager;

  @NonNull
  public final CommonViewPager2Indicator viewPagerIndicator;

  /**
   * Takes views already resolved by bind and stores them without further checks.
   */
  private FragmentNewHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewHomeAiEntryView aiEntryView, @NonNull BuoyView buoyView,
      @NonNull ImageView moreIv, @NonNull NewHomeSearchView searchView,
      @NonNull RelativeLayout toastRl, @NonNull TextView toastTv,
      @NonNull NewHomeTopUserView topUserView, @NonNull ConstraintLayout topView,
      @NonNull NewHomeViewPager viewPager, @NonNull CommonViewPager2Indicator viewPagerIndicator) {
    this.rootView = rootView;
    this.aiEntryView = aiEntryView;
    this.buoyView = buoyView;
    this.moreIv = moreIv;
    this.searchView = searchView;
    this.toastRl = toastRl;
    this.toastTv = toastTv;
    this.topUserView = topUserView;
    this.topView = topView;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater generate the root's layout params from it. Passing false
    // keeps the root unattached, so the root is returned instead of the parent.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the ID just searched, so only
    // the first missing child is reported. For example, if both moreIv and topView are absent, the
    // message names moreIv because it is searched earlier.
    missingId: {
      id = R.id.aiEntryView;
      NewHomeAiEntryView aiEntryView = ViewBindings.findChildViewById(rootView, id);
      if (aiEntryView == null) {
        break missingId;
      }

      id = R.id.buoyView;
      BuoyView buoyView = ViewBindings.findChildViewById(rootView, id);
      if (buoyView == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.searchView;
      NewHomeSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toastRl;
      RelativeLayout toastRl = ViewBindings.findChildViewById(rootView, id);
      if (toastRl == null) {
        break missingId;
      }

      id = R.id.toastTv;
      TextView toastTv = ViewBindings.findChildViewById(rootView, id);
      if (toastTv == null) {
        break missingId;
      }

      id = R.id.topUserView;
      NewHomeTopUserView topUserView = ViewBindings.findChildViewById(rootView, id);
      if (topUserView == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The lookup is typed by its assignment target, so a view with this ID but a different class
      // fails here with ClassCastException rather than being reported as missing.
      NewHomeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerIndicator;
      CommonViewPager2Indicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentNewHomeBinding((ConstraintLayout) rootView, aiEntryView, buoyView, moreIv,
          searchView, toastRl, toastTv, topUserView, topView, viewPager, viewPagerIndicator);
    }
    // The resource name spells out the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
