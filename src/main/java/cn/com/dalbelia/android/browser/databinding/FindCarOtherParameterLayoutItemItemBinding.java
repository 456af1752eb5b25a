/*
 * Wraps an inflated find_car_other_parameter_layout_item_item tree whose root is a
 * CheckableLayout, holding typed references to six child views: a RelativeLayout, three
 * ImageViews, a CheckedTextView and an UnenableLine. Both inflate overloads inflate detached,
 * attach only on request and then call bind. bind checks the six IDs in a fixed order and builds
 * the object only when all of them exist; otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.findcar.CheckableLayout;
import cn.com.fentara.android.browser.module.library.findcar.UnenableLine;

public final class FindCarOtherParameterLayoutItemItemBinding implements ViewBinding {
  /**
   * Typed as CheckableLayout rather than a plain View. bind casts the given root to this type
   * after all child lookups, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final CheckableLayout rootView;

  @NonNull
  public final RelativeLayout baikeIconLayout;

  /**
   * hasChildIv and hasChildIv2 are separate required views with different IDs, and bind checks
   * hasChildIv first.
   */
  @NonNull
  public final ImageView hasChildIv;

  @NonNull
  public final ImageView hasChildIv2;

  @NonNull
  public final ImageView parameterImgIv;

  @NonNull
  public final CheckedTextView parameterNameTv;

  @NonNull
  public final UnenableLine unenableLine;

  private FindCarOtherParameterLayoutItemItemBinding(@NonNull CheckableLayout rootView,
      @NonNull RelativeLayout baikeIconLayout, @NonNull ImageView hasChildIv,
      @NonNull ImageView hasChildIv2, @NonNull ImageView parameterImgIv,
      @NonNull CheckedTextView parameterNameTv, @NonNull UnenableLine unenableLine) {
    this.rootView = rootView;
    this.baikeIconLayout = baikeIconLayout;
    this.hasChildIv = hasChildIv;
    this.hasChildIv2 = hasChildIv2;
    this.parameterImgIv = parameterImgIv;
    this.parameterNameTv = parameterNameTv;
    this.unenableLine = unenableLine;
  }

  @Override
  @NonNull
  public CheckableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindCarOtherParameterLayoutItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindCarOtherParameterLayoutItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off and adds the root afterwards. A true flag with a null parent
    // therefore throws NullPointerException at addView, and a missing ID is detected only after
    // the root has been added.
    View root = inflater.inflate(R.layout.find_car_other_parameter_layout_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindCarOtherParameterLayoutItemItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried. The code
    // after the block turns that ID into a resource name for the exception message.
    missingId: {
      id = R.id.baike_icon_layout;
      RelativeLayout baikeIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (baikeIconLayout == null) {
        break missingId;
      }

      id = R.id.hasChildIv;
      ImageView hasChildIv = ViewBindings.findChildViewById(rootView, id);
      if (hasChildIv == null) {
        break missingId;
      }

      id = R.id.hasChildIv2;
      ImageView hasChildIv2 = ViewBindings.findChildViewById(rootView, id);
      if (hasChildIv2 == null) {
        break missingId;
      }

      id = R.id.parameterImgIv;
      ImageView parameterImgIv = ViewBindings.findChildViewById(rootView, id);
      if (parameterImgIv == null) {
        break missingId;
      }

      id = R.id.parameterNameTv;
      CheckedTextView parameterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (parameterNameTv == null) {
        break missingId;
      }

      id = R.id.unenableLine;
      UnenableLine unenableLine = ViewBindings.findChildViewById(rootView, id);
      if (unenableLine == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The argument order must match the
      // private constructor, where hasChildIv and hasChildIv2 share a type and could be swapped
      // without a compile error.
      return new FindCarOtherParameterLayoutItemItemBinding((CheckableLayout) rootView,
          baikeIconLayout, hasChildIv, hasChildIv2, parameterImgIv, parameterNameTv, unenableLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
