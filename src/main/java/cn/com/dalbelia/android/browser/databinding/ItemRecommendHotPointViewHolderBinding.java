/*
 * Binds the item_recommend_hot_point_view_holder layout, whose root is itself a
 * RecommendHotPointView, so the binding has no child fields and getRoot returns that custom view
 * directly.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.newhome.widget.RecommendHotPointView;

public final class ItemRecommendHotPointViewHolderBinding implements ViewBinding {
  @NonNull
  private final RecommendHotPointView rootView;

  private ItemRecommendHotPointViewHolderBinding(@NonNull RecommendHotPointView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecommendHotPointView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendHotPointViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendHotPointViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_hot_point_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendHotPointViewHolderBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException named after the parameter, because there
    // are no child lookups that would otherwise catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RecommendHotPointView fails here with ClassCastException.
    return new ItemRecommendHotPointViewHolderBinding((RecommendHotPointView) rootView);
  }
}
