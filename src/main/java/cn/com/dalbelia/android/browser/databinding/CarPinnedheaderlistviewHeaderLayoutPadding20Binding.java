/*
 * Gives typed access to an inflated layout whose root is itself a TextView. Both inflate overloads
 * end in bind, which only casts the root, so getRoot and the public field return the same object.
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

public final class CarPinnedheaderlistviewHeaderLayoutPadding20Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView carPinnedheaderlistviewHeaderTextPadding20;

  private CarPinnedheaderlistviewHeaderLayoutPadding20Binding(@NonNull TextView rootView,
      @NonNull TextView carPinnedheaderlistviewHeaderTextPadding20) {
    this.rootView = rootView;
    this.carPinnedheaderlistviewHeaderTextPadding20 = carPinnedheaderlistviewHeaderTextPadding20;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarPinnedheaderlistviewHeaderLayoutPadding20Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarPinnedheaderlistviewHeaderLayoutPadding20Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new view rather than the parent,
    // while a non-null parent still supplies its layout params. Attaching is done by addView
    // instead, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.car_pinnedheaderlistview_header_layout_padding20, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarPinnedheaderlistviewHeaderLayoutPadding20Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView carPinnedheaderlistviewHeaderTextPadding20 = (TextView) rootView;

    return new CarPinnedheaderlistviewHeaderLayoutPadding20Binding((TextView) rootView,
        carPinnedheaderlistviewHeaderTextPadding20);
  }
}
