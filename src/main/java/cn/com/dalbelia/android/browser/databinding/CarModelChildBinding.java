/*
 * Gives typed access to the nine required descendants of the car_model_child layout, whose root is
 * a RelativeLayout. Both inflate methods inflate the layout and hand its root to bind; bind can
 * also be called directly on a root that was inflated elsewhere. bind looks up each child by id in
 * a fixed order and builds the binding only when every lookup succeeds. The first child not found
 * ends the search and is named in a NullPointerException.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.ModelRelativeLayout;

public final class CarModelChildBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; every public field is a descendant of it that bind
   * found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView carModelNoDealer;

  @NonNull
  public final RelativeLayout llDisplay;

  @NonNull
  public final TextView modelCommentTv;

  /**
   * findChildViewById is generic, so the view under this id must be a RecyclerView or subclass, or
   * the assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RecyclerView modelDealerList;

  @NonNull
  public final TextView modelDiscountTv;

  @NonNull
  public final TextView modelParamsTv;

  @NonNull
  public final TextView modelPhotoTv;

  @NonNull
  public final ModelRelativeLayout modelRl1;

  @NonNull
  public final RelativeLayout optionLayout;

  private CarModelChildBinding(@NonNull RelativeLayout rootView, @NonNull TextView carModelNoDealer,
      @NonNull RelativeLayout llDisplay, @NonNull TextView modelCommentTv,
      @NonNull RecyclerView modelDealerList, @NonNull TextView modelDiscountTv,
      @NonNull TextView modelParamsTv, @NonNull TextView modelPhotoTv,
      @NonNull ModelRelativeLayout modelRl1, @NonNull RelativeLayout optionLayout) {
    this.rootView = rootView;
    this.carModelNoDealer = carModelNoDealer;
    this.llDisplay = llDisplay;
    this.modelCommentTv = modelCommentTv;
    this.modelDealerList = modelDealerList;
    this.modelDiscountTv = modelDiscountTv;
    this.modelParamsTv = modelParamsTv;
    this.modelPhotoTv = modelPhotoTv;
    this.modelRl1 = modelRl1;
    this.optionLayout = optionLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root that bind needs rather than
    // the parent. The parent, when given, only supplies layout params, and attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.car_model_child, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelChildBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Labeled block: a break from any check skips the constructor call and lands on the throw
    // after the block, so only a full pass of nine lookups reaches the return.
    missingId: {
      id = R.id.car_model_no_dealer;
      TextView carModelNoDealer = ViewBindings.findChildViewById(rootView, id);
      if (carModelNoDealer == null) {
        break missingId;
      }

      id = R.id.ll_display;
      RelativeLayout llDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llDisplay == null) {
        break missingId;
      }

      id = R.id.model_comment_tv;
      TextView modelCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (modelCommentTv == null) {
        break missingId;
      }

      id = R.id.model_dealer_list;
      RecyclerView modelDealerList = ViewBindings.findChildViewById(rootView, id);
      if (modelDealerList == null) {
        break missingId;
      }

      id = R.id.model_discount_tv;
      TextView modelDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (modelDiscountTv == null) {
        break missingId;
      }

      id = R.id.model_params_tv;
      TextView modelParamsTv = ViewBindings.findChildViewById(rootView, id);
      if (modelParamsTv == null) {
        break missingId;
      }

      id = R.id.model_photo_tv;
      TextView modelPhotoTv = ViewBindings.findChildViewById(rootView, id);
      if (modelPhotoTv == null) {
        break missingId;
      }

      id = R.id.model_rl_1;
      ModelRelativeLayout modelRl1 = ViewBindings.findChildViewById(rootView, id);
      if (modelRl1 == null) {
        break missingId;
      }

      id = R.id.option_layout;
      RelativeLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed; a root that is not a
      // RelativeLayout fails with ClassCastException.
      return new CarModelChildBinding((RelativeLayout) rootView, carModelNoDealer, llDisplay,
          modelCommentTv, modelDealerList, modelDiscountTv, modelParamsTv, modelPhotoTv, modelRl1,
          optionLayout);
    }
    // Example: if only model_photo_tv is absent, the first six lookups pass and id is left at
    // R.id.model_photo_tv. The message then ends in :id/model_photo_tv, and the last two lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
