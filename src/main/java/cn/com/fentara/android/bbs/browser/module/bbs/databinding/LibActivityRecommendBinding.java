/*
 * Binds the lib_activity_recommend layout, whose LinearLayout root must contain an EditText with
 * id recommend_et. inflate inflates the layout and passes the root to bind, which returns a
 * binding holding both views or throws a NullPointerException naming recommend_et when it is
 * absent.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibActivityRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText recommendEt;

  private LibActivityRecommendBinding(@NonNull LinearLayout rootView,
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
  public static LibActivityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibActivityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root is returned; it joins parent afterwards
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.lib_activity_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibActivityRecommendBinding bind(@NonNull View rootView) {
    // Only the root's descendants are searched for recommend_et, not the root itself.
    int id = R.id.recommend_et;
    EditText recommendEt = ViewBindings.findChildViewById(rootView, id);
    if (recommendEt == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new LibActivityRecommendBinding((LinearLayout) rootView, recommendEt);
  }
}
