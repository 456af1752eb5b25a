/*
 * Gives typed access to the car_model_lib_tools_item layout: a ConstraintLayout root holding a tip
 * text, a picture and a name. inflate inflates the layout and passes its root to bind. bind looks
 * up three children by id and throws a NullPointerException naming the first one it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarModelLibToolsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatTextView, so the view under id_tool_tip must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView idToolTip;

  @NonNull
  public final ImageView ivToolPic;

  @NonNull
  public final TextView tvToolName;

  /**
   * Private; bind checks each argument for null before calling it.
   */
  private CarModelLibToolsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView idToolTip, @NonNull ImageView ivToolPic,
      @NonNull TextView tvToolName) {
    this.rootView = rootView;
    this.idToolTip = idToolTip;
    this.ivToolPic = ivToolPic;
    this.tvToolName = tvToolName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelLibToolsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelLibToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; when attachToParent is true, a null parent fails
    // with NullPointerException at addView.
    View root = inflater.inflate(R.layout.car_model_lib_tools_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelLibToolsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order is id_tool_tip, then iv_tool_pic, then tv_tool_name; the first miss jumps past
      // the return with id still set to that lookup.
      id = R.id.id_tool_tip;
      AppCompatTextView idToolTip = ViewBindings.findChildViewById(rootView, id);
      if (idToolTip == null) {
        break missingId;
      }

      id = R.id.iv_tool_pic;
      ImageView ivToolPic = ViewBindings.findChildViewById(rootView, id);
      if (ivToolPic == null) {
        break missingId;
      }

      id = R.id.tv_tool_name;
      TextView tvToolName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // all three children were found.
      return new CarModelLibToolsItemBinding((ConstraintLayout) rootView, idToolTip, ivToolPic,
          tvToolName);
    }
    // For example, if only iv_tool_pic is missing, the message names iv_tool_pic through
    // getResourceName on the stored id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
