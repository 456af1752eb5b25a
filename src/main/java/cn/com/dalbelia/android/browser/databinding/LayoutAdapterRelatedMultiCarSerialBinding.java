/*
 * Binds a card whose ShadowLayout root wraps a single FocusCarSerialView. inflate builds
 * layout_adapter_related_multi_car_serial and optionally attaches it. bind finds the inner view by
 * id and pairs it with the root, throwing with the id's name if that view is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.shadowlayout.ShadowLayout;
import cn.com.fentara.android.view.FocusCarSerialView;

public final class LayoutAdapterRelatedMultiCarSerialBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final FocusCarSerialView focusCarSerialView;

  private LayoutAdapterRelatedMultiCarSerialBinding(@NonNull ShadowLayout rootView,
      @NonNull FocusCarSerialView focusCarSerialView) {
    this.rootView = rootView;
    this.focusCarSerialView = focusCarSerialView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterRelatedMultiCarSerialBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the card detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterRelatedMultiCarSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so the returned view is the card root that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.layout_adapter_related_multi_car_serial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterRelatedMultiCarSerialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.focus_car_serial_view;
      // The result is assigned to FocusCarSerialView, so a view with this id of another type fails
      // with ClassCastException. A null sends control to the throw below.
      FocusCarSerialView focusCarSerialView = ViewBindings.findChildViewById(rootView, id);
      if (focusCarSerialView == null) {
        break missingId;
      }

      // The cast to ShadowLayout throws ClassCastException if bind is given a root of another
      // type.
      return new LayoutAdapterRelatedMultiCarSerialBinding((ShadowLayout) rootView,
          focusCarSerialView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
