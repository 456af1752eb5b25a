/*
 * Wraps the common_listview_layout layout in typed fields for ten child views, among them a
 * PullToRefreshListView and a plain View, inside a LinearLayout root. The inflate methods produce
 * the view tree and pass its root to bind. bind resolves every child by id in a fixed order and
 * throws on the first absent one, so each returned binding has all ten fields set. Callers reach
 * the children through the public final fields and the root through getRoot.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class CommonListviewLayoutBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; unlike the children it has no public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout appMenuLayout;

  @NonNull
  public final TextView appRightBtn;

  @NonNull
  public final FrameLayout appRightLayout;

  @NonNull
  public final FrameLayout appTopBannerLeftLayout;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final RelativeLayout appTopLayout;

  @NonNull
  public final TextView appTopTittle;

  @NonNull
  public final PullToRefreshListView commonList;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Typed as plain View, so bind accepts a view of any class that carries this id.
   */
  @NonNull
  public final View line;

  private CommonListviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appMenuLayout, @NonNull TextView appRightBtn,
      @NonNull FrameLayout appRightLayout, @NonNull FrameLayout appTopBannerLeftLayout,
      @NonNull TextView appTopBannerLeftText, @NonNull RelativeLayout appTopLayout,
      @NonNull TextView appTopTittle, @NonNull PullToRefreshListView commonList,
      @NonNull FrameLayout frameLayout, @NonNull View line) {
    this.rootView = rootView;
    this.appMenuLayout = appMenuLayout;
    this.appRightBtn = appRightBtn;
    this.appRightLayout = appRightLayout;
    this.appTopBannerLeftLayout = appTopBannerLeftLayout;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.appTopLayout = appTopLayout;
    this.appTopTittle = appTopTittle;
    this.commonList = commonList;
    this.frameLayout = frameLayout;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is built without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonListviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching happens below by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_listview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException instead of returning null when any of the ten ids is missing.
   */
  @NonNull
  public static CommonListviewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several are missing; if both
      // app_right_btn and line are absent, app_right_btn comes first and is the one named.
      id = R.id.app_menu_layout;
      FrameLayout appMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (appMenuLayout == null) {
        break missingId;
      }

      id = R.id.app_right_btn;
      TextView appRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (appRightBtn == null) {
        break missingId;
      }

      id = R.id.app_right_layout;
      FrameLayout appRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (appRightLayout == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_layout;
      FrameLayout appTopBannerLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftLayout == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.app_top_layout;
      RelativeLayout appTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTopLayout == null) {
        break missingId;
      }

      id = R.id.app_top_tittle;
      TextView appTopTittle = ViewBindings.findChildViewById(rootView, id);
      if (appTopTittle == null) {
        break missingId;
      }

      // Only the declared type is checked here; any view with this id that is not a
      // PullToRefreshListView fails with ClassCastException.
      id = R.id.common_list;
      PullToRefreshListView commonList = ViewBindings.findChildViewById(rootView, id);
      if (commonList == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.line;
      // The last check, reached only when all nine earlier children were found.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise ClassCastException is thrown
      // after all lookups have passed.
      return new CommonListviewLayoutBinding((LinearLayout) rootView, appMenuLayout, appRightBtn,
          appRightLayout, appTopBannerLeftLayout, appTopBannerLeftText, appTopLayout, appTopTittle,
          commonList, frameLayout, line);
    }
    // Turns the id left by the break into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
