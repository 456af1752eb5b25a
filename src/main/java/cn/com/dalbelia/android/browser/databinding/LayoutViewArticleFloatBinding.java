/*
 * Wraps a view into which the article float layout has been inflated, keeping only that view as
 * its root and binding no child views.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class LayoutViewArticleFloatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutViewArticleFloatBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewArticleFloatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so parent itself becomes the
    // binding's root.
    inflater.inflate(R.layout.layout_view_article_float, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutViewArticleFloatBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutViewArticleFloatBinding(rootView);
  }
}
