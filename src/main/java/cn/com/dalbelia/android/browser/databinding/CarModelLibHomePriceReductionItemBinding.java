/*
 * Binds the car_model_lib_home_price_reduction_item layout, whose ConstraintLayout root is exposed
 * twice, through getRoot and as clItem, next to two ImageViews and five TextViews. inflate builds
 * the view tree and hands it to bind. bind resolves the seven child views by ID in a fixed order
 * and either builds the binding or throws, naming the first missing ID. Every field is final and
 * set once in the private constructor, so a binding keeps the same views for its whole life.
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
 * A view binding class for the layout R.layout.car_model_lib_home_price_reduction_item
 */
public final class CarModelLibHomePriceReductionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so this view is
   * never looked up among the children.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTip;

  private CarModelLibHomePriceReductionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivPic, @NonNull ImageView ivTag,
      @NonNull TextView tvChange, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvPrice, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivPic = ivPic;
    this.ivTag = ivTag;
    this.tvChange = tvChange;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelLibHomePriceReductionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller is expected to add getRoot to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelLibHomePriceReductionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so the returned view is the layout root that bind
    // expects; when attachToParent is true, the root is added to parent explicitly, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.car_model_lib_home_price_reduction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelLibHomePriceReductionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself becomes clItem; a root that is not a ConstraintLayout fails here with a
      // ClassCastException before any child lookup runs.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // id is set ahead of each lookup so that after a break it still holds the ID whose view came
      // back null. For example, if tv_change and tv_tip are both absent, the message names
      // tv_change because it is checked first.
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view, so every argument is non-null,
      // matching the NonNull fields.
      return new CarModelLibHomePriceReductionItemBinding((ConstraintLayout) rootView, clItem,
          ivPic, ivTag, tvChange, tvName, tvNumber, tvPrice, tvTip);
    }
    // The numeric ID becomes its full resource name, so the failure message identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
