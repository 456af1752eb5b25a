/*
 * Binds the views of one layout to typed fields. inflate inflates it, optionally adds it to the
 * parent, and passes the root to bind. bind finds the two RecyclerViews under the root by id
 * before calling the private constructor. A missing view throws a NullPointerException naming its
 * id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * Holds the views of R.layout.fragment_item_car_green_book, the two-column green book list.
 */
public final class FragmentItemCarGreenBookBinding implements ViewBinding {
  /**
   * Holds the root handed to bind and cast to LinearLayout there; any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView leftRecy;

  @NonNull
  public final RecyclerView rightRecy;

  private FragmentItemCarGreenBookBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView leftRecy, @NonNull RecyclerView rightRecy) {
    this.rootView = rootView;
    this.leftRecy = leftRecy;
    this.rightRecy = rightRecy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemCarGreenBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemCarGreenBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; the parent otherwise only supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_item_car_green_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemCarGreenBookBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // left_recy is checked before right_recy, so when both are missing the message names
      // left_recy.
      id = R.id.left_recy;
      RecyclerView leftRecy = ViewBindings.findChildViewById(rootView, id);
      if (leftRecy == null) {
        break missingId;
      }

      id = R.id.right_recy;
      RecyclerView rightRecy = ViewBindings.findChildViewById(rootView, id);
      if (rightRecy == null) {
        break missingId;
      }

      return new FragmentItemCarGreenBookBinding((LinearLayout) rootView, leftRecy, rightRecy);
    }
    // The name comes from the id that failed its lookup, as "package:id/name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
