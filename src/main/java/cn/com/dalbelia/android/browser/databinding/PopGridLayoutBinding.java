/*
 * Wraps the pop_grid_layout layout, a LinearLayout root holding a view with id gray_backgroud and
 * a GridView. The inflate overloads build the tree and delegate to bind, which looks up both
 * children and fails fast with a NullPointerException naming the first id it cannot find.
 * popwindowGridLayout and the private root are one and the same object.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PopGridLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View grayBackgroud;

  @NonNull
  public final GridView popupwindowGridview;

  @NonNull
  public final LinearLayout popwindowGridLayout;

  private PopGridLayoutBinding(@NonNull LinearLayout rootView, @NonNull View grayBackgroud,
      @NonNull GridView popupwindowGridview, @NonNull LinearLayout popwindowGridLayout) {
    this.rootView = rootView;
    this.grayBackgroud = grayBackgroud;
    this.popupwindowGridview = popupwindowGridview;
    this.popwindowGridLayout = popwindowGridLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_grid_layout, parent, false);
    // Passing true here requires a non-null parent, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGridLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id pointing
    // at the view that was missing, which the message after the block reports.
    missingId: {
      id = R.id.gray_backgroud;
      View grayBackgroud = ViewBindings.findChildViewById(rootView, id);
      if (grayBackgroud == null) {
        break missingId;
      }

      id = R.id.popupwindow_gridview;
      GridView popupwindowGridview = ViewBindings.findChildViewById(rootView, id);
      if (popupwindowGridview == null) {
        break missingId;
      }

      // No lookup is done for this field: it is the root cast again, so it cannot trigger the
      // missing-id path.
      LinearLayout popwindowGridLayout = (LinearLayout) rootView;

      return new PopGridLayoutBinding((LinearLayout) rootView, grayBackgroud, popupwindowGridview,
          popwindowGridLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
