/*
 * Binds the fragment_find_car_model_list layout, whose root is a LinearLayout, to four typed
 * fields: a PinnedHeaderListView, a CustomException view, an ImageView and a TextView. The inflate
 * methods hand the new view to bind. bind resolves the four ids in a fixed order and builds the
 * binding only if each one is found. Otherwise it throws, naming the first missing id.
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

public final class FragmentFindCarModelListBinding implements ViewBinding {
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

  /**
   * Only bind calls this constructor, and only after checking that every argument is non-null.
   */
  private FragmentFindCarModelListBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static FragmentFindCarModelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindCarModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, if any, only supplies layout params; attaching happens in the next step, so
    // bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_find_car_model_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindCarModelListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.car_vs_add_item_activity_listview;
      PinnedHeaderListView carVsAddItemActivityListview = ViewBindings.findChildViewById(rootView, id);
      if (carVsAddItemActivityListview == null) {
        break missingId;
      }

      // The id is searched only under rootView, so a view with this id that sits in some other
      // layout still yields null here and leads to the exception.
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

      // The cast assumes the layout root is a LinearLayout, matching the return type of getRoot.
      return new FragmentFindCarModelListBinding((LinearLayout) rootView,
          carVsAddItemActivityListview, carVsAddItemActivityLoadView, ivBack, tvName);
    }
    // Turns the int id of the first view not found into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
