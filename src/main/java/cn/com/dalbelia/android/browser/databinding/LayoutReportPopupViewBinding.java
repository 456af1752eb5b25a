/*
 * Wraps the report popup layout, whose root LinearLayout is itself the only bound view. bind
 * null-checks the root and exposes it through both getRoot and layoutPopup, so the two are the
 * same object and nothing is searched by id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class LayoutReportPopupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPopup;

  private LayoutReportPopupViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPopup) {
    this.rootView = rootView;
    this.layoutPopup = layoutPopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_report_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportPopupViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself carries this id. A root that is not a LinearLayout throws ClassCastException
    // here.
    LinearLayout layoutPopup = (LinearLayout) rootView;

    return new LayoutReportPopupViewBinding((LinearLayout) rootView, layoutPopup);
  }
}
