/*
 * Exposes the thirteen views of the car_photos_fragment layout, below a LinearLayout root, as
 * typed fields: a grid, a scroll view and a photo container, an exception area with image, layout
 * and hint, an option layout, and three RelativeLayout and three TextView fields named for color,
 * model and type. Inflation through either inflate method ends in bind, which looks every view up
 * in a fixed order and constructs the binding only when all thirteen are present. Any absent view
 * stops the search and raises an exception naming that view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarPhotosFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the root passed to bind through a cast to LinearLayout, which
   * happens only after all thirteen lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView carPhotosFragmentGridview;

  @NonNull
  public final LinearLayout carPhotosFragmentPhotosContainer;

  @NonNull
  public final ScrollView carPhotosScrollview;

  @NonNull
  public final ImageView exceptionImg;

  @NonNull
  public final LinearLayout exceptionLayout;

  @NonNull
  public final TextView excetionHint;

  @NonNull
  public final RelativeLayout layoutColor;

  @NonNull
  public final RelativeLayout layoutModel;

  @NonNull
  public final RelativeLayout layoutType;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final TextView textViewColor;

  @NonNull
  public final TextView textViewModel;

  @NonNull
  public final TextView textViewType;

  private CarPhotosFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull GridView carPhotosFragmentGridview,
      @NonNull LinearLayout carPhotosFragmentPhotosContainer,
      @NonNull ScrollView carPhotosScrollview, @NonNull ImageView exceptionImg,
      @NonNull LinearLayout exceptionLayout, @NonNull TextView excetionHint,
      @NonNull RelativeLayout layoutColor, @NonNull RelativeLayout layoutModel,
      @NonNull RelativeLayout layoutType, @NonNull LinearLayout optionLayout,
      @NonNull TextView textViewColor, @NonNull TextView textViewModel,
      @NonNull TextView textViewType) {
    this.rootView = rootView;
    this.carPhotosFragmentGridview = carPhotosFragmentGridview;
    this.carPhotosFragmentPhotosContainer = carPhotosFragmentPhotosContainer;
    this.carPhotosScrollview = carPhotosScrollview;
    this.exceptionImg = exceptionImg;
    this.exceptionLayout = exceptionLayout;
    this.excetionHint = excetionHint;
    this.layoutColor = layoutColor;
    this.layoutModel = layoutModel;
    this.layoutType = layoutType;
    this.optionLayout = optionLayout;
    this.textViewColor = textViewColor;
    this.textViewModel = textViewModel;
    this.textViewType = textViewType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarPhotosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarPhotosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the call returns the layout root; when attachToParent is set, the next
    // step adds it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.car_photos_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarPhotosFragmentBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Lookups run in field order and stop at the first null. Example: if layout_color,
    // layout_model and textView_type are all missing, the break after layout_color leaves id at
    // R.id.layout_color, so only that name is reported and the rest are not searched.
    missingId: {
      id = R.id.car_photos_fragment_gridview;
      GridView carPhotosFragmentGridview = ViewBindings.findChildViewById(rootView, id);
      if (carPhotosFragmentGridview == null) {
        break missingId;
      }

      id = R.id.car_photos_fragment_photos_container;
      LinearLayout carPhotosFragmentPhotosContainer = ViewBindings.findChildViewById(rootView, id);
      if (carPhotosFragmentPhotosContainer == null) {
        break missingId;
      }

      id = R.id.car_photos_scrollview;
      ScrollView carPhotosScrollview = ViewBindings.findChildViewById(rootView, id);
      if (carPhotosScrollview == null) {
        break missingId;
      }

      // findChildViewById searches the children of rootView, not rootView itself, so each of these
      // ids must sit below the root.
      id = R.id.exception_img;
      ImageView exceptionImg = ViewBindings.findChildViewById(rootView, id);
      if (exceptionImg == null) {
        break missingId;
      }

      id = R.id.exceptionLayout;
      LinearLayout exceptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (exceptionLayout == null) {
        break missingId;
      }

      id = R.id.excetion_hint;
      TextView excetionHint = ViewBindings.findChildViewById(rootView, id);
      if (excetionHint == null) {
        break missingId;
      }

      id = R.id.layout_color;
      RelativeLayout layoutColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutColor == null) {
        break missingId;
      }

      id = R.id.layout_model;
      RelativeLayout layoutModel = ViewBindings.findChildViewById(rootView, id);
      if (layoutModel == null) {
        break missingId;
      }

      id = R.id.layout_type;
      RelativeLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.option_layout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.textView_color;
      TextView textViewColor = ViewBindings.findChildViewById(rootView, id);
      if (textViewColor == null) {
        break missingId;
      }

      id = R.id.textView_model;
      TextView textViewModel = ViewBindings.findChildViewById(rootView, id);
      if (textViewModel == null) {
        break missingId;
      }

      id = R.id.textView_type;
      TextView textViewType = ViewBindings.findChildViewById(rootView, id);
      if (textViewType == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after every lookup succeeds; a root of another type
      // throws ClassCastException here rather than the missing-view exception.
      return new CarPhotosFragmentBinding((LinearLayout) rootView, carPhotosFragmentGridview,
          carPhotosFragmentPhotosContainer, carPhotosScrollview, exceptionImg, exceptionLayout,
          excetionHint, layoutColor, layoutModel, layoutType, optionLayout, textViewColor,
          textViewModel, textViewType);
    }
    // id holds whichever lookup failed; getResourceName turns it into a package:id/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
