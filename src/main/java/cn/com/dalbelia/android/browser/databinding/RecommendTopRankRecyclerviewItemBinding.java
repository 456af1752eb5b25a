/*
 * Provides a typed holder for the recommend_top_rank_recyclerview_item layout: an image view,
 * three text views and the LinearLayout root. The root is held privately as rootView and exposed
 * publicly as recommendTopRankItem. Every instance comes from bind, which both inflate overloads
 * call on the freshly inflated root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.dalbelia.android.browser.R;

/**
 * A view binding class for the layout 'recommend_top_rank_recyclerview_item'.
 */
public final class RecommendTopRankRecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Aliases the root; it is never looked up by id, so it has no missing-view case of its own.
   */
  @NonNull
  public final LinearLayout recommendTopRankItem;

  @NonNull
  public final ImageView recommendRankCarImage;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSerialName;

  private RecommendTopRankRecyclerviewItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout recommendTopRankItem, @NonNull ImageView recommendRankCarImage, @NonNull TextView tvPrice, @NonNull TextView tvRank, @NonNull TextView tvSerialName) {
    this.rootView = rootView;
    this.recommendTopRankItem = recommendTopRankItem;
    this.recommendRankCarImage = recommendRankCarImage;
    this.tvPrice = tvPrice;
    this.tvRank = tvRank;
    this.tvSerialName = tvSerialName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendTopRankRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendTopRankRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the flag is honoured on the next line instead, and
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.recommend_top_rank_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendTopRankRecyclerviewItemBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so the error after the labelled block can name the child whose
    // lookup came back null.
    int id;
    // Lookup order is recommend_rank_car_image, tv_price, tv_rank, tv_serial_name. With tv_rank
    // missing, two lookups succeed and the third ends the block with id set to R.id.tv_rank.
    missingId: {
      id = R.id.recommend_rank_car_image;
      ImageView recommendRankCarImage = ViewBindings.findChildViewById(rootView, id);
      if (recommendRankCarImage == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_serial_name;
      TextView tvSerialName = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialName == null) {
        break missingId;
      }

      LinearLayout recommendTopRankItem = (LinearLayout) rootView;

      // Every view passed here is non-null, matching the NonNull annotations the callers rely on.
      return new RecommendTopRankRecyclerviewItemBinding((LinearLayout) rootView, recommendTopRankItem, recommendRankCarImage, tvPrice, tvRank, tvSerialName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
