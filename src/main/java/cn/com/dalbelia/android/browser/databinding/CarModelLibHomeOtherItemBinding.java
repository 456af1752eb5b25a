/*
 * Holds typed references to the views of the car_model_lib_home_other_item layout: a
 * ConstraintLayout root with three ImageViews and one TextView under it. Both inflate overloads
 * end in bind. bind looks up each child by ID, stops at the first one that is absent, and
 * otherwise passes all of them to the private constructor, so an instance exists only when every
 * view was found.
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
 * A view binding class for the layout R.layout.car_model_lib_home_other_item
 */
public final class CarModelLibHomeOtherItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivPic;

  /**
   * Declared as an ImageView, so the view carrying tv_ict must be an ImageView in the layout; any
   * other type fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final ImageView tvIct;

  @NonNull
  public final TextView tvName;

  private CarModelLibHomeOtherItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAd,
      @NonNull ImageView ivPic, @NonNull ImageView tvIct, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivPic = ivPic;
    this.tvIct = tvIct;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelLibHomeOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no layout params from a container until something adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelLibHomeOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always given to the inflater as false, so inflate returns the layout's own
    // root rather than the parent, and the parent only supplies layout params. Attaching is done
    // by hand afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.car_model_lib_home_other_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelLibHomeOtherItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the first view not found, checked in the order iv_ad, iv_pic, tv_ict, tv_name.
    missingId: {
      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_ict;
      ImageView tvIct = ViewBindings.findChildViewById(rootView, id);
      if (tvIct == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new CarModelLibHomeOtherItemBinding((ConstraintLayout) rootView, ivAd, ivPic, tvIct,
          tvName);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and the
    // exception propagates out of bind and inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
