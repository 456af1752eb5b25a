/*
 * Wraps the price group card: a ConstraintLayout root with eight TextViews, one ImageView, a
 * LinearLayout and an AiPriceChartView, all found by id. Callers either inflate the layout or pass
 * an existing root to bind. bind fetches the eleven views in field order and returns a binding
 * only when every one is present. Otherwise it throws with the resource name of the first missing
 * id. The binding keeps no other state.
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
import cn.com.fentara.android.ai.widget.card.AiPriceChartView;

/**
 * Holds the views of R.layout.view_ai_price_group, the AI sales card: monthly sales, change, rank
 * and the half-year chart.
 */
public final class ViewAiPriceGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView price2;

  /**
   * Unlike the other numbered price fields, price3 is an ImageView, so it shows an image rather
   * than text.
   */
  @NonNull
  public final ImageView price3;

  @NonNull
  public final TextView price4;

  @NonNull
  public final TextView price5;

  @NonNull
  public final TextView price6;

  @NonNull
  public final TextView price7;

  /**
   * Typed as the custom chart view. A view of another class under this id fails in bind with a
   * ClassCastException when it is assigned.
   */
  @NonNull
  public final AiPriceChartView priceChart;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final TextView title;

  private ViewAiPriceGroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView price1,
      @NonNull TextView price2, @NonNull ImageView price3, @NonNull TextView price4,
      @NonNull TextView price5, @NonNull TextView price6, @NonNull TextView price7,
      @NonNull AiPriceChartView priceChart, @NonNull LinearLayout priceLayout,
      @NonNull TextView rankTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.price1 = price1;
    this.price2 = price2;
    this.price3 = price3;
    this.price4 = price4;
    this.price5 = price5;
    this.price6 = price6;
    this.price7 = price7;
    this.priceChart = priceChart;
    this.priceLayout = priceLayout;
    this.rankTv = rankTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiPriceGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach, which leaves the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiPriceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params without adding the view. The addView
    // below attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_ai_price_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiPriceGroupBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.price1;
      // Lookups run in field order, so if price2 and rankTv are both absent, the message names
      // price2.
      TextView price1 = ViewBindings.findChildViewById(rootView, id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price2;
      TextView price2 = ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.price3;
      ImageView price3 = ViewBindings.findChildViewById(rootView, id);
      if (price3 == null) {
        break missingId;
      }

      id = R.id.price4;
      TextView price4 = ViewBindings.findChildViewById(rootView, id);
      if (price4 == null) {
        break missingId;
      }

      id = R.id.price5;
      TextView price5 = ViewBindings.findChildViewById(rootView, id);
      if (price5 == null) {
        break missingId;
      }

      id = R.id.price6;
      TextView price6 = ViewBindings.findChildViewById(rootView, id);
      if (price6 == null) {
        break missingId;
      }

      id = R.id.price7;
      TextView price7 = ViewBindings.findChildViewById(rootView, id);
      if (price7 == null) {
        break missingId;
      }

      id = R.id.priceChart;
      AiPriceChartView priceChart = ViewBindings.findChildViewById(rootView, id);
      if (priceChart == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.rankTv;
      TextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root fails here, after
      // all eleven lookups have succeeded.
      return new ViewAiPriceGroupBinding((ConstraintLayout) rootView, price1, price2, price3,
          price4, price5, price6, price7, priceChart, priceLayout, rankTv, title);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
