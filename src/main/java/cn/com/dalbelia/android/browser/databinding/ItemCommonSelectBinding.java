/*
 * Binds the item_common_select layout, a lone TextView root that is also exposed as tv. Both
 * inflate overloads inflate the layout and pass it to bind, which null-checks and casts it.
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

public final class ItemCommonSelectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the root view, not a separate child.
   */
  @NonNull
  public final TextView tv;

  private ItemCommonSelectBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root, not parent, is returned because attachToRoot is false. With attachToParent true,
    // parent must be non-null for the addView.
    View root = inflater.inflate(R.layout.item_common_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonSelectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView tv = (TextView) rootView;

    return new ItemCommonSelectBinding((TextView) rootView, tv);
  }
}
