/*
 * Wraps the markwon_text_block layout, whose root is an AppCompatTextView exposed both as the root
 * and as tvMarkwon. Inflation ends in bind, which only checks for null and casts, so no id lookup
 * can fail here.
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

public final class MarkwonTextBlockBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvMarkwon;

  private MarkwonTextBlockBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvMarkwon) {
    this.rootView = rootView;
    this.tvMarkwon = tvMarkwon;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkwonTextBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkwonTextBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params from parent; with a null
    // parent the root's own layout width and height attributes are not applied.
    View root = inflater.inflate(R.layout.markwon_text_block, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkwonTextBlockBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This one cast result is used as both rootView and tvMarkwon; a root of another type throws
    // ClassCastException.
    AppCompatTextView tvMarkwon = (AppCompatTextView) rootView;

    return new MarkwonTextBlockBinding((AppCompatTextView) rootView, tvMarkwon);
  }
}
