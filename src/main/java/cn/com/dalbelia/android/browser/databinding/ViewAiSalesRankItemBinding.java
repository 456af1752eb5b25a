/*
 * Holds typed references to the seven child views of the view_ai_sales_rank_item layout under a
 * ConstraintLayout root: brand, icon, price, rank, rankIc, sales and salesTag. The inflate
 * overloads build the tree and pass it to bind. bind finds each id in field order and either
 * builds the binding or throws, naming the first view it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * Generated class from view binding.
 */
public final class ViewAiSalesRankItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brand;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView rank;

  @NonNull
  public final ImageView rankIc;

  @NonNull
  public final TextView sales;

  @NonNull
  public final TextView salesTag;

  /**
   * Private; instances come only from bind, once all seven lookups have returned non-null views.
   */
  private ViewAiSalesRankItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView brand,
      @NonNull ImageView icon, @NonNull TextView price, @NonNull TextView rank,
      @NonNull ImageView rankIc, @NonNull TextView sales, @NonNull TextView salesTag) {
    this.rootView = rootView;
    this.brand = brand;
    this.icon = icon;
    this.price = price;
    this.rank = rank;
    this.rankIc = rankIc;
    this.sales = sales;
    this.salesTag = salesTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiSalesRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiSalesRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the attach happens in the next step, and
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_ai_sales_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiSalesRankItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id currently being looked up, so after a break it names the first
    // missing view, and the views after it are never checked.
    missingId: {
      id = R.id.brand;
      TextView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      // Example: if brand, icon, price and rank are found but rankIc is not, the message ends with
      // id/rankIc.
      id = R.id.rankIc;
      ImageView rankIc = ViewBindings.findChildViewById(rootView, id);
      if (rankIc == null) {
        break missingId;
      }

      id = R.id.sales;
      TextView sales = ViewBindings.findChildViewById(rootView, id);
      if (sales == null) {
        break missingId;
      }

      id = R.id.salesTag;
      TextView salesTag = ViewBindings.findChildViewById(rootView, id);
      if (salesTag == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws a ClassCastException if the layout's root is of another
      // type.
      return new ViewAiSalesRankItemBinding((ConstraintLayout) rootView, brand, icon, price, rank,
          rankIc, sales, salesTag);
    }
    // Only a break reaches this point; the exception carries the readable resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
