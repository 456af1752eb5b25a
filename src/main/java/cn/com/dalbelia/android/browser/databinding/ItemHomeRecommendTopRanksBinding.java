/*
 * Binds the item_home_recommend_top_ranks layout, rooted in a RelativeLayout, to a
 * HorizontalRecyclerView, a LinearLayout, three TextViews and the root itself. inflate builds the
 * tree and calls bind. bind first casts the root into cv and then looks up five children by ID in
 * order. It returns the binding only if all five are found, and otherwise throws with the first
 * missing ID's name. cv and getRoot() return the same object.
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

public final class ItemHomeRecommendTopRanksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself; bind assigns it with a cast, not an ID lookup.
   */
  @NonNull
  public final RelativeLayout cv;

  @NonNull
  public final HorizontalRecyclerView rvRecommendTopRank;

  @NonNull
  public final LinearLayout textLayout;

  /**
   * The three rank TextViews are separate references; bind looks up tvAttentionRank,
   * tvIntelligentRank and tvSaleRank in that order.
   */
  @NonNull
  public final TextView tvAttentionRank;

  @NonNull
  public final TextView tvIntelligentRank;

  @NonNull
  public final TextView tvSaleRank;

  /**
   * Only bind calls this private constructor, after every reference has been checked for null.
   */
  private ItemHomeRecommendTopRanksBinding(@NonNull RelativeLayout rootView,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendTopRanksBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout_ attributes are not applied on inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendTopRanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout params; the root is added
    // below if requested.
    View root = inflater.inflate(R.layout.item_home_recommend_top_ranks, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendTopRanksBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException before any ID is checked.
    RelativeLayout cv = (RelativeLayout) rootView;

    int id;
    // Each failed lookup breaks out of this block with id still set to the ID being searched for.
    missingId: {
      // rvRecommendTopRank is looked up first, so if it is missing it is the ID reported, whatever
      // else is also absent.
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

      // Reached only after all five lookups return non-null views.
      return new ItemHomeRecommendTopRanksBinding((RelativeLayout) rootView, cv, rvRecommendTopRank,
          textLayout, tvAttentionRank, tvIntelligentRank, tvSaleRank);
    }
    // Converts the missing ID into its resource name, so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
