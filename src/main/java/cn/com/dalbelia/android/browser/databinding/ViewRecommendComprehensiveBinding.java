/*
 * Binds the view_recommend_comprehensive layout, a ConstraintLayout root holding two custom child
 * views, to typed fields. The inflate overloads inflate the root, optionally attach it to a
 * parent, and call bind. bind finds both children by ID and casts the root, or throws an exception
 * naming the missing ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.newhome.widget.ComprehensiveView;
import cn.com.fentara.android.browser.module.newhome.widget.NewHomeRecommendCarSerialsViewV2;

public final class ViewRecommendComprehensiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComprehensiveView comprehensiveView;

  @NonNull
  public final NewHomeRecommendCarSerialsViewV2 recommendCarSerialView;

  private ViewRecommendComprehensiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComprehensiveView comprehensiveView,
      @NonNull NewHomeRecommendCarSerialsViewV2 recommendCarSerialView) {
    this.rootView = rootView;
    this.comprehensiveView = comprehensiveView;
    this.recommendCarSerialView = recommendCarSerialView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecommendComprehensiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, and the caller has to
    // attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecommendComprehensiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. A supplied parent only sets the
    // root's layout params, and attaching is done on the next line when requested, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_recommend_comprehensive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecommendComprehensiveBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it at the first missing child.
    // comprehensiveView is checked first and wins if both are missing.
    missingId: {
      id = R.id.comprehensiveView;
      // The generic lookup is cast to the custom view type on assignment. A view with this ID but
      // another type throws ClassCastException.
      ComprehensiveView comprehensiveView = ViewBindings.findChildViewById(rootView, id);
      if (comprehensiveView == null) {
        break missingId;
      }

      id = R.id.recommendCarSerialView;
      NewHomeRecommendCarSerialsViewV2 recommendCarSerialView = ViewBindings.findChildViewById(rootView, id);
      if (recommendCarSerialView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is applied only after both children are found. A root of
      // another type throws ClassCastException.
      return new ViewRecommendComprehensiveBinding((ConstraintLayout) rootView, comprehensiveView,
          recommendCarSerialView);
    }
    // getResourceName returns the package:type/entry form of the ID, for example ending
    // :id/recommendCarSerialView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
