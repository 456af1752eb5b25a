/*
 * Binds the bussiness_integral_activity layout: a LinearLayout root holding thirteen required
 * descendants, namely seven TextViews, three LinearLayouts, two RelativeLayouts and one Button.
 * inflate builds the tree and always passes it to bind. bind looks the descendants up one by one
 * inside a labeled block, assigns the root itself to libIntegralRoot by a cast, and either builds
 * the holder or throws with the resource name of the first absent id. Only bind calls the private
 * constructor, so any instance holds all fourteen public views plus the root.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class BussinessIntegralActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView libIntegralCenterText;

  @NonNull
  public final RelativeLayout libIntegralCoreLayout;

  @NonNull
  public final TextView libIntegralCoreName;

  @NonNull
  public final TextView libIntegralCoreValue;

  @NonNull
  public final LinearLayout libIntegralForum;

  @NonNull
  public final TextView libIntegralForumValue;

  @NonNull
  public final TextView libIntegralLeftText;

  /**
   * The same object as rootView, taken by casting the root because the child lookup cannot return
   * the view it searches from.
   */
  @NonNull
  public final LinearLayout libIntegralRoot;

  @NonNull
  public final Button libIntegralSearch;

  @NonNull
  public final LinearLayout libIntegralTimeEnd;

  @NonNull
  public final TextView libIntegralTimeEndValue;

  @NonNull
  public final LinearLayout libIntegralTimeStart;

  @NonNull
  public final TextView libIntegralTimeStartValue;

  @NonNull
  public final RelativeLayout libIntegralTopView;

  /**
   * Private; bind passes the root twice, as rootView and as libIntegralRoot.
   */
  private BussinessIntegralActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView libIntegralCenterText, @NonNull RelativeLayout libIntegralCoreLayout,
      @NonNull TextView libIntegralCoreName, @NonNull TextView libIntegralCoreValue,
      @NonNull LinearLayout libIntegralForum, @NonNull TextView libIntegralForumValue,
      @NonNull TextView libIntegralLeftText, @NonNull LinearLayout libIntegralRoot,
      @NonNull Button libIntegralSearch, @NonNull LinearLayout libIntegralTimeEnd,
      @NonNull TextView libIntegralTimeEndValue, @NonNull LinearLayout libIntegralTimeStart,
      @NonNull TextView libIntegralTimeStartValue, @NonNull RelativeLayout libIntegralTopView) {
    this.rootView = rootView;
    this.libIntegralCenterText = libIntegralCenterText;
    this.libIntegralCoreLayout = libIntegralCoreLayout;
    this.libIntegralCoreName = libIntegralCoreName;
    this.libIntegralCoreValue = libIntegralCoreValue;
    this.libIntegralForum = libIntegralForum;
    this.libIntegralForumValue = libIntegralForumValue;
    this.libIntegralLeftText = libIntegralLeftText;
    this.libIntegralRoot = libIntegralRoot;
    this.libIntegralSearch = libIntegralSearch;
    this.libIntegralTimeEnd = libIntegralTimeEnd;
    this.libIntegralTimeEndValue = libIntegralTimeEndValue;
    this.libIntegralTimeStart = libIntegralTimeStart;
    this.libIntegralTimeStartValue = libIntegralTimeStartValue;
    this.libIntegralTopView = libIntegralTopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BussinessIntegralActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BussinessIntegralActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, which keeps the returned view the inflated root and not the
    // parent; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.bussiness_integral_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BussinessIntegralActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every lookup that finds nothing breaks out with id still holding that lookup's id, so the
    // report below always names the first view that was missing.
    missingId: {
      // Lookups follow the alphabetical order of their id names, with the root cast placed where
      // lib_integral_root would fall. If only lib_integral_search is absent, the seven lookups
      // before it succeed, id becomes R.id.lib_integral_search, and the five after it never run.
      id = R.id.lib_integral_center_text;
      TextView libIntegralCenterText = ViewBindings.findChildViewById(rootView, id);
      if (libIntegralCenterText == null) {
        break missingId;
      }

      id = R.id.lib_integral_core_layout;
      RelativeLayout libIntegralCoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (libIntegralCoreLayout == null) {
        break missingId;
      }

      id = R.id.lib_integral_core_name;
      TextView libIntegralCoreName = ViewBindings.findChildViewById(rootView, id);
      if (libIntegralCoreName == null) {
        break missingId;
      }

      id = R.id.lib_integral_core_value;
      TextView libIntegralCoreValue = ViewBindings.findChildViewById(rootView, id);
      if (libIntegralCoreValue == null) {
        break missingId;
      }

      id = R.id.lib_integral_forum;
      LinearLayout libIntegralForum = ViewBindings.findChildViewById(rootView, id);
      if (libIntegralForum == null) {
        break missingId;
      }

      id = R.id.lib_integral_forum_value;
      TextView libIntegralForumValue = ViewBindings.findChildViewById(rootView, id);
      if (libIntegralForumValue == null) {
        break missingId;
      }

      id = R.id.lib_integral_left_text;
      TextView libIntegralLeftText = ViewBindings.findChildViewById(rootView, id);
      if (libIntegralLeftText == null) {
        break missingId;
      }

      // This cast sets no id. If the root is not a LinearLayout it throws ClassCastException
      // straight out of the method while id still holds lib_integral_left_text, and no
      // missing-view report is made.
      LinearLayout libIntegralRoot = (LinearLayout) rootView;

      id = R.id.lib_integral_search;
      Button libIntegralSearch = ViewBindings.findChildViewById(rootView, id);
      if (libIntegralSearch == null) {
        break missingId;
      }

      id = R.id.lib_integral_time_end;
      LinearLayout libIntegralTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (libIntegralTimeEnd == null) {
        break missingId;
      }

      id = R.id.lib_integral_time_end_value;
      TextView libIntegralTimeEndValue = ViewBindings.findChildViewById(rootView, id);
      if (libIntegralTimeEndValue == null) {
        break missingId;
      }

      id = R.id.lib_integral_time_start;
      LinearLayout libIntegralTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (libIntegralTimeStart == null) {
        break missingId;
      }

      id = R.id.lib_integral_time_start_value;
      TextView libIntegralTimeStartValue = ViewBindings.findChildViewById(rootView, id);
      if (libIntegralTimeStartValue == null) {
        break missingId;
      }

      id = R.id.lib_integral_top_view;
      RelativeLayout libIntegralTopView = ViewBindings.findChildViewById(rootView, id);
      if (libIntegralTopView == null) {
        break missingId;
      }

      // The cast repeats the earlier one on the same object, so by this point it cannot fail.
      return new BussinessIntegralActivityBinding((LinearLayout) rootView, libIntegralCenterText,
          libIntegralCoreLayout, libIntegralCoreName, libIntegralCoreValue, libIntegralForum,
          libIntegralForumValue, libIntegralLeftText, libIntegralRoot, libIntegralSearch,
          libIntegralTimeEnd, libIntegralTimeEndValue, libIntegralTimeStart,
          libIntegralTimeStartValue, libIntegralTopView);
    }
    // getResourceName expands the int id to package:type/entry, and it throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
