/*
 * Binds the views of the fragment_more_channel layout, whose root must be a ConstraintLayout, to
 * typed final fields. inflate always ends in bind, which finds five child views by id in order and
 * throws a NullPointerException naming the first absent one. The sixth field, homeRoot, is the
 * root itself rather than a looked-up child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.HomeViewPager;
import cn.com.fentara.android.browser.module.home.view.CommonViewPager2Indicator;

public final class FragmentMoreChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Refers to the same object as rootView; because it is public, it gives field access to the root
   * alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout homeRoot;

  @NonNull
  public final CommonViewPager2Indicator indicator;

  @NonNull
  public final LinearLayout myscrollview;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final HomeViewPager viewPager;

  private FragmentMoreChannelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout homeRoot, @NonNull CommonViewPager2Indicator indicator,
      @NonNull LinearLayout myscrollview, @NonNull TextView titleTv,
      @NonNull HomeViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.homeRoot = homeRoot;
    this.indicator = indicator;
    this.myscrollview = myscrollview;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the inflated root for bind instead
    // of parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreChannelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Takes the root directly with no id lookup and no null check, since findChildViewById never
      // matches the root itself; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout homeRoot = (ConstraintLayout) rootView;

      id = R.id.indicator;
      // CommonViewPager2Indicator and HomeViewPager below are resolved through the same generic
      // lookup, so a view of a different class under the id throws ClassCastException here instead
      // of the missing-view error.
      CommonViewPager2Indicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.myscrollview;
      LinearLayout myscrollview = ViewBindings.findChildViewById(rootView, id);
      if (myscrollview == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      HomeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; homeRoot and the rootView argument are the
      // same view.
      return new FragmentMoreChannelBinding((ConstraintLayout) rootView, back, homeRoot, indicator,
          myscrollview, titleTv, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
