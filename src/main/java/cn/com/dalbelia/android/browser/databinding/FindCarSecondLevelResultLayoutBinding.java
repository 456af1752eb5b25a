/*
 * Binds find_car_second_level_result_layout, a LinearLayout root with eight required descendants:
 * three TextViews, three ImageViews, a RelativeLayout and a ListView. bind finds those in order
 * and, unlike the other bindings here, also exposes the root itself a second time as
 * secondlevelPage. Both inflate overloads end in bind, so every binding comes with all views
 * non-null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class FindCarSecondLevelResultLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carNameTV;

  @NonNull
  public final TextView carPriceTV;

  @NonNull
  public final RelativeLayout carSeriesLayout;

  @NonNull
  public final TextView carTypeTv;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView isNewIv;

  @NonNull
  public final ListView secondlevelListView;

  /**
   * Refers to the same object as rootView, exposed under the layout's own id for the root.
   */
  @NonNull
  public final LinearLayout secondlevelPage;

  private FindCarSecondLevelResultLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carNameTV, @NonNull TextView carPriceTV,
      @NonNull RelativeLayout carSeriesLayout, @NonNull TextView carTypeTv,
      @NonNull ImageView closeBtn, @NonNull ImageView imageView, @NonNull ImageView isNewIv,
      @NonNull ListView secondlevelListView, @NonNull LinearLayout secondlevelPage) {
    this.rootView = rootView;
    this.carNameTV = carNameTV;
    this.carPriceTV = carPriceTV;
    this.carSeriesLayout = carSeriesLayout;
    this.carTypeTv = carTypeTv;
    this.closeBtn = closeBtn;
    this.imageView = imageView;
    this.isNewIv = isNewIv;
    this.secondlevelListView = secondlevelListView;
    this.secondlevelPage = secondlevelPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindCarSecondLevelResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindCarSecondLevelResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching below keeps bind as the single
    // construction path, and it needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.find_car_second_level_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindCarSecondLevelResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the failure path can report it; if closeBtn and
    // secondlevelListView are both absent, closeBtn is named because it is searched earlier.
    missingId: {
      id = R.id.carNameTV;
      TextView carNameTV = ViewBindings.findChildViewById(rootView, id);
      if (carNameTV == null) {
        break missingId;
      }

      id = R.id.carPriceTV;
      TextView carPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (carPriceTV == null) {
        break missingId;
      }

      id = R.id.carSeriesLayout;
      RelativeLayout carSeriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (carSeriesLayout == null) {
        break missingId;
      }

      id = R.id.carTypeTv;
      TextView carTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (carTypeTv == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.isNewIv;
      // isNewIv is an ImageView here, whereas the result item binding types the same id as a
      // TextView. The lookup result is assigned to the declared type, so a mismatch in the layout
      // throws ClassCastException.
      ImageView isNewIv = ViewBindings.findChildViewById(rootView, id);
      if (isNewIv == null) {
        break missingId;
      }

      id = R.id.secondlevelListView;
      ListView secondlevelListView = ViewBindings.findChildViewById(rootView, id);
      if (secondlevelListView == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id cannot be found that
      // way. The root is cast instead, which throws ClassCastException if it is not a
      // LinearLayout.
      LinearLayout secondlevelPage = (LinearLayout) rootView;

      return new FindCarSecondLevelResultLayoutBinding((LinearLayout) rootView, carNameTV,
          carPriceTV, carSeriesLayout, carTypeTv, closeBtn, imageView, isNewIv, secondlevelListView,
          secondlevelPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
