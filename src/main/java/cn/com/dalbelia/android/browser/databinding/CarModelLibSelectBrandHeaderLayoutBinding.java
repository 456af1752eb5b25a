/*
 * Binds the car_model_lib_select_brand_header_layout layout: a LinearLayout root, also exposed as
 * carLibHeaderLayout, containing a RecyclerView, a LinearLayout and an EditText. inflate builds
 * the tree and passes it to bind. bind takes the root as-is, looks up the three children by ID,
 * and either constructs the binding or throws, naming the first child it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * A view binding class for the layout R.layout.car_model_lib_select_brand_header_layout
 */
public final class CarModelLibSelectBrandHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; it is the root cast in bind, not a child found by lookup.
   */
  @NonNull
  public final LinearLayout carLibHeaderLayout;

  @NonNull
  public final RecyclerView carSerialsViewHistory;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final EditText searchEdt;

  private CarModelLibSelectBrandHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout carLibHeaderLayout, @NonNull RecyclerView carSerialsViewHistory,
      @NonNull LinearLayout historyLayout, @NonNull EditText searchEdt) {
    this.rootView = rootView;
    this.carLibHeaderLayout = carLibHeaderLayout;
    this.carSerialsViewHistory = carSerialsViewHistory;
    this.historyLayout = historyLayout;
    this.searchEdt = searchEdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelLibSelectBrandHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelLibSelectBrandHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater false keeps the return value equal to the layout root; attaching is done
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.car_model_lib_select_brand_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelLibSelectBrandHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout fails this cast with a ClassCastException before any
      // child is searched.
      LinearLayout carLibHeaderLayout = (LinearLayout) rootView;

      // id is updated before each search so the failure path can name the missing view, checked in
      // the order car_serials_view_history, history_layout, search_edt.
      id = R.id.car_serials_view_history;
      RecyclerView carSerialsViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (carSerialsViewHistory == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.search_edt;
      EditText searchEdt = ViewBindings.findChildViewById(rootView, id);
      if (searchEdt == null) {
        break missingId;
      }

      // Reached only with all three children found, so every constructor argument is non-null.
      return new CarModelLibSelectBrandHeaderLayoutBinding((LinearLayout) rootView,
          carLibHeaderLayout, carSerialsViewHistory, historyLayout, searchEdt);
    }
    // The ID becomes its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
