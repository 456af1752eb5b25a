/*
 * Holds typed references into an inflated item_contact_sales view tree: a FrameLayout root, three
 * ImageViews, a RelativeLayout and four TextViews. inflate creates the tree from the layout
 * resource and passes it to bind. bind checks the eight children in a fixed order and builds the
 * holder only when all of them are present. A missing child stops binding with a
 * NullPointerException carrying that child's resource name, so no partly filled holder is ever
 * returned.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemContactSalesBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout. The child fields are references into this same tree.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivContactSalesAvatar;

  @NonNull
  public final ImageView ivContactSalesCall;

  @NonNull
  public final ImageView ivContactSalesMsg;

  @NonNull
  public final RelativeLayout layoutContactSales;

  @NonNull
  public final TextView tvContactSalesDesc;

  @NonNull
  public final TextView tvContactSalesHowLong;

  @NonNull
  public final TextView tvContactSalesName;

  @NonNull
  public final TextView tvContactSalesScore;

  /**
   * Private, so the non-null fields are only ever filled by bind after every lookup has returned a
   * view.
   */
  private ItemContactSalesBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivContactSalesAvatar, @NonNull ImageView ivContactSalesCall,
      @NonNull ImageView ivContactSalesMsg, @NonNull RelativeLayout layoutContactSales,
      @NonNull TextView tvContactSalesDesc, @NonNull TextView tvContactSalesHowLong,
      @NonNull TextView tvContactSalesName, @NonNull TextView tvContactSalesScore) {
    this.rootView = rootView;
    this.ivContactSalesAvatar = ivContactSalesAvatar;
    this.ivContactSalesCall = ivContactSalesCall;
    this.ivContactSalesMsg = ivContactSalesMsg;
    this.layoutContactSales = layoutContactSales;
    this.tvContactSalesDesc = tvContactSalesDesc;
    this.tvContactSalesHowLong = tvContactSalesHowLong;
    this.tvContactSalesName = tvContactSalesName;
    this.tvContactSalesScore = tvContactSalesScore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static ItemContactSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflater from adding the view itself. The returned View is
    // therefore the layout root and not parent, which bind needs for its FrameLayout cast.
    View root = inflater.inflate(R.layout.item_contact_sales, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactSalesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names that view.
    int id;
    missingId: {
      // Checks run in the order avatar, call, msg, layout, desc, how_long, name, score. id holds
      // the last attempted lookup, so the error names the first gap.
      id = R.id.iv_contact_sales_avatar;
      ImageView ivContactSalesAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivContactSalesAvatar == null) {
        break missingId;
      }

      id = R.id.iv_contact_sales_call;
      ImageView ivContactSalesCall = ViewBindings.findChildViewById(rootView, id);
      if (ivContactSalesCall == null) {
        break missingId;
      }

      id = R.id.iv_contact_sales_msg;
      ImageView ivContactSalesMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivContactSalesMsg == null) {
        break missingId;
      }

      id = R.id.layout_contact_sales;
      RelativeLayout layoutContactSales = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactSales == null) {
        break missingId;
      }

      id = R.id.tv_contact_sales_desc;
      TextView tvContactSalesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSalesDesc == null) {
        break missingId;
      }

      id = R.id.tv_contact_sales_how_long;
      TextView tvContactSalesHowLong = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSalesHowLong == null) {
        break missingId;
      }

      id = R.id.tv_contact_sales_name;
      TextView tvContactSalesName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSalesName == null) {
        break missingId;
      }

      id = R.id.tv_contact_sales_score;
      TextView tvContactSalesScore = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSalesScore == null) {
        break missingId;
      }

      // Casting to FrameLayout assumes the layout's root type; any other root fails here with a
      // ClassCastException.
      return new ItemContactSalesBinding((FrameLayout) rootView, ivContactSalesAvatar,
          ivContactSalesCall, ivContactSalesMsg, layoutContactSales, tvContactSalesDesc,
          tvContactSalesHowLong, tvContactSalesName, tvContactSalesScore);
    }
    // getResourceName expands the int id into its package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
