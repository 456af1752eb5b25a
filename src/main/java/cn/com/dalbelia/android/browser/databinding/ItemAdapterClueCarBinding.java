/*
 * Holds typed references to the views of the item_adapter_clue_car layout, so callers can reach
 * them without repeating id lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind finds eight child views by id under the root and hands them, with the root cast to
 * ConstraintLayout, to the private constructor. All fields are final and set once, so a binding
 * instance stays tied to one view tree. If any required child is absent, bind throws instead of
 * returning a partly filled object.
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

public final class ItemAdapterClueCarBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same view object that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView carCoverIv;

  @NonNull
  public final TextView carNameTv;

  @NonNull
  public final View helpView;

  @NonNull
  public final TextView leftPriceTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView obtainSubsidiesTv;

  @NonNull
  public final TextView rightPriceTv;

  @NonNull
  public final ImageView selectStatusIv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemAdapterClueCarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView carCoverIv,
      @NonNull TextView carNameTv, @NonNull View helpView, @NonNull TextView leftPriceTv,
      @NonNull View lineView, @NonNull TextView obtainSubsidiesTv,
      @NonNull TextView rightPriceTv, @NonNull ImageView selectStatusIv) {
    this.rootView = rootView;
    this.carCoverIv = carCoverIv;
    this.carNameTv = carNameTv;
    this.helpView = helpView;
    this.leftPriceTv = leftPriceTv;
    this.lineView = lineView;
    this.obtainSubsidiesTv = obtainSubsidiesTv;
    this.rightPriceTv = rightPriceTv;
    this.selectStatusIv = selectStatusIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static ItemAdapterClueCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterClueCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build the root's layout params
    // for that parent without adding the view. The explicit addView below does the attaching, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_clue_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterClueCarBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so when several ids are missing only the first in this order
    // is reported. For example, with helpView and lineView both absent, id holds R.id.helpView at
    // the throw and lineView is never looked up.
    missingId: {
      id = R.id.carCoverIv;
      ImageView carCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (carCoverIv == null) {
        break missingId;
      }

      id = R.id.carNameTv;
      TextView carNameTv = ViewBindings.findChildViewById(rootView, id);
      if (carNameTv == null) {
        break missingId;
      }

      id = R.id.helpView;
      View helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.leftPriceTv;
      TextView leftPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (leftPriceTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.obtainSubsidiesTv;
      TextView obtainSubsidiesTv = ViewBindings.findChildViewById(rootView, id);
      if (obtainSubsidiesTv == null) {
        break missingId;
      }

      id = R.id.rightPriceTv;
      TextView rightPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (rightPriceTv == null) {
        break missingId;
      }

      id = R.id.selectStatusIv;
      ImageView selectStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (selectStatusIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout, even when
      // all eight children were found.
      return new ItemAdapterClueCarBinding((ConstraintLayout) rootView, carCoverIv, carNameTv,
          helpView, leftPriceTv, lineView, obtainSubsidiesTv, rightPriceTv, selectStatusIv);
    }
    // Reached only through a break; turns the numeric id into its resource name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
