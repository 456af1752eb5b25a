/*
 * Binds the layout car_vs_select_activity_listview_item to typed references to its ImageView and
 * TextView children. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the two children by id, then either builds an immutable holder around them or throws an
 * exception naming the first id it did not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarVsSelectActivityListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carVsSelectActivityListviewItemFlage;

  @NonNull
  public final TextView carVsSelectActivityListviewItemTitle;

  private CarVsSelectActivityListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView carVsSelectActivityListviewItemFlage,
      @NonNull TextView carVsSelectActivityListviewItemTitle) {
    this.rootView = rootView;
    this.carVsSelectActivityListviewItemFlage = carVsSelectActivityListviewItemFlage;
    this.carVsSelectActivityListviewItemTitle = carVsSelectActivityListviewItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarVsSelectActivityListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarVsSelectActivityListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes the layout parameters and the
    // view is not added to it. Attaching is left to the branch below, and a true attachToParent
    // with a null parent fails there on addView.
    View root = inflater.inflate(R.layout.car_vs_select_activity_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarVsSelectActivityListviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first
    // missing view. For example, with the image present and the title absent, the message names
    // car_vs_select_activity_listview_item_title.
    missingId: {
      id = R.id.car_vs_select_activity_listview_item_flage;
      ImageView carVsSelectActivityListviewItemFlage = ViewBindings.findChildViewById(rootView, id);
      if (carVsSelectActivityListviewItemFlage == null) {
        break missingId;
      }

      id = R.id.car_vs_select_activity_listview_item_title;
      TextView carVsSelectActivityListviewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (carVsSelectActivityListviewItemTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class makes this cast throw
      // ClassCastException instead of producing the missing-view message.
      return new CarVsSelectActivityListviewItemBinding((LinearLayout) rootView,
          carVsSelectActivityListviewItemFlage, carVsSelectActivityListviewItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
