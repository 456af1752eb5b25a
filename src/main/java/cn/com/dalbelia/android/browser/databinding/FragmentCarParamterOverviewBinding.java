/*
 * Binds the fragment_car_paramter_overview layout to typed fields, one of which is a nested
 * binding for an included bottom layout rather than a plain view. inflate never attaches during
 * inflation; it adds the root to the parent only when asked, then hands off to bind. bind checks
 * the children in order and throws with the resource name of the first id it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomException;

public final class FragmentCarParamterOverviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomException acex;

  /**
   * Wraps the child found under R.id.carprice_layout, so callers reach that layout's own views
   * through this object instead of through the raw View.
   */
  @NonNull
  public final CarpriceBottomLayoutBinding carpriceLayout;

  /**
   * Same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout coordinatorLayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recy;

  private FragmentCarParamterOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomException acex, @NonNull CarpriceBottomLayoutBinding carpriceLayout,
      @NonNull RelativeLayout coordinatorLayout, @NonNull TextView emptyView,
      @NonNull RecyclerView recy) {
    this.rootView = rootView;
    this.acex = acex;
    this.carpriceLayout = carpriceLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyView = emptyView;
    this.recy = recy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarParamterOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent fails at addView; otherwise a non-null parent only
   * shapes the root's layout params.
   */
  @NonNull
  public static FragmentCarParamterOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_car_paramter_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarParamterOverviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.acex;
      CustomException acex = ViewBindings.findChildViewById(rootView, id);
      if (acex == null) {
        break missingId;
      }

      id = R.id.carprice_layout;
      View carpriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (carpriceLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before emptyView and recy are
      // checked.
      CarpriceBottomLayoutBinding binding_carpriceLayout = CarpriceBottomLayoutBinding.bind(carpriceLayout);

      // The root is taken by cast, not lookup, because findChildViewById searches only the root's
      // children and their subtrees, never the root itself.
      RelativeLayout coordinatorLayout = (RelativeLayout) rootView;

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      return new FragmentCarParamterOverviewBinding((RelativeLayout) rootView, acex,
          binding_carpriceLayout, coordinatorLayout, emptyView, recy);
    }
    // Reached only through a break, with id still holding the failed lookup's value; e.g. this is
    // R.id.emptyView when acex and carprice_layout were present but emptyView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
