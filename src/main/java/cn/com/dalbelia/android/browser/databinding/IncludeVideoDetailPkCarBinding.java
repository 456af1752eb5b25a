/*
 * Binds the include_video_detail_pk_car layout, whose views are inflated straight into a parent
 * the caller supplies instead of under a root of their own. inflate therefore requires that parent
 * and passes it to bind. bind finds the cover image, name and price views beneath the parent, and
 * getRoot then returns the parent. A missing id stops bind with a NullPointerException that names
 * it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class IncludeVideoDetailPkCarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCarCover;

  @NonNull
  public final AppCompatTextView tvCarName;

  @NonNull
  public final TextView tvPrice;

  private IncludeVideoDetailPkCarBinding(@NonNull View rootView, @NonNull ImageView ivCarCover,
      @NonNull AppCompatTextView tvCarName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivCarCover = ivCarCover;
    this.tvCarName = tvCarName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVideoDetailPkCarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory, since the inflated views are attached to it and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, inflate attaches the views to parent at once. Its
    // return value is dropped because bind works from parent directly.
    inflater.inflate(R.layout.include_video_detail_pk_car, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeVideoDetailPkCarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_car_cover;
      ImageView ivCarCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCarCover == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      AppCompatTextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new IncludeVideoDetailPkCarBinding(rootView, ivCarCover, tvCarName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
