/*
 * Binds the lib_base_slidinglayer_layout tree: a RelativeLayout root, also exposed as shadowView,
 * and one SlidingLayer child. The inflate overloads build the tree and hand its root to bind,
 * which confirms the SlidingLayer exists before returning the binding.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.sectionlist.SlidingLayer;

public final class LibBaseSlidinglayerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child. It is the root RelativeLayout itself, identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout shadowView;

  @NonNull
  public final SlidingLayer slidinglayer;

  private LibBaseSlidinglayerLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static LibBaseSlidinglayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so placing getRoot() in a hierarchy is up to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBaseSlidinglayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root. The addView step that follows
    // needs a non-null parent when asked to attach.
    View root = inflater.inflate(R.layout.lib_base_slidinglayer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBaseSlidinglayerLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The root is cast first, so a root that is not a RelativeLayout throws ClassCastException
      // before the SlidingLayer lookup.
      RelativeLayout shadowView = (RelativeLayout) rootView;

      // This is the only id lookup, so the error below can name only slidinglayer.
      id = R.id.slidinglayer;
      SlidingLayer slidinglayer = ViewBindings.findChildViewById(rootView, id);
      if (slidinglayer == null) {
        break missingId;
      }

      return new LibBaseSlidinglayerLayoutBinding((RelativeLayout) rootView, shadowView,
          slidinglayer);
    }
    // getResourceName gives the readable name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
