/*
 * Wraps the inflated item_home_recommend_top_ranks_two layout in final fields for its views, so
 * callers read fields instead of searching by id. Both inflate methods build the view tree and
 * pass it to bind. bind resolves each required child by id in a fixed order, then either builds
 * the binding through the private constructor or throws.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.HorizontalRecyclerView;

public final class ItemHomeRecommendTopRanksTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root itself, not a child: bind casts the root view to RelativeLayout for it, so cv
   * and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout cv;

  @NonNull
  public final HorizontalRecyclerView rvRecommendTopRank;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView tvAttentionRank;

  @NonNull
  public final TextView tvIntelligentRank;

  @NonNull
  public final TextView tvSaleRank;

  private ItemHomeRecommendTopRanksTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cv, @NonNull HorizontalRecyclerView rvRecommendTopRank,
      @NonNull LinearLayout textLayout, @NonNull TextView tvAttentionRank,
      @NonNull TextView tvIntelligentRank, @NonNull TextView tvSaleRank) {
    this.rootView = rootView;
    this.cv = cv;
    this.rvRecommendTopRank = rvRecommendTopRank;
    this.textLayout = textLayout;
    this.tvAttentionRank = tvAttentionRank;
    this.tvIntelligentRank = tvIntelligentRank;
    this.tvSaleRank = tvSaleRank;
  }

  /**
   * Returns the view that bind was given, so it is the same object as cv.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a parent and stays
   * detached.
   */
  @NonNull
  public static ItemHomeRecommendTopRanksTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so that the root gets layout params suited to it;
   * attaching is left to addView. A null parent with attachToParent true ends in a
   * NullPointerException at addView.
   */
  @NonNull
  public static ItemHomeRecommendTopRanksTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_recommend_top_ranks_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendTopRanksTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException, not with the missing-view message.
      RelativeLayout cv = (RelativeLayout) rootView;

      // The lookups run in this order, so only the first missing id is reported: if textLayout and
      // tvSaleRank are both absent, the message names textLayout.
      id = R.id.rvRecommendTopRank;
      HorizontalRecyclerView rvRecommendTopRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendTopRank == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.tvAttentionRank;
      TextView tvAttentionRank = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionRank == null) {
        break missingId;
      }

      id = R.id.tvIntelligentRank;
      TextView tvIntelligentRank = ViewBindings.findChildViewById(rootView, id);
      if (tvIntelligentRank == null) {
        break missingId;
      }

      id = R.id.tvSaleRank;
      TextView tvSaleRank = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleRank == null) {
        break missingId;
      }

      return new ItemHomeRecommendTopRanksTwoBinding((RelativeLayout) rootView, cv,
          rvRecommendTopRank, textLayout, tvAttentionRank, tvIntelligentRank, tvSaleRank);
    }
    // getResourceName turns the int id into its full name, such as <package>:id/tvSaleRank, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
