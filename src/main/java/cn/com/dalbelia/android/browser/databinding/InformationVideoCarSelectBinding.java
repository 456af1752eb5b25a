/*
 * Binds the information_video_car_select layout: a RelativeLayout root holding eight required
 * views, including two TitleExpandableListview instances, a FancyIndexer and a plain View. The
 * inflate overloads create the tree and pass its root to bind, which looks up each id in order and
 * constructs the binding once all eight are present. A missing id stops the lookups and raises a
 * NullPointerException naming it, so a returned binding never has null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.widget.FancyIndexer;
import cn.com.fentara.android.common.sectionlist.TitleExpandableListview;

public final class InformationVideoCarSelectBinding implements ViewBinding {
  /**
   * Set from bind's cast of the given view; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TitleExpandableListview carBrand;

  @NonNull
  public final TitleExpandableListview carSeries;

  @NonNull
  public final LinearLayout carSeriesLayout;

  /**
   * Held as a plain View, so a view of any type with the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FancyIndexer fancyIndexer;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout top;

  private InformationVideoCarSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull TitleExpandableListview carBrand,
      @NonNull TitleExpandableListview carSeries, @NonNull LinearLayout carSeriesLayout,
      @NonNull View divider, @NonNull FancyIndexer fancyIndexer, @NonNull TextView name,
      @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.back = back;
    this.carBrand = carBrand;
    this.carSeries = carSeries;
    this.carSeriesLayout = carSeriesLayout;
    this.divider = divider;
    this.fancyIndexer = fancyIndexer;
    this.name = name;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationVideoCarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationVideoCarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater; addView below performs it, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.information_video_car_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationVideoCarSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, from back through top; id is set before each one, so a break
    // leaves it naming the failed lookup.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.car_brand;
      TitleExpandableListview carBrand = ViewBindings.findChildViewById(rootView, id);
      if (carBrand == null) {
        break missingId;
      }

      // car_series has the same type as car_brand but is a separate id and a separate required
      // view.
      id = R.id.car_series;
      TitleExpandableListview carSeries = ViewBindings.findChildViewById(rootView, id);
      if (carSeries == null) {
        break missingId;
      }

      id = R.id.car_series_layout;
      LinearLayout carSeriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (carSeriesLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fancy_indexer;
      FancyIndexer fancyIndexer = ViewBindings.findChildViewById(rootView, id);
      if (fancyIndexer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new InformationVideoCarSelectBinding((RelativeLayout) rootView, back, carBrand,
          carSeries, carSeriesLayout, divider, fancyIndexer, name, top);
    }
    // Example: if back, car_brand and car_series are found but car_series_layout is missing, the
    // remaining four ids are never searched and the message names car_series_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
