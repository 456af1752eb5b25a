/*
 * Binds the lib_vigious_ing_fragment layout, whose root is a FrameLayout, to a
 * PullToRefreshListView, a LinearLayout and a TextView among its children. The inflate overloads
 * inflate the layout and hand the root to bind. bind finds each child by id, stops at the first
 * one that is missing and throws with its resource name. Otherwise it returns an instance whose
 * fields all hold the found views.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

public final class LibVigiousIngFragmentBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a FrameLayout, which is the type the cast in bind
   * requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PullToRefreshListView vigiousIngListview;

  @NonNull
  public final LinearLayout vigiousIngNodata;

  @NonNull
  public final TextView vigiousIngNodataTip;

  private LibVigiousIngFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull PullToRefreshListView vigiousIngListview, @NonNull LinearLayout vigiousIngNodata,
      @NonNull TextView vigiousIngNodataTip) {
    this.rootView = rootView;
    this.vigiousIngListview = vigiousIngListview;
    this.vigiousIngNodata = vigiousIngNodata;
    this.vigiousIngNodataTip = vigiousIngNodataTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibVigiousIngFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibVigiousIngFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation and is added to separately.
    // Passing true with a null parent makes parent.addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.lib_vigious_ing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibVigiousIngFragmentBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view is named in the exception.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null. If both vigious_ing_listview and
      // vigious_ing_nodata_tip are absent, only vigious_ing_listview appears in the exception.
      id = R.id.vigious_ing_listview;
      PullToRefreshListView vigiousIngListview = ViewBindings.findChildViewById(rootView, id);
      if (vigiousIngListview == null) {
        break missingId;
      }

      id = R.id.vigious_ing_nodata;
      LinearLayout vigiousIngNodata = ViewBindings.findChildViewById(rootView, id);
      if (vigiousIngNodata == null) {
        break missingId;
      }

      id = R.id.vigious_ing_nodata_tip;
      TextView vigiousIngNodataTip = ViewBindings.findChildViewById(rootView, id);
      if (vigiousIngNodataTip == null) {
        break missingId;
      }

      // Binding a view that is not a FrameLayout throws ClassCastException here, after all child
      // lookups have succeeded.
      return new LibVigiousIngFragmentBinding((FrameLayout) rootView, vigiousIngListview,
          vigiousIngNodata, vigiousIngNodataTip);
    }
    // getResourceName gives the package:type/entry form. A missing vigious_ing_nodata yields a
    // message ending in ":id/vigious_ing_nodata".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
