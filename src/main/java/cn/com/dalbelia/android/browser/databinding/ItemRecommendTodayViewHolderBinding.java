/*
 * Binds the item_recommend_today_view_holder layout: a ConstraintLayout root holding a
 * ViewPager2Indicator and a RecyclerView, both exposed as final fields. inflate builds the view
 * and hands it to bind. bind finds the indicator first and the RecyclerView second, and throws
 * naming whichever one is absent first.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.widget.ViewPager2Indicator;

public final class ItemRecommendTodayViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once by bind and never null afterwards, since bind throws rather than construct the holder
   * with a missing child.
   */
  @NonNull
  public final ViewPager2Indicator recommendTodayIndicator;

  @NonNull
  public final RecyclerView recommendTodayRv;

  private ItemRecommendTodayViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2Indicator recommendTodayIndicator,
      @NonNull RecyclerView recommendTodayRv) {
    this.rootView = rootView;
    this.recommendTodayIndicator = recommendTodayIndicator;
    this.recommendTodayRv = recommendTodayRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendTodayViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendTodayViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent shape the layout params without adding the
    // view; the following addView does the attaching when it is requested.
    View root = inflater.inflate(R.layout.item_recommend_today_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendTodayViewHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both views are absent, the break happens after the first lookup, so the message names
    // recommendTodayIndicator, not recommendTodayRv.
    missingId: {
      id = R.id.recommendTodayIndicator;
      ViewPager2Indicator recommendTodayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayIndicator == null) {
        break missingId;
      }

      id = R.id.recommendTodayRv;
      RecyclerView recommendTodayRv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayRv == null) {
        break missingId;
      }

      return new ItemRecommendTodayViewHolderBinding((ConstraintLayout) rootView,
          recommendTodayIndicator, recommendTodayRv);
    }
    // id holds the ID tried last, which is the missing one, because each assignment comes before
    // its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
