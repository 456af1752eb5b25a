/*
 * Binds the read_history_list_item_night row with the same two fields as
 * ReadHistoryListItemBinding, so a row of either layout exposes its header and title through
 * identical names. inflate creates the night row and passes its root to bind, which requires both
 * TextViews and throws a NullPointerException naming the first one missing.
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

public final class ReadHistoryListItemNightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listItemHeader;

  @NonNull
  public final TextView listItemTittle;

  private ReadHistoryListItemNightBinding(@NonNull LinearLayout rootView,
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
  public static ReadHistoryListItemNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadHistoryListItemNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and is added to parent only when requested; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.read_history_list_item_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadHistoryListItemNightBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so after a break it names the lookup that failed:
    // list_item_header if the header is absent, otherwise list_item_tittle.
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

      // Only reached with both children found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ReadHistoryListItemNightBinding((LinearLayout) rootView, listItemHeader,
          listItemTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
