/*
 * Inflates or wraps car_pinnedheaderlistview_header_layout_padding15, a LinearLayout with one
 * TextView bound as carPinnedheaderlistviewHeaderTextPadding15. bind finds that TextView by id
 * under the root and builds the holder, or throws a NullPointerException naming the id when it is
 * absent.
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

public final class CarPinnedheaderlistviewHeaderLayoutPadding15Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carPinnedheaderlistviewHeaderTextPadding15;

  private CarPinnedheaderlistviewHeaderLayoutPadding15Binding(@NonNull LinearLayout rootView,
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
  public static CarPinnedheaderlistviewHeaderLayoutPadding15Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarPinnedheaderlistviewHeaderLayoutPadding15Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; attachment,
    // if asked for, is done through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.car_pinnedheaderlistview_header_layout_padding15, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarPinnedheaderlistviewHeaderLayoutPadding15Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.car_pinnedheaderlistview_header_text_padding15;
      TextView carPinnedheaderlistviewHeaderTextPadding15 = ViewBindings.findChildViewById(rootView, id);
      if (carPinnedheaderlistviewHeaderTextPadding15 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type fails with ClassCastException
      // after the child lookup has succeeded.
      return new CarPinnedheaderlistviewHeaderLayoutPadding15Binding((LinearLayout) rootView,
          carPinnedheaderlistviewHeaderTextPadding15);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
