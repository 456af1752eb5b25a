/*
 * Wraps the markwon_table_cell_block layout, whose root is itself a MaxLineCharCountTextView. bind
 * needs no child lookups: it rejects null, then uses that one view as both the root and tvMarkwon,
 * so the two fields always refer to the same object.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.MaxLineCharCountTextView;

public final class MarkwonTableCellBlockBinding implements ViewBinding {
  @NonNull
  private final MaxLineCharCountTextView rootView;

  @NonNull
  public final MaxLineCharCountTextView tvMarkwon;

  private MarkwonTableCellBlockBinding(@NonNull MaxLineCharCountTextView rootView,
      @NonNull MaxLineCharCountTextView tvMarkwon) {
    this.rootView = rootView;
    this.tvMarkwon = tvMarkwon;
  }

  @Override
  @NonNull
  public MaxLineCharCountTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkwonTableCellBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkwonTableCellBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned view is the layout root; attaching, when
    // asked for, goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.markwon_table_cell_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkwonTableCellBlockBinding bind(@NonNull View rootView) {
    // A null root is rejected here with an exception carrying the parameter name, instead of
    // failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaxLineCharCountTextView makes this cast throw ClassCastException.
    MaxLineCharCountTextView tvMarkwon = (MaxLineCharCountTextView) rootView;

    return new MarkwonTableCellBlockBinding((MaxLineCharCountTextView) rootView, tvMarkwon);
  }
}
