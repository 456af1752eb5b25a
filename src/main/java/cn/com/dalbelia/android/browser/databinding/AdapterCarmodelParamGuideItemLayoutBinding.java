/*
 * Binds the adapter_carmodel_param_guide_item_layout layout. inflate builds the view tree from
 * that resource and hands its root to bind, which finds two required children by id and wraps them
 * with the RelativeLayout root. Either entry point throws if a child is absent, so a returned
 * binding holds non-null views.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AdapterCarmodelParamGuideItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout found by id among the views under rootView; getRoot returns the outer one.
   */
  @NonNull
  public final RelativeLayout carmodelParamGuideRl;

  @NonNull
  public final TextView carmodelParamGuideTv;

  private AdapterCarmodelParamGuideItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout carmodelParamGuideRl, @NonNull TextView carmodelParamGuideTv) {
    this.rootView = rootView;
    this.carmodelParamGuideRl = carmodelParamGuideRl;
    this.carmodelParamGuideTv = carmodelParamGuideTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCarmodelParamGuideItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCarmodelParamGuideItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so the root is added at most once; passing parent
    // here still gives the root that parent's layout params.
    View root = inflater.inflate(R.layout.adapter_carmodel_param_guide_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCarmodelParamGuideItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if carmodel_param_guide_tv is absent, the first lookup succeeds, the second sets
      // id to that resource and breaks, and the message names carmodel_param_guide_tv.
      id = R.id.carmodel_param_guide_rl;
      RelativeLayout carmodelParamGuideRl = ViewBindings.findChildViewById(rootView, id);
      if (carmodelParamGuideRl == null) {
        break missingId;
      }

      id = R.id.carmodel_param_guide_tv;
      TextView carmodelParamGuideTv = ViewBindings.findChildViewById(rootView, id);
      if (carmodelParamGuideTv == null) {
        break missingId;
      }

      return new AdapterCarmodelParamGuideItemLayoutBinding((RelativeLayout) rootView,
          carmodelParamGuideRl, carmodelParamGuideTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
