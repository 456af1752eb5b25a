/*
 * Binds the base_slidinglayer_layout layout: bind takes the RelativeLayout root as both the root
 * and shadowView, then finds the SlidingLayer child by id. getRoot and shadowView return the same
 * object, so setting visibility or listeners on one affects the other.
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
import cn.com.fentara.android.common.sectionlist.SlidingLayer;

@SuppressWarnings("unused")
public final class BaseSlidinglayerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout shadowView;

  @NonNull
  public final SlidingLayer slidinglayer;

  private BaseSlidinglayerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout shadowView, @NonNull SlidingLayer slidinglayer) {
    this.rootView = rootView;
    this.shadowView = shadowView;
    this.slidinglayer = slidinglayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSlidinglayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSlidinglayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind runs after any attach, so when the child is missing, the root is already in parent when
    // the exception is thrown.
    View root = inflater.inflate(R.layout.base_slidinglayer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSlidinglayerLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the shadow view.
    RelativeLayout shadowView = (RelativeLayout) rootView;

    int id;
    missingId: {
      // The root cast above runs first, so a root of another type throws ClassCastException even
      // when slidinglayer exists. A missing slidinglayer gives a message ending in
      // id/slidinglayer.
      id = R.id.slidinglayer;
      SlidingLayer slidinglayer = ViewBindings.findChildViewById(rootView, id);
      if (slidinglayer == null) {
        break missingId;
      }

      return new BaseSlidinglayerLayoutBinding((RelativeLayout) rootView, shadowView, slidinglayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
