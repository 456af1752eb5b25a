/*
 * Wraps the article navigator layout and gives callers typed references to its three ImageViews
 * and three TextViews, so no lookups are repeated later. Both inflate overloads load the layout
 * and pass the result to bind. Bind is the only place an instance is built, and it resolves all
 * six children by id. It either returns a complete binding or throws, and the final fields keep
 * each binding tied to the one view tree it was built from.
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

public final class LayoutViewSimpleArticleNavigatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvDiscountGet;

  @NonNull
  public final TextView tvSerialName;

  @NonNull
  public final TextView tvSerialPrice;

  /**
   * Private, so every instance comes from bind after all six children were found, which is why
   * none of the public fields can be null.
   */
  private LayoutViewSimpleArticleNavigatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull ImageView ivSearch,
      @NonNull TextView tvDiscountGet, @NonNull TextView tvSerialName,
      @NonNull TextView tvSerialPrice) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivSearch = ivSearch;
    this.tvDiscountGet = tvDiscountGet;
    this.tvSerialName = tvSerialName;
    this.tvSerialPrice = tvSerialPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewSimpleArticleNavigatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewSimpleArticleNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a given parent only supplies layout params for
    // the root, and attaching happens separately below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_view_simple_article_navigator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewSimpleArticleNavigatorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tv_discount_get;
      TextView tvDiscountGet = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountGet == null) {
        break missingId;
      }

      id = R.id.tv_serial_name;
      TextView tvSerialName = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialName == null) {
        break missingId;
      }

      id = R.id.tv_serial_price;
      TextView tvSerialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialPrice == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails with ClassCastException, not with the missing-id message.
      return new LayoutViewSimpleArticleNavigatorBinding((ConstraintLayout) rootView, ivBack,
          ivMore, ivSearch, tvDiscountGet, tvSerialName, tvSerialPrice);
    }
    // Example: if iv_back exists but iv_more does not, id still holds R.id.iv_more when the block
    // is left, and the message names it as package:id/iv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
