/*
 * Binds the collect_success_popup_view layout: inflate creates the view tree and hands it to bind,
 * which finds two image views, a RecyclerView and five text views by id and stores them in final
 * fields beside the ConstraintLayout root. Lookups run in field order and stop at the first absent
 * view, so a binding is only built when all eight exist, and its fields never change afterward.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CollectSuccessPopupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final RecyclerView rvCar;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGetDiscount;

  @NonNull
  public final TextView tvGuessLike;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTip;

  private CollectSuccessPopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivStar, @NonNull RecyclerView rvCar,
      @NonNull TextView tvDiscount, @NonNull TextView tvGetDiscount, @NonNull TextView tvGuessLike,
      @NonNull TextView tvPrice, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivStar = ivStar;
    this.rvCar = rvCar;
    this.tvDiscount = tvDiscount;
    this.tvGetDiscount = tvGetDiscount;
    this.tvGuessLike = tvGuessLike;
    this.tvPrice = tvPrice;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectSuccessPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the inflater creates no layout parameters for the
    // root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectSuccessPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true; the parent only shapes the
    // root's layout parameters, and the explicit addView below attaches it, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.collect_success_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectSuccessPopupViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Each step first stores the id, then looks it up, so when a lookup returns null the
      // variable id already names that view; for example, if iv_close is found but iv_star is not,
      // id holds R.id.iv_star at the break.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.rv_car;
      RecyclerView rvCar = ViewBindings.findChildViewById(rootView, id);
      if (rvCar == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_get_discount;
      TextView tvGetDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvGetDiscount == null) {
        break missingId;
      }

      id = R.id.tv_guess_like;
      TextView tvGuessLike = ViewBindings.findChildViewById(rootView, id);
      if (tvGuessLike == null) {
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

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new CollectSuccessPopupViewBinding((ConstraintLayout) rootView, ivClose, ivStar, rvCar,
          tvDiscount, tvGetDiscount, tvGuessLike, tvPrice, tvTip);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message; the
    // failure is raised as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
