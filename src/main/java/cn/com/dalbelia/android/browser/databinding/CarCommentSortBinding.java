/*
 * Binds the car_comment_sort layout: three TextViews, sort1 to sort3, and a RelativeLayout field
 * for each sort*_layout ID, plus the root. bind first takes the root itself as chooseItemLayout.
 * It then looks up the six child views in pairs and constructs the binding once every one is
 * found. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarCommentSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; it is not looked up by ID, so it cannot be reported
   * missing.
   */
  @NonNull
  public final LinearLayout chooseItemLayout;

  @NonNull
  public final TextView sort1;

  @NonNull
  public final RelativeLayout sort1Layout;

  @NonNull
  public final TextView sort2;

  @NonNull
  public final RelativeLayout sort2Layout;

  @NonNull
  public final TextView sort3;

  @NonNull
  public final RelativeLayout sort3Layout;

  private CarCommentSortBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseItemLayout, @NonNull TextView sort1,
      @NonNull RelativeLayout sort1Layout, @NonNull TextView sort2,
      @NonNull RelativeLayout sort2Layout, @NonNull TextView sort3,
      @NonNull RelativeLayout sort3Layout) {
    this.rootView = rootView;
    this.chooseItemLayout = chooseItemLayout;
    this.sort1 = sort1;
    this.sort1Layout = sort1Layout;
    this.sort2 = sort2;
    this.sort2Layout = sort2Layout;
    this.sort3 = sort3;
    this.sort3Layout = sort3Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarCommentSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarCommentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_comment_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarCommentSortBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root doubles as chooseItemLayout because findChildViewById only searches below
      // rootView and could not return the root. This cast throws ClassCastException before any
      // lookup if the layout's root is not a LinearLayout.
      LinearLayout chooseItemLayout = (LinearLayout) rootView;

      // Lookup order decides which ID is reported: if both sort2 and sort3_layout are absent, the
      // exception names sort2.
      id = R.id.sort1;
      TextView sort1 = ViewBindings.findChildViewById(rootView, id);
      if (sort1 == null) {
        break missingId;
      }

      id = R.id.sort1_layout;
      RelativeLayout sort1Layout = ViewBindings.findChildViewById(rootView, id);
      if (sort1Layout == null) {
        break missingId;
      }

      id = R.id.sort2;
      TextView sort2 = ViewBindings.findChildViewById(rootView, id);
      if (sort2 == null) {
        break missingId;
      }

      id = R.id.sort2_layout;
      RelativeLayout sort2Layout = ViewBindings.findChildViewById(rootView, id);
      if (sort2Layout == null) {
        break missingId;
      }

      id = R.id.sort3;
      TextView sort3 = ViewBindings.findChildViewById(rootView, id);
      if (sort3 == null) {
        break missingId;
      }

      id = R.id.sort3_layout;
      RelativeLayout sort3Layout = ViewBindings.findChildViewById(rootView, id);
      if (sort3Layout == null) {
        break missingId;
      }

      // rootView is cast a second time here, so both constructor arguments end up as the same
      // LinearLayout.
      return new CarCommentSortBinding((LinearLayout) rootView, chooseItemLayout, sort1,
          sort1Layout, sort2, sort2Layout, sort3, sort3Layout);
    }
    // id still holds the ID set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
