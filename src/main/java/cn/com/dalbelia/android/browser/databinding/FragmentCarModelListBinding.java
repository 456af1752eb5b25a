/*
 * Holds typed references to the views of the fragment_car_model_list layout, built either from a
 * fresh inflation or from an existing view tree. Both inflate overloads end in bind. bind looks up
 * four required children by id in a fixed order and fails on the first one it cannot find, so a
 * returned instance always has every field set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.widget.CustomException;

public final class FragmentCarModelListBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts it to LinearLayout only after all
   * lookups pass, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PinnedHeaderListView carVsAddItemActivityListview;

  @NonNull
  public final CustomException carVsAddItemActivityLoadView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvName;

  private FragmentCarModelListBinding(@NonNull LinearLayout rootView,
      @NonNull PinnedHeaderListView carVsAddItemActivityListview,
      @NonNull CustomException carVsAddItemActivityLoadView, @NonNull ImageView ivBack,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.carVsAddItemActivityListview = carVsAddItemActivityListview;
    this.carVsAddItemActivityLoadView = carVsAddItemActivityLoadView;
    this.ivBack = ivBack;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentCarModelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and then added by hand, so a non-null
   * parent only shapes the root's layout params; attachToParent true needs a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static FragmentCarModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_car_model_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarModelListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    // Each step stores its id before searching, so when a break leaves the block, id names the
    // missing view; e.g. if only tv_name is absent, the first three lookups pass and the message
    // ends with the resource name of R.id.tv_name.
    missingId: {
      id = R.id.car_vs_add_item_activity_listview;
      PinnedHeaderListView carVsAddItemActivityListview = ViewBindings.findChildViewById(rootView, id);
      if (carVsAddItemActivityListview == null) {
        break missingId;
      }

      id = R.id.car_vs_add_item_activity_loadView;
      CustomException carVsAddItemActivityLoadView = ViewBindings.findChildViewById(rootView, id);
      if (carVsAddItemActivityLoadView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new FragmentCarModelListBinding((LinearLayout) rootView, carVsAddItemActivityListview,
          carVsAddItemActivityLoadView, ivBack, tvName);
    }
    // getResourceName returns the package:type/entry form, or throws Resources.NotFoundException
    // if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
