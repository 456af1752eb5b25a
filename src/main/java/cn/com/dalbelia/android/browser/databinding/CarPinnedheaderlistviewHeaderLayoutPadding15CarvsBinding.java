/*
 * Inflates or wraps car_pinnedheaderlistview_header_layout_padding15_carvs and exposes one
 * TextView. It looks up the same id, car_pinnedheaderlistview_header_text_padding15, as the
 * padding15 binding, so the header text sits behind an identically named field in both; only the
 * inflated layout differs. bind requires that TextView and a LinearLayout root.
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

public final class CarPinnedheaderlistviewHeaderLayoutPadding15CarvsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carPinnedheaderlistviewHeaderTextPadding15;

  private CarPinnedheaderlistviewHeaderLayoutPadding15CarvsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carPinnedheaderlistviewHeaderTextPadding15) {
    this.rootView = rootView;
    this.carPinnedheaderlistviewHeaderTextPadding15 = carPinnedheaderlistviewHeaderTextPadding15;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarPinnedheaderlistviewHeaderLayoutPadding15CarvsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarPinnedheaderlistviewHeaderLayoutPadding15CarvsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params, and the addView
    // step below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.car_pinnedheaderlistview_header_layout_padding15_carvs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarPinnedheaderlistviewHeaderLayoutPadding15CarvsBinding bind(
      @NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // This is the only lookup; if it returns null the break skips construction and falls through
    // to the throw with id still set to the text view's id.
    missingId: {
      id = R.id.car_pinnedheaderlistview_header_text_padding15;
      TextView carPinnedheaderlistviewHeaderTextPadding15 = ViewBindings.findChildViewById(rootView, id);
      if (carPinnedheaderlistviewHeaderTextPadding15 == null) {
        break missingId;
      }

      return new CarPinnedheaderlistviewHeaderLayoutPadding15CarvsBinding((LinearLayout) rootView,
          carPinnedheaderlistviewHeaderTextPadding15);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
