/*
 * Holds typed references to the children of the car serial content item layout: an
 * ImageFilterView, an ImageView and two text views. inflate places the layout's views directly
 * inside the given parent and passes that parent to bind, so the parent becomes the binding's
 * root. bind looks up each child by ID in order and either returns a fully populated binding or
 * throws a NullPointerException naming the first ID it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewAiCarSerialContentItemBinding implements ViewBinding {
  private final View rootView;

  public final ImageFilterView ivCover;

  public final ImageView ivPlayIcon;

  public final TextView tvDuration;

  public final AppCompatTextView tvTitle;

  private ViewAiCarSerialContentItemBinding(View rootView, ImageFilterView ivCover,
      ImageView ivPlayIcon, TextView tvDuration, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlayIcon = ivPlayIcon;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified parent {@link android.view.ViewGroup}.
   */
  @NonNull
  public static ViewAiCarSerialContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, because @NonNull is only an annotation and does not stop
    // null being passed.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root attaches the inflated views to parent, which is why parent itself,
    // not the inflated result, is handed to bind.
    inflater.inflate(R.layout.view_ai_car_serial_content_item, parent);
    return bind(parent);
  }

  /**
   * Bind an existing view hierarchy to the given view object.
   *
   * @param rootView the view hierarchy to bind to
   */
  @NonNull
  public static ViewAiCarSerialContentItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the code after this block always reports the one that
    // failed. For example, a missing tv_duration reports tv_duration, and tv_title is never looked
    // up.
    missingId: {
      id = R.id.iv_cover;
      // A view with this ID that is not an ImageFilterView fails the assignment cast with
      // ClassCastException.
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewAiCarSerialContentItemBinding(rootView, ivCover, ivPlayIcon, tvDuration,
          tvTitle);
    }
    // Converts the failing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
