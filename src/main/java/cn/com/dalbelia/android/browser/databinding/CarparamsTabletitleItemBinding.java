/*
 * Binds the layout carparams_tabletitle_item to two TextViews, an ImageView and a FrameLayout, all
 * held under a RelativeLayout root. bind resolves these four children by id in declaration order,
 * then either wraps them with the root or throws an exception naming the first id that was not
 * found. Both inflate overloads inflate the layout and pass its root to bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarparamsTabletitleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addCarmodel;

  @NonNull
  public final ImageView carParamsDeleteCarModelBtn;

  @NonNull
  public final TextView carparamsTabletitleCarmodelname;

  @NonNull
  public final FrameLayout showCarmodelContainer;

  private CarparamsTabletitleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addCarmodel, @NonNull ImageView carParamsDeleteCarModelBtn,
      @NonNull TextView carparamsTabletitleCarmodelname,
      @NonNull FrameLayout showCarmodelContainer) {
    this.rootView = rootView;
    this.addCarmodel = addCarmodel;
    this.carParamsDeleteCarModelBtn = carParamsDeleteCarModelBtn;
    this.carparamsTabletitleCarmodelname = carparamsTabletitleCarmodelname;
    this.showCarmodelContainer = showCarmodelContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarparamsTabletitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are dropped and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarparamsTabletitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps attaching under the control of the branch below.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.carparams_tabletitle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarparamsTabletitleItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null, so the reported id depends on that
    // order. For example, if carParams_deleteCarModel_btn and show_carmodel_container are both
    // missing, only carParams_deleteCarModel_btn is named.
    missingId: {
      id = R.id.add_carmodel;
      TextView addCarmodel = ViewBindings.findChildViewById(rootView, id);
      if (addCarmodel == null) {
        break missingId;
      }

      id = R.id.carParams_deleteCarModel_btn;
      ImageView carParamsDeleteCarModelBtn = ViewBindings.findChildViewById(rootView, id);
      if (carParamsDeleteCarModelBtn == null) {
        break missingId;
      }

      id = R.id.carparams_tabletitle_carmodelname;
      TextView carparamsTabletitleCarmodelname = ViewBindings.findChildViewById(rootView, id);
      if (carparamsTabletitleCarmodelname == null) {
        break missingId;
      }

      id = R.id.show_carmodel_container;
      FrameLayout showCarmodelContainer = ViewBindings.findChildViewById(rootView, id);
      if (showCarmodelContainer == null) {
        break missingId;
      }

      // The root is assumed to be a RelativeLayout; any other root class fails this cast with
      // ClassCastException, not with the missing-view message.
      return new CarparamsTabletitleItemBinding((RelativeLayout) rootView, addCarmodel,
          carParamsDeleteCarModelBtn, carparamsTabletitleCarmodelname, showCarmodelContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
