/*
 * Binds five child views of the view_recommend_hot_point layout to typed, final fields. inflate
 * adds the layout's views straight into a parent that the caller must supply, then binds that
 * parent, so the container itself becomes the root. bind looks up each view by ID in a fixed order
 * and either builds the binding or throws an exception naming the first ID it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ViewRecommendHotPointBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the parent passed in, not a view created by the
   * inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View helpView;

  @NonNull
  public final LinearLayout recommendHotPointLl;

  @NonNull
  public final CustomDrawableSizeTextView recommendHotPointMoreTv;

  @NonNull
  public final ImageView recommendHotPointTopBg;

  @NonNull
  public final ImageView recommendHotPointTopIv;

  private ViewRecommendHotPointBinding(@NonNull View rootView, @NonNull View helpView,
      @NonNull LinearLayout recommendHotPointLl,
      @NonNull CustomDrawableSizeTextView recommendHotPointMoreTv,
      @NonNull ImageView recommendHotPointTopBg, @NonNull ImageView recommendHotPointTopIv) {
    this.rootView = rootView;
    this.helpView = helpView;
    this.recommendHotPointLl = recommendHotPointLl;
    this.recommendHotPointMoreTv = recommendHotPointMoreTv;
    this.recommendHotPointTopBg = recommendHotPointTopBg;
    this.recommendHotPointTopIv = recommendHotPointTopIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecommendHotPointBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected explicitly with the
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. That is why bind is given parent
    // on the next line rather than an inflated root.
    inflater.inflate(R.layout.view_recommend_hot_point, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRecommendHotPointBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching. A break leaves id at the first missing
    // view, and the lookup order decides which one is reported.
    missingId: {
      id = R.id.helpView;
      View helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.recommendHotPointLl;
      LinearLayout recommendHotPointLl = ViewBindings.findChildViewById(rootView, id);
      if (recommendHotPointLl == null) {
        break missingId;
      }

      id = R.id.recommendHotPointMoreTv;
      // The generic result is cast to CustomDrawableSizeTextView on assignment. A view with this
      // ID but another type throws ClassCastException.
      CustomDrawableSizeTextView recommendHotPointMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendHotPointMoreTv == null) {
        break missingId;
      }

      id = R.id.recommendHotPointTopBg;
      ImageView recommendHotPointTopBg = ViewBindings.findChildViewById(rootView, id);
      if (recommendHotPointTopBg == null) {
        break missingId;
      }

      id = R.id.recommendHotPointTopIv;
      ImageView recommendHotPointTopIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendHotPointTopIv == null) {
        break missingId;
      }

      return new ViewRecommendHotPointBinding(rootView, helpView, recommendHotPointLl,
          recommendHotPointMoreTv, recommendHotPointTopBg, recommendHotPointTopIv);
    }
    // For example, if recommendHotPointLl is absent but helpView is present, the message ends with
    // :id/recommendHotPointLl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
