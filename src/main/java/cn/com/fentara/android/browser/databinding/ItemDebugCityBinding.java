/*
 * Wraps the item_debug_city layout, a LinearLayout root with one required TextView, tv_city. bind
 * resolves that view or throws a NullPointerException naming it. inflate creates the layout and
 * delegates to bind.
 */
package cn.com.fentara.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.browser.R;

public final class ItemDebugCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same R.id.tv_city as the Button in FragmentDebugGpsBinding, but the lookup is scoped
   * to this root and here accepts any TextView.
   */
  @NonNull
  public final TextView tvCity;

  private ItemDebugCityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent gives the inflated root layout params from it without attaching. Attachment
   * follows only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemDebugCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_debug_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after tv_city was found, so a missing child is reported
      // before a wrong root type.
      return new ItemDebugCityBinding((LinearLayout) rootView, tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
