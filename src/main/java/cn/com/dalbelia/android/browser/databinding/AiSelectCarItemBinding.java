/*
 * Binds the ai_select_car_item layout, a RelativeLayout root with fifteen required children. Among
 * them are a TagLayout for comment and a CarScoreView for scoreContent, alongside ImageViews and
 * TextViews. Either inflate overload creates the tree and passes its root to bind. bind looks the
 * children up one by one in field order, keeping the current id in a local, so the first absent
 * view stops the search and is named in the thrown NullPointerException. On success the instance
 * only holds the found views and adds no behaviour of its own.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.aicar.CarScoreView;
import cn.com.fentara.android.browser.module.aicar.TagLayout;

public final class AiSelectCarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TagLayout comment;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView inside;

  @NonNull
  public final ImageView itemDislike;

  @NonNull
  public final ImageView itemLike;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView outside;

  @NonNull
  public final ImageView params;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView recommendContent;

  @NonNull
  public final TextView recommendTitle;

  @NonNull
  public final CarScoreView scoreContent;

  @NonNull
  public final TextView scoreTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private AiSelectCarItemBinding(@NonNull RelativeLayout rootView, @NonNull TagLayout comment,
      @NonNull TextView discount, @NonNull ImageView image, @NonNull ImageView inside,
      @NonNull ImageView itemDislike, @NonNull ImageView itemLike, @NonNull TextView name,
      @NonNull ImageView outside, @NonNull ImageView params, @NonNull TextView price,
      @NonNull TextView rank, @NonNull TextView recommendContent, @NonNull TextView recommendTitle,
      @NonNull CarScoreView scoreContent, @NonNull TextView scoreTitle) {
    this.rootView = rootView;
    this.comment = comment;
    this.discount = discount;
    this.image = image;
    this.inside = inside;
    this.itemDislike = itemDislike;
    this.itemLike = itemLike;
    this.name = name;
    this.outside = outside;
    this.params = params;
    this.price = price;
    this.rank = rank;
    this.recommendContent = recommendContent;
    this.recommendTitle = recommendTitle;
    this.scoreContent = scoreContent;
    this.scoreTitle = scoreTitle;
  }

  /**
   * Returns the RelativeLayout that bind received, typed narrower than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiSelectCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiSelectCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but attaching happens separately below so that the returned
    // view is the layout's root. If attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ai_select_car_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiSelectCarItemBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block. Each failed lookup breaks to the code after it, which skips the
    // constructor call.
    missingId: {
      id = R.id.comment;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view of another class under this id throws ClassCastException instead of
      // being reported as missing.
      TagLayout comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.inside;
      ImageView inside = ViewBindings.findChildViewById(rootView, id);
      if (inside == null) {
        break missingId;
      }

      id = R.id.item_dislike;
      ImageView itemDislike = ViewBindings.findChildViewById(rootView, id);
      if (itemDislike == null) {
        break missingId;
      }

      id = R.id.item_like;
      ImageView itemLike = ViewBindings.findChildViewById(rootView, id);
      if (itemLike == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.outside;
      ImageView outside = ViewBindings.findChildViewById(rootView, id);
      if (outside == null) {
        break missingId;
      }

      id = R.id.params;
      ImageView params = ViewBindings.findChildViewById(rootView, id);
      if (params == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.recommend_content;
      TextView recommendContent = ViewBindings.findChildViewById(rootView, id);
      if (recommendContent == null) {
        break missingId;
      }

      id = R.id.recommend_title;
      TextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.score_content;
      // CarScoreView comes from another package, and the view under this id must be an instance of
      // it or a subclass.
      CarScoreView scoreContent = ViewBindings.findChildViewById(rootView, id);
      if (scoreContent == null) {
        break missingId;
      }

      id = R.id.score_title;
      TextView scoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (scoreTitle == null) {
        break missingId;
      }

      // This line is reached only when all fifteen lookups returned non-null. The root cast fails
      // with ClassCastException if the layout's root is not a RelativeLayout.
      return new AiSelectCarItemBinding((RelativeLayout) rootView, comment, discount, image, inside,
          itemDislike, itemLike, name, outside, params, price, rank, recommendContent,
          recommendTitle, scoreContent, scoreTitle);
    }
    // For example, if rank is the first absent view, id equals R.id.rank here and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
