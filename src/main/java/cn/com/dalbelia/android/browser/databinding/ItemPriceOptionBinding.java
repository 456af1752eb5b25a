/*
 * Wraps R.layout.item_price_option, whose root is a single TextView, and exposes that root under
 * two names: getRoot and the field priceTv.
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

public final class ItemPriceOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView. bind fills it by cast, not by ID lookup.
   */
  @NonNull
  public final TextView priceTv;

  private ItemPriceOptionBinding(@NonNull TextView rootView, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand, so bind receives the TextView itself rather than the parent.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_price_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceOptionBinding bind(@NonNull View rootView) {
    // No child lookups happen, so the only failure checked is a null root. A root that is not a
    // TextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView priceTv = (TextView) rootView;

    return new ItemPriceOptionBinding((TextView) rootView, priceTv);
  }
}
