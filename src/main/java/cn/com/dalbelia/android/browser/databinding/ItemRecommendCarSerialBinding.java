/*
 * Binds the car-series item layout, a ConstraintLayout root holding the bg image, the carSerialIv
 * image and the carSerialNameTv text view, to final typed fields. Both inflate overloads lead into
 * bind, which looks up the three children in order and throws on the first one missing.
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
 * ViewBinding 视图绑定
 * 快速将 XML 布局文件和在里面定义的视图绑定，并消灭 findViewById 的使用。
 * └../cn/com/dalbelia/android/browser/databinding/ItemRecommendCarSerialBinding.java
 */
public final class ItemRecommendCarSerialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView carSerialIv;

  @NonNull
  public final TextView carSerialNameTv;

  /**
   * Reached only through bind, after each reference is known to be non-null.
   */
  private ItemRecommendCarSerialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull ImageView carSerialIv, @NonNull TextView carSerialNameTv) {
    this.rootView = rootView;
    this.bg = bg;
    this.carSerialIv = carSerialIv;
    this.carSerialNameTv = carSerialNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendCarSerialBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendCarSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params here; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_recommend_car_serial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendCarSerialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A break leaves id at the failed lookup, for the message below.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.carSerialIv;
      ImageView carSerialIv = ViewBindings.findChildViewById(rootView, id);
      if (carSerialIv == null) {
        break missingId;
      }

      id = R.id.carSerialNameTv;
      TextView carSerialNameTv = ViewBindings.findChildViewById(rootView, id);
      if (carSerialNameTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ItemRecommendCarSerialBinding((ConstraintLayout) rootView, bg, carSerialIv,
          carSerialNameTv);
    }
    // With bg missing, the lookups end at the first step and the message names the resource for
    // bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
