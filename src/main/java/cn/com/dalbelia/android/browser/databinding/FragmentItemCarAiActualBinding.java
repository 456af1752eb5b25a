/*
 * Binds the views of one layout to typed fields. inflate inflates it, adds it to the parent when
 * asked, and passes the root to bind. bind finds the inner LinearLayout, the CustomException view
 * and two RecyclerViews by id, then calls the private constructor. A missing view throws a
 * NullPointerException naming its id, so no field is ever null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomException;

/**
 * Holds the views of R.layout.fragment_item_car_ai_actual, the two-column intelligence list: type
 * list on the left, items on the right.
 */
public final class FragmentItemCarAiActualBinding implements ViewBinding {
  /**
   * The layout's root, cast to FrameLayout in bind; a root of another type makes bind throw
   * ClassCastException. idRootLl is a separate LinearLayout found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout idRootLl;

  @NonNull
  public final CustomException idShadeView;

  @NonNull
  public final RecyclerView leftRecy;

  @NonNull
  public final RecyclerView rightRecy;

  private FragmentItemCarAiActualBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout idRootLl, @NonNull CustomException idShadeView,
      @NonNull RecyclerView leftRecy, @NonNull RecyclerView rightRecy) {
    this.rootView = rootView;
    this.idRootLl = idRootLl;
    this.idShadeView = idShadeView;
    this.leftRecy = leftRecy;
    this.rightRecy = rightRecy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemCarAiActualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemCarAiActualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the binding is built first; addView follows only for
    // attachToParent true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_item_car_ai_actual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemCarAiActualBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in the order id_root_ll, id_shade_view, left_recy, right_recy, and the first
      // one that returns null decides the reported id.
      id = R.id.id_root_ll;
      LinearLayout idRootLl = ViewBindings.findChildViewById(rootView, id);
      if (idRootLl == null) {
        break missingId;
      }

      id = R.id.id_shade_view;
      CustomException idShadeView = ViewBindings.findChildViewById(rootView, id);
      if (idShadeView == null) {
        break missingId;
      }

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

      return new FragmentItemCarAiActualBinding((FrameLayout) rootView, idRootLl, idShadeView,
          leftRecy, rightRecy);
    }
    // getResourceName turns the failing id into its full name, for example one ending in
    // "id/left_recy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
