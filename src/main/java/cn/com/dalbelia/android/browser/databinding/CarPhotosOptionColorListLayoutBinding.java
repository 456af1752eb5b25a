/*
 * Inflates or wraps car_photos_option_color_list_layout, binding a ListView as girdview, a divider
 * view, an ImageView as slidingBack and a title TextView. Callers get the LinearLayout root from
 * getRoot and the four children as public final fields that are set once in the constructor. bind
 * resolves the four ids in field order and builds the holder only when all are found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarPhotosOptionColorListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView girdview;

  /**
   * Typed as a plain View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View pinnedheaderListviewTitleDivider;

  @NonNull
  public final ImageView slidingBack;

  @NonNull
  public final TextView title;

  private CarPhotosOptionColorListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView girdview, @NonNull View pinnedheaderListviewTitleDivider,
      @NonNull ImageView slidingBack, @NonNull TextView title) {
    this.rootView = rootView;
    this.girdview = girdview;
    this.pinnedheaderListviewTitleDivider = pinnedheaderListviewTitleDivider;
    this.slidingBack = slidingBack;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarPhotosOptionColorListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarPhotosOptionColorListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; attachment happens only through the addView call below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.car_photos_option_color_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarPhotosOptionColorListLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The lookups run girdview, divider, sliding back, then title; the first one that returns null
    // ends the block, so later views are not searched and only that first missing id is reported.
    missingId: {
      id = R.id.girdview;
      ListView girdview = ViewBindings.findChildViewById(rootView, id);
      if (girdview == null) {
        break missingId;
      }

      id = R.id.pinnedheader_listview_title_divider;
      View pinnedheaderListviewTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (pinnedheaderListviewTitleDivider == null) {
        break missingId;
      }

      id = R.id.sliding_back;
      ImageView slidingBack = ViewBindings.findChildViewById(rootView, id);
      if (slidingBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; binding any other view type raises
      // ClassCastException here, after all four children were already found.
      return new CarPhotosOptionColorListLayoutBinding((LinearLayout) rootView, girdview,
          pinnedheaderListviewTitleDivider, slidingBack, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
