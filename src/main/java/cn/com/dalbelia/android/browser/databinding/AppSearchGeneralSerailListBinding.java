/*
 * Wraps the app_search_general_serail_list layout, whose root must be a LinearLayout holding one
 * required PinnedHeaderListView under car_serial_pinnedheaderlistview. inflate builds the tree and
 * calls bind. bind looks up that single id and either constructs the binding or throws with the
 * id's resource name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;

public final class AppSearchGeneralSerailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PinnedHeaderListView carSerialPinnedheaderlistview;

  private AppSearchGeneralSerailListBinding(@NonNull LinearLayout rootView,
      @NonNull PinnedHeaderListView carSerialPinnedheaderlistview) {
    this.rootView = rootView;
    this.carSerialPinnedheaderlistview = carSerialPinnedheaderlistview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSearchGeneralSerailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSearchGeneralSerailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root, not the parent, is returned. With attachToParent true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.app_search_general_serail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSearchGeneralSerailListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.car_serial_pinnedheaderlistview;
      // The target type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException here instead of the missing-view error.
      PinnedHeaderListView carSerialPinnedheaderlistview = ViewBindings.findChildViewById(rootView, id);
      if (carSerialPinnedheaderlistview == null) {
        break missingId;
      }

      return new AppSearchGeneralSerailListBinding((LinearLayout) rootView,
          carSerialPinnedheaderlistview);
    }
    // The message carries the full resource name of car_serial_pinnedheaderlistview, the only id
    // whose lookup can break out of this block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
