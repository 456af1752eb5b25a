/*
 * Binds the month_textview_item layout's LinearLayout root and its single TextView. With one
 * lookup, bind needs no labelled block: it throws a NullPointerException naming
 * R.id.grid_item_textview when that view is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class MonthTextviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gridItemTextview;

  /**
   * Private, so the only path to an instance is bind after the TextView was found.
   */
  private MonthTextviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gridItemTextview) {
    this.rootView = rootView;
    this.gridItemTextview = gridItemTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthTextviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthTextviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, and attaching happens only when requested.
    // That then needs a non-null parent.
    View root = inflater.inflate(R.layout.month_textview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthTextviewItemBinding bind(@NonNull View rootView) {
    int id = R.id.grid_item_textview;
    TextView gridItemTextview = ViewBindings.findChildViewById(rootView, id);
    if (gridItemTextview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs after the lookup, so a missing TextView is reported before a root that is
    // not a LinearLayout.
    return new MonthTextviewItemBinding((LinearLayout) rootView, gridItemTextview);
  }
}
