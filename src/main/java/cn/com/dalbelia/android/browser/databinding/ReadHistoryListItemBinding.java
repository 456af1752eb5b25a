/*
 * Binds one read_history_list_item row, a LinearLayout root holding a header TextView and a title
 * TextView. inflate creates the row and passes its root to bind, which requires both children and
 * throws a NullPointerException naming whichever is missing first.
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

public final class ReadHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listItemHeader;

  @NonNull
  public final TextView listItemTittle;

  private ReadHistoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listItemHeader, @NonNull TextView listItemTittle) {
    this.rootView = rootView;
    this.listItemHeader = listItemHeader;
    this.listItemTittle = listItemTittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent contributes only layout parameters; the row is
    // added to parent only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.read_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadHistoryListItemBinding bind(@NonNull View rootView) {
    int id;
    // The header is checked before the title. If both are missing, only list_item_header is
    // reported, because the break happens at the first null.
    missingId: {
      id = R.id.list_item_header;
      TextView listItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (listItemHeader == null) {
        break missingId;
      }

      id = R.id.list_item_tittle;
      TextView listItemTittle = ViewBindings.findChildViewById(rootView, id);
      if (listItemTittle == null) {
        break missingId;
      }

      // Both TextViews were found. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ReadHistoryListItemBinding((LinearLayout) rootView, listItemHeader,
          listItemTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
