/*
 * Binds the lib_travel_edit_activity layout, holding its top bar views (left icon, title, save and
 * send texts), a ResizeLayout and a BbsRecyclerView as final fields. inflate creates the tree from
 * the layout and hands the root to bind, which looks up each view by id in declaration order.
 * Construction succeeds only when all seven lookups find a view; otherwise a NullPointerException
 * names the first id not found.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.traveledit.BbsRecyclerView;
import cn.com.fentara.android.bbs.common.ui.ResizeLayout;

public final class LibTravelEditActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This view is found by id with its own type, so the layout must declare a BbsRecyclerView at
   * travel_edit_view, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BbsRecyclerView travelEditView;

  @NonNull
  public final ResizeLayout travelResizeLayout;

  @NonNull
  public final RelativeLayout travelTopLayout;

  @NonNull
  public final ImageView travelTopLeft;

  @NonNull
  public final TextView travelTopSave;

  @NonNull
  public final TextView travelTopSend;

  @NonNull
  public final TextView travelTopTitle;

  private LibTravelEditActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull BbsRecyclerView travelEditView, @NonNull ResizeLayout travelResizeLayout,
      @NonNull RelativeLayout travelTopLayout, @NonNull ImageView travelTopLeft,
      @NonNull TextView travelTopSave, @NonNull TextView travelTopSend,
      @NonNull TextView travelTopTitle) {
    this.rootView = rootView;
    this.travelEditView = travelEditView;
    this.travelResizeLayout = travelResizeLayout;
    this.travelTopLayout = travelTopLayout;
    this.travelTopLeft = travelTopLeft;
    this.travelTopSave = travelTopSave;
    this.travelTopSend = travelTopSend;
    this.travelTopTitle = travelTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibTravelEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent, since none is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibTravelEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Getting the inflated view back, rather than parent, depends on the false flag passed here.
    // Attaching happens afterwards and only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.lib_travel_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibTravelEditActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to one shared throw, with id left at the
    // failing view's value.
    missingId: {
      id = R.id.travel_edit_view;
      BbsRecyclerView travelEditView = ViewBindings.findChildViewById(rootView, id);
      if (travelEditView == null) {
        break missingId;
      }

      id = R.id.travel_resize_layout;
      ResizeLayout travelResizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (travelResizeLayout == null) {
        break missingId;
      }

      id = R.id.travel_top_layout;
      RelativeLayout travelTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (travelTopLayout == null) {
        break missingId;
      }

      id = R.id.travel_top_left;
      ImageView travelTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (travelTopLeft == null) {
        break missingId;
      }

      id = R.id.travel_top_save;
      TextView travelTopSave = ViewBindings.findChildViewById(rootView, id);
      if (travelTopSave == null) {
        break missingId;
      }

      id = R.id.travel_top_send;
      TextView travelTopSend = ViewBindings.findChildViewById(rootView, id);
      if (travelTopSend == null) {
        break missingId;
      }

      id = R.id.travel_top_title;
      TextView travelTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (travelTopTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a different root type throws
      // ClassCastException instead of the NullPointerException below.
      return new LibTravelEditActivityBinding((RelativeLayout) rootView, travelEditView,
          travelResizeLayout, travelTopLayout, travelTopLeft, travelTopSave, travelTopSend,
          travelTopTitle);
    }
    // This is reached only by a break, so id is always one of the seven looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
