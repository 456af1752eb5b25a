/*
 * Binds the views of the activity_static_web layout: the inflate overloads build the view tree
 * from that layout and pass its root to bind. bind finds each required child by resource ID, then
 * either returns a binding holding all of them as final fields or throws, naming the first one
 * that is absent. Callers keep the binding and reach the views through its public fields, with
 * getRoot giving the top LinearLayout. Instances cannot change after construction and come only
 * from bind, since the constructor is private.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.HomeRecyclerView;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshweb.CommonRefreshHeaderView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityStaticWebBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it is given to LinearLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreePrivacy;

  @NonNull
  public final RelativeLayout appTopBannerCentreLayout;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final TextView centerTv;

  @NonNull
  public final TextView disagreePrivacy;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final CustomException idShadeView;

  @NonNull
  public final View idTopPadding;

  @NonNull
  public final HomeRecyclerView informationChannelList;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final SmartRefreshLayout layoutSmartRefresh;

  @NonNull
  public final CommonRefreshHeaderView listRefreshHeader;

  @NonNull
  public final RelativeLayout reTop1;

  @NonNull
  public final ImageView tvSettingChange;

  @NonNull
  public final ConstraintLayout webViewLayout;

  /**
   * Only bind calls this, after checking that every lookup succeeded, so no field of a built
   * binding is null.
   */
  private ActivityStaticWebBinding(@NonNull LinearLayout rootView, @NonNull TextView agreePrivacy,
      @NonNull RelativeLayout appTopBannerCentreLayout, @NonNull TextView appTopBannerLeftText,
      @NonNull TextView centerTv, @NonNull TextView disagreePrivacy, @NonNull FrameLayout flBack,
      @NonNull CustomException idShadeView, @NonNull View idTopPadding,
      @NonNull HomeRecyclerView informationChannelList, @NonNull LinearLayout layoutBottom,
      @NonNull SmartRefreshLayout layoutSmartRefresh,
      @NonNull CommonRefreshHeaderView listRefreshHeader, @NonNull RelativeLayout reTop1,
      @NonNull ImageView tvSettingChange, @NonNull ConstraintLayout webViewLayout) {
    this.rootView = rootView;
    this.agreePrivacy = agreePrivacy;
    this.appTopBannerCentreLayout = appTopBannerCentreLayout;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.centerTv = centerTv;
    this.disagreePrivacy = disagreePrivacy;
    this.flBack = flBack;
    this.idShadeView = idShadeView;
    this.idTopPadding = idTopPadding;
    this.informationChannelList = informationChannelList;
    this.layoutBottom = layoutBottom;
    this.layoutSmartRefresh = layoutSmartRefresh;
    this.listRefreshHeader = listRefreshHeader;
    this.reTop1 = reTop1;
    this.tvSettingChange = tvSettingChange;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, ready to be given to setContentView or added
    // to a container.
    return rootView;
  }

  @NonNull
  public static ActivityStaticWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the returned root is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaticWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so that the layout's own root comes back; asked to attach,
    // LayoutInflater would return parent instead. Passing parent still lets the root's layout
    // attributes be resolved against it.
    View root = inflater.inflate(R.layout.activity_static_web, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaticWebBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, and id still holds
    // the ID that failed. For example, if agree_privacy is found but app_top_banner_centre_layout
    // is not, the break at the second check leaves id set to the second ID.
    missingId: {
      id = R.id.agree_privacy;
      // findChildViewById searches inside rootView and returns null when no view has the ID. The
      // result is assigned to the declared type without a check, so a view of another class with
      // this ID fails here with a ClassCastException.
      TextView agreePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (agreePrivacy == null) {
        break missingId;
      }

      id = R.id.app_top_banner_centre_layout;
      RelativeLayout appTopBannerCentreLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerCentreLayout == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.center_tv;
      TextView centerTv = ViewBindings.findChildViewById(rootView, id);
      if (centerTv == null) {
        break missingId;
      }

      id = R.id.disagree_privacy;
      TextView disagreePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (disagreePrivacy == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.id_shade_view;
      CustomException idShadeView = ViewBindings.findChildViewById(rootView, id);
      if (idShadeView == null) {
        break missingId;
      }

      id = R.id.id_top_padding;
      View idTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (idTopPadding == null) {
        break missingId;
      }

      id = R.id.information_channel_list;
      HomeRecyclerView informationChannelList = ViewBindings.findChildViewById(rootView, id);
      if (informationChannelList == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_smart_refresh;
      SmartRefreshLayout layoutSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmartRefresh == null) {
        break missingId;
      }

      id = R.id.list_refresh_header;
      CommonRefreshHeaderView listRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (listRefreshHeader == null) {
        break missingId;
      }

      id = R.id.re_top1;
      RelativeLayout reTop1 = ViewBindings.findChildViewById(rootView, id);
      if (reTop1 == null) {
        break missingId;
      }

      id = R.id.tv_setting_change;
      ImageView tvSettingChange = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingChange == null) {
        break missingId;
      }

      id = R.id.web_view_layout;
      ConstraintLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires rootView itself to be a
      // LinearLayout.
      return new ActivityStaticWebBinding((LinearLayout) rootView, agreePrivacy,
          appTopBannerCentreLayout, appTopBannerLeftText, centerTv, disagreePrivacy, flBack,
          idShadeView, idTopPadding, informationChannelList, layoutBottom, layoutSmartRefresh,
          listRefreshHeader, reTop1, tvSettingChange, webViewLayout);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies exactly
    // which layout ID was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
