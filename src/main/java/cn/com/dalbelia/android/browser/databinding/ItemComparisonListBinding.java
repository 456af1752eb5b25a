/*
 * Wraps an inflated item_comparison_list layout with the same child set as the color list item
 * binding: a ConstraintLayout root holding an ImageView, two ConstraintLayouts, seven TextViews
 * and a plain View, each found by ID. bind resolves them in declaration order and returns a
 * binding only if every lookup succeeds. Otherwise it throws with the resource name of the first
 * ID that came back null. The inflate overloads only create the root and hand it to bind.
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
 * Fields are final and set once in the private constructor, so a binding never changes which views
 * it points to; a newly inflated layout needs a new binding.
 */
public final class ItemComparisonListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ConstraintLayout llColor;

  @NonNull
  public final ConstraintLayout llTip;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvColorName;

  @NonNull
  public final TextView tvIncompleteData;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipFlyme;

  @NonNull
  public final View view;

  /**
   * Takes the views that were already found. Nothing here checks for null; it relies on bind
   * having checked each one.
   */
  private ItemComparisonListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPhoto, @NonNull ConstraintLayout llColor,
      @NonNull ConstraintLayout llTip, @NonNull TextView tvBottom, @NonNull TextView tvColor,
      @NonNull TextView tvColorName, @NonNull TextView tvIncompleteData, @NonNull TextView tvName,
      @NonNull TextView tvTip, @NonNull TextView tvTipFlyme, @NonNull View view) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.llColor = llColor;
    this.llTip = llTip;
    this.tvBottom = tvBottom;
    this.tvColor = tvColor;
    this.tvColorName = tvColorName;
    this.tvIncompleteData = tvIncompleteData;
    this.tvName = tvName;
    this.tvTip = tvTip;
    this.tvTipFlyme = tvTipFlyme;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComparisonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComparisonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comparison_list, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComparisonListBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error path below with its ID.
    int id;
    // Each lookup below must set id first. Moving an assignment after its lookup would make the
    // error report the previous view's ID.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_color;
      ConstraintLayout llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      ConstraintLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_color_name;
      TextView tvColorName = ViewBindings.findChildViewById(rootView, id);
      if (tvColorName == null) {
        break missingId;
      }

      id = R.id.tv_incomplete_data;
      TextView tvIncompleteData = ViewBindings.findChildViewById(rootView, id);
      if (tvIncompleteData == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_flyme;
      TextView tvTipFlyme = ViewBindings.findChildViewById(rootView, id);
      if (tvTipFlyme == null) {
        break missingId;
      }

      // Example: if only this last view is missing, ten lookups succeed, id ends as R.id.view, and
      // the exception names that ID.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemComparisonListBinding((ConstraintLayout) rootView, ivPhoto, llColor, llTip,
          tvBottom, tvColor, tvColorName, tvIncompleteData, tvName, tvTip, tvTipFlyme, view);
    }
    // Runs only after a break, because the successful path always returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
