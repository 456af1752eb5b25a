/*
 * Binds the item_clue_car layout, a ConstraintLayout root, to typed fields for seven required
 * children: one image view, five text views and one plain view. Both inflate overloads lead into
 * bind, which can also wrap a view inflated elsewhere. bind checks the children in declaration
 * order and stops at the first missing one with an exception naming its id. It builds the instance
 * only when all seven are found.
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

public final class ItemClueCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView carCoverIv;

  @NonNull
  public final TextView carNameTv;

  @NonNull
  public final TextView carTipTv;

  @NonNull
  public final TextView leftPriceTv;

  /**
   * Typed as plain View, so any view class in the layout under that id satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView obtainSubsidiesTv;

  @NonNull
  public final TextView rightPriceTv;

  private ItemClueCarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView carCoverIv,
      @NonNull TextView carNameTv, @NonNull TextView carTipTv, @NonNull TextView leftPriceTv,
      @NonNull View lineView, @NonNull TextView obtainSubsidiesTv,
      @NonNull TextView rightPriceTv) {
    this.rootView = rootView;
    this.carCoverIv = carCoverIv;
    this.carNameTv = carNameTv;
    this.carTipTv = carTipTv;
    this.leftPriceTv = leftPriceTv;
    this.lineView = lineView;
    this.obtainSubsidiesTv = obtainSubsidiesTv;
    this.rightPriceTv = rightPriceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClueCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClueCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent and
    // returns the root itself. The manual addView that follows needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_clue_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClueCarBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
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

      id = R.id.carTipTv;
      TextView carTipTv = ViewBindings.findChildViewById(rootView, id);
      if (carTipTv == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown.
      return new ItemClueCarBinding((ConstraintLayout) rootView, carCoverIv, carNameTv, carTipTv,
          leftPriceTv, lineView, obtainSubsidiesTv, rightPriceTv);
    }
    // Example: with lineView absent, carCoverIv through leftPriceTv resolve and the break fires
    // with id equal to R.id.lineView. obtainSubsidiesTv and rightPriceTv are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
