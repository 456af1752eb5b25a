/*
 * Wraps the lib_travel_bottom_menu_layout view tree in an object with one final field per needed
 * view, so callers reach the close icon, the checked text view, the text views and the containers
 * without repeated lookups. inflate builds the tree and passes its root to bind. bind resolves
 * each id in a fixed order and either constructs the holder or throws on the first absent view.
 * The root RelativeLayout is held twice: in rootView for getRoot and in travelButtomLayout.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibTravelBottomMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutBbsSelect;

  @NonNull
  public final ImageView libTravelBottomClose;

  @NonNull
  public final CheckedTextView libTravelBottomExpress;

  @NonNull
  public final RelativeLayout libTravelBottomExpressLayout;

  @NonNull
  public final View libTravelBottomTopLine;

  /**
   * This is the same object as the root view; bind assigns it from rootView instead of looking it
   * up by id.
   */
  @NonNull
  public final RelativeLayout travelButtomLayout;

  @NonNull
  public final TextView tvInfringementTips;

  @NonNull
  public final TextView tvSelectBbs;

  @NonNull
  public final LinearLayoutCompat tvSelectBbsLayout;

  /**
   * Private so that instances come only from bind, which has already checked each looked-up view
   * against null.
   */
  private LibTravelBottomMenuLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutBbsSelect, @NonNull ImageView libTravelBottomClose,
      @NonNull CheckedTextView libTravelBottomExpress,
      @NonNull RelativeLayout libTravelBottomExpressLayout, @NonNull View libTravelBottomTopLine,
      @NonNull RelativeLayout travelButtomLayout, @NonNull TextView tvInfringementTips,
      @NonNull TextView tvSelectBbs, @NonNull LinearLayoutCompat tvSelectBbsLayout) {
    this.rootView = rootView;
    this.layoutBbsSelect = layoutBbsSelect;
    this.libTravelBottomClose = libTravelBottomClose;
    this.libTravelBottomExpress = libTravelBottomExpress;
    this.libTravelBottomExpressLayout = libTravelBottomExpressLayout;
    this.libTravelBottomTopLine = libTravelBottomTopLine;
    this.travelButtomLayout = travelButtomLayout;
    this.tvInfringementTips = tvInfringementTips;
    this.tvSelectBbs = tvSelectBbs;
    this.tvSelectBbsLayout = tvSelectBbsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibTravelBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibTravelBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than parent, and bind
    // needs that root. Adding to parent afterwards happens only on request, and a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.lib_travel_bottom_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibTravelBottomMenuLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id still
    // names the view that failed. For example, if lib_travel_bottom_close is absent, the second
    // check breaks and the message names that id rather than any later one.
    missingId: {
      id = R.id.layout_bbs_select;
      LinearLayout layoutBbsSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutBbsSelect == null) {
        break missingId;
      }

      id = R.id.lib_travel_bottom_close;
      ImageView libTravelBottomClose = ViewBindings.findChildViewById(rootView, id);
      if (libTravelBottomClose == null) {
        break missingId;
      }

      id = R.id.lib_travel_bottom_express;
      CheckedTextView libTravelBottomExpress = ViewBindings.findChildViewById(rootView, id);
      if (libTravelBottomExpress == null) {
        break missingId;
      }

      id = R.id.lib_travel_bottom_express_layout;
      RelativeLayout libTravelBottomExpressLayout = ViewBindings.findChildViewById(rootView, id);
      if (libTravelBottomExpressLayout == null) {
        break missingId;
      }

      id = R.id.lib_travel_bottom_top_line;
      View libTravelBottomTopLine = ViewBindings.findChildViewById(rootView, id);
      if (libTravelBottomTopLine == null) {
        break missingId;
      }

      // findChildViewById searches the children of rootView, not rootView itself, so the root's
      // own view is taken by casting. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout travelButtomLayout = (RelativeLayout) rootView;

      id = R.id.tv_infringement_tips;
      TextView tvInfringementTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInfringementTips == null) {
        break missingId;
      }

      id = R.id.tv_select_bbs;
      TextView tvSelectBbs = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBbs == null) {
        break missingId;
      }

      id = R.id.tv_select_bbs_layout;
      LinearLayoutCompat tvSelectBbsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBbsLayout == null) {
        break missingId;
      }

      return new LibTravelBottomMenuLayoutBinding((RelativeLayout) rootView, layoutBbsSelect,
          libTravelBottomClose, libTravelBottomExpress, libTravelBottomExpressLayout,
          libTravelBottomTopLine, travelButtomLayout, tvInfringementTips, tvSelectBbs,
          tvSelectBbsLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
