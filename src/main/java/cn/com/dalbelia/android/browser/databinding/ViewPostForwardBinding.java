/*
 * Binds the view_post_forward layout, which consists of a single AppCompatTextView that is both
 * the root and the content view. bind does no id lookup; it checks for null and casts the root.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

/**
 * ViewBinding for R.layout.view_post_forward
 */
public final class ViewPostForwardBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView content;

  private ViewPostForwardBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_post_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostForwardBinding bind(@NonNull View rootView) {
    // The only failure cases are a null root, reported here, and a root of another class, which
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content and rootView end up as the same object, so changes through either field affect one
    // text view.
    AppCompatTextView content = (AppCompatTextView) rootView;

    return new ViewPostForwardBinding((AppCompatTextView) rootView, content);
  }
}
