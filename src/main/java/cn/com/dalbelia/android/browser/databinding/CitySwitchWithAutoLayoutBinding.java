/*
 * Inflates or wraps the city_switch_with_auto_layout layout and exposes its LinearLayout root and
 * the FrameLayout with id city_container as typed fields. Both inflate overloads end in bind,
 * which does the single lookup, so a root passed in from outside goes through the same check and
 * cast.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CitySwitchWithAutoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cityContainer;

  private CitySwitchWithAutoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cityContainer) {
    this.rootView = rootView;
    this.cityContainer = cityContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitySwitchWithAutoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitySwitchWithAutoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; attaching,
    // if asked, happens in the next step, and then parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.city_switch_with_auto_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitySwitchWithAutoLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.city_container;
      FrameLayout cityContainer = ViewBindings.findChildViewById(rootView, id);
      if (cityContainer == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type throws
      // ClassCastException rather than the missing-view error below.
      return new CitySwitchWithAutoLayoutBinding((LinearLayout) rootView, cityContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
