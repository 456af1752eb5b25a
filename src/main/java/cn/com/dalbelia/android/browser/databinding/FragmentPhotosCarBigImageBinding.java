/*
 * Binds the fragment_photos_car_big_image layout, whose RelativeLayout root must contain one
 * HackyViewPager with id vp. Either inflate overload hands the inflated root to bind, which
 * returns the binding or throws with the missing id's name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.HackyViewPager;

public final class FragmentPhotosCarBigImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HackyViewPager vp;

  private FragmentPhotosCarBigImageBinding(@NonNull RelativeLayout rootView,
      @NonNull HackyViewPager vp) {
    this.rootView = rootView;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotosCarBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotosCarBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches afterwards so bind gets the layout's own root rather than parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_photos_car_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotosCarBigImageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // With only one required view, the break happens only when vp is absent; otherwise the return
    // inside the block is taken.
    missingId: {
      id = R.id.vp;
      HackyViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a RelativeLayout; any other root throws
      // ClassCastException.
      return new FragmentPhotosCarBigImageBinding((RelativeLayout) rootView, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
