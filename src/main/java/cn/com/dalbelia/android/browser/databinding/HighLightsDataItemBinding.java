/*
 * Gives typed access to the high_lights_data_item layout: a RelativeLayout, an image, two text
 * views and a RecyclerView. inflate builds the tree and delegates to bind. bind searches for five
 * child ids in order and casts the root to LinearLayout. A binding is returned only when all five
 * are present; otherwise bind throws with the first missing id's resource name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class HighLightsDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout categoryLayout;

  @NonNull
  public final ImageView circleIcon;

  @NonNull
  public final TextView coreSpotHint;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final TextView tvCategoryTitle;

  /**
   * Reached only through bind, after each argument was checked non-null.
   */
  private HighLightsDataItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout categoryLayout, @NonNull ImageView circleIcon,
      @NonNull TextView coreSpotHint, @NonNull RecyclerView recy,
      @NonNull TextView tvCategoryTitle) {
    this.rootView = rootView;
    this.categoryLayout = categoryLayout;
    this.circleIcon = circleIcon;
    this.coreSpotHint = coreSpotHint;
    this.recy = recy;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighLightsDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighLightsDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only shapes layout parameters, and the addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.high_lights_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighLightsDataItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Example: if category_layout and circle_icon are found but core_spot_hint is not, id is
    // R.id.core_spot_hint at the break, so recy and tvCategoryTitle are never searched.
    missingId: {
      id = R.id.category_layout;
      RelativeLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.circle_icon;
      ImageView circleIcon = ViewBindings.findChildViewById(rootView, id);
      if (circleIcon == null) {
        break missingId;
      }

      id = R.id.core_spot_hint;
      TextView coreSpotHint = ViewBindings.findChildViewById(rootView, id);
      if (coreSpotHint == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      // Unlike the other ids here, this one is spelled in camel case in the resource, so a rename
      // in the layout has to match this exact spelling.
      id = R.id.tvCategoryTitle;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new HighLightsDataItemBinding((LinearLayout) rootView, categoryLayout, circleIcon,
          coreSpotHint, recy, tvCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
