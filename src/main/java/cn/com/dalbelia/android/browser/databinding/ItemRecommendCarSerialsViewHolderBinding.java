/*
 * Wraps the car-series list item layout, whose root is a NewHomeRecommendCarSerialsView, and holds
 * no child references. inflate reads the layout, and bind only checks and casts the root.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.newhome.widget.NewHomeRecommendCarSerialsView;

/**
 * ViewBinding 视图绑定
 * 快速将 XML 布局文件和在里面定义的视图绑定，并消灭 findViewById 的使用。
 * └../cn/com/dalbelia/android/browser/databinding/ItemRecommendCarSerialsViewHolderBinding.java
 */
public final class ItemRecommendCarSerialsViewHolderBinding implements ViewBinding {
  @NonNull
  private final NewHomeRecommendCarSerialsView rootView;

  /**
   * Holds only the root; this binding exposes no child views.
   */
  private ItemRecommendCarSerialsViewHolderBinding(@NonNull NewHomeRecommendCarSerialsView rootView
      ) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NewHomeRecommendCarSerialsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendCarSerialsViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendCarSerialsViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when asked for, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_car_serials_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendCarSerialsViewHolderBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check; null gives a NullPointerException with
    // the message "rootView" instead of a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException.
    return new ItemRecommendCarSerialsViewHolderBinding((NewHomeRecommendCarSerialsView) rootView);
  }
}
