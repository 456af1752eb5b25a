/*
 * Gives typed access to the eleven named views of the item_agent layout. These are text views for
 * name, phone, address, location, distance, discount and online state, plus a selection image, a
 * divider and two ConstraintLayouts. inflate creates the tree from R.layout.item_agent and
 * forwards to bind. bind resolves each id under the root in a fixed order, stops at the first
 * miss, and otherwise constructs the binding with the root cast to ConstraintLayout. The fields
 * are public and final, so callers read them directly but cannot replace them.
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

public final class ItemAgentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clDetail and ll are typed as ConstraintLayout, so the views with those ids must be
   * ConstraintLayouts. findChildViewById returns a generic type, so a view of another class makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView isOnline;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Takes the twelve views in the same order that bind finds them; all are checked non-null before
   * this runs, so no field of a built binding is null.
   */
  private ItemAgentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDetail, @NonNull View divider, @NonNull TextView isOnline,
      @NonNull ImageView ivSelect, @NonNull ConstraintLayout ll, @NonNull TextView tvAddress,
      @NonNull TextView tvDiscount, @NonNull TextView tvDistance, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.clDetail = clDetail;
    this.divider = divider;
    this.isOnline = isOnline;
    this.ivSelect = ivSelect;
    this.ll = ll;
    this.tvAddress = tvAddress;
    this.tvDiscount = tvDiscount;
    this.tvDistance = tvDistance;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no container-specific layout
   * params.
   */
  @NonNull
  public static ItemAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false builds layout params for it without adding the view; the
    // addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Order is cl_detail, divider, is_online, iv_select, ll, tv_address, tv_discount, tv_distance,
    // tv_location, tv_name, tv_phone. If only tv_name and tv_phone are missing, id holds
    // R.id.tv_name when the throw runs, and tv_phone is never looked up.
    missingId: {
      id = R.id.cl_detail;
      ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.is_online;
      TextView isOnline = ViewBindings.findChildViewById(rootView, id);
      if (isOnline == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll;
      ConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemAgentBinding((ConstraintLayout) rootView, clDetail, divider, isOnline, ivSelect,
          ll, tvAddress, tvDiscount, tvDistance, tvLocation, tvName, tvPhone);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
