/*
 * Binds the recommend layout, rooted at a LinearLayout, to its single EditText child. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks the EditText up by id and
 * either returns a binding holding both views or throws a NullPointerException naming the missing
 * id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ActivityRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText recommendEt;

  private ActivityRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull EditText recommendEt) {
    this.rootView = rootView;
    this.recommendEt = recommendEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned View is the layout root. A non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block's break can only ever report recommend_et.
    missingId: {
      id = R.id.recommend_et;
      // findChildViewById searches below rootView. A view under this id that is not an EditText
      // throws ClassCastException here rather than being reported as missing.
      EditText recommendEt = ViewBindings.findChildViewById(rootView, id);
      if (recommendEt == null) {
        break missingId;
      }

      // Cast to LinearLayout happens after the child lookup succeeds, so a root of another type
      // fails only at this point.
      return new ActivityRecommendBinding((LinearLayout) rootView, recommendEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
