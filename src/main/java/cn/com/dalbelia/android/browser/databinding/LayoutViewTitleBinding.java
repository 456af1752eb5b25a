/*
 * Binds a layout whose root is the article title TextView itself, so rootView and tvArticleTitle
 * refer to the same view and binding needs no lookup.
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

public final class LayoutViewTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvArticleTitle;

  private LayoutViewTitleBinding(@NonNull TextView rootView,
      @NonNull TextView tvArticleTitle) {
    this.rootView = rootView;
    this.tvArticleTitle = tvArticleTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    // Returns the root with its concrete TextView type.
    return rootView;
  }

  @NonNull
  public static LayoutViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; the parent, if given, only supplies layout params,
    // and attachToParent set to true without a parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_view_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the inflated root is not a TextView, this cast throws ClassCastException before any
    // binding is created.
    TextView tvArticleTitle = (TextView) rootView;

    return new LayoutViewTitleBinding((TextView) rootView, tvArticleTitle);
  }
}
