/*
 * Binds a layout whose root is itself the summary TextView, so rootView and tvSummary hold the
 * same object and no child lookup is done.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class LayoutViewSummaryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSummary;

  private LayoutViewSummaryBinding(@NonNull TextView rootView, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    // Returns the root already typed as TextView, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static LayoutViewSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the addView below is the only attach step; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_view_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewSummaryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here; the same reference then fills
    // both constructor arguments.
    TextView tvSummary = (TextView) rootView;

    return new LayoutViewSummaryBinding((TextView) rootView, tvSummary);
  }
}
